package zulu.jap.dictionary;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Stores the Zulu-to-Japanese rows under their Zulu headwords and answers typed headwords.
public class Menu
{
	// Each headword keeps its rows (kana, kanji, romaji) in the order loaded; an exact repeat is kept once.
	private static final Map<String, Set<List<String>>> records = new HashMap<>();

	static void loadrecords(String zulu, String kana, String kanji, String romaji)
	{
		// The set drops a row equal to a stored one in all three fields; List.of throws on a null
		// field.
		records.computeIfAbsent(zulu, k -> new LinkedHashSet<>()).add(List.of(kana, kanji, romaji));
	}

	// The rows stored under the whole headword as written, or none.
	static Collection<List<String>> lookup(String zulu)
	{
		return records.getOrDefault(zulu, Set.of());
	}

	public static void main(String[] args) throws IOException
	{
		// Both batches load before any input is read; where they share a row, the copy loaded
		// first keeps its place.
		OtherRecords.load();
		OtherRecords9.load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
		out.println("Type a Zulu word and press Enter; end the input to quit.");
		String line;
		// A blank line is looked up as an empty headword; only the end of input stops the loop.
		while ((line = in.readLine()) != null)
		{
			Collection<List<String>> rows = lookup(line);
			if (rows.isEmpty())
			{
				out.println("\"" + line + "\" is not in the dictionary.");
			}
			for (List<String> row : rows)
			{
				out.println(String.join("  ", row));
			}
		}
	}
}
