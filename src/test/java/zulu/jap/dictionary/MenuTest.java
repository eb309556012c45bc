/*
 * Checks the dictionary's lookups and console loop against both loaded batches: rows come back per
 * headword in load order, headwords match only as whole strings, exact repeats collapse, and main
 * prints each typed word's rows or a not-found line.
 */
package zulu.jap.dictionary;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MenuTest
{
	/**
	 * The stored rows are static and shared by every test, so loading once is enough; main loads
	 * both batches again, and because each headword's rows form a set, that second load changes no
	 * row count.
	 */
	@BeforeAll
	static void load()
	{
		OtherRecords.load();
		OtherRecords9.load();
	}

	private static List<List<String>> rows(String zulu)
	{
		// Copying keeps the set's iteration order, so the list comparisons also check load order.
		return List.copyOf(Menu.lookup(zulu));
	}

	@Test
	void bothBatchesAreFoundUnderTheirHeadwords()
	{
		assertEquals(List.of(List.of("なんみん", "難民", "nanmin")), rows("ababaleki"));
		assertEquals(List.of(
				List.of("きょうかん", "教官", "kyoukan"),
				List.of("きょうし", "教師", "kyoushi"),
				List.of("きょうゆ", "教諭", "kyouyu"),
				List.of("しはん", "師範", "shihan"),
				List.of("せんせい", "先生", "sensei")), rows("wabafundisi"));
	}

	@Test
	void headwordIsTheWholeStringAsWritten()
	{
		assertEquals(List.of(List.of("みうける", "見受ける", "miukeru")), rows("ake sithi"));
		// Matching is exact: no splitting on spaces, joining of words or dropping of a leading
		// hyphen.
		assertTrue(rows("ake").isEmpty());
		assertTrue(rows("akesithi").isEmpty());
		assertEquals(List.of(List.of("ひややか", "冷ややか", "hiyayaka")), rows("-bandayo"));
		assertTrue(rows("bandayo").isEmpty());
	}

	@Test
	void rowsDifferingInAnyFieldStayAndExactRepeatsUnderOneHeadwordStayOnce()
	{
		// The han'nou row stands in both batches; hannou differs from it in the romaji alone.
		assertEquals(List.of(
				List.of("はんのう", "反応", "han'nou"),
				List.of("はんのう", "反応", "hannou")), rows("wasabela"));
		// The mirrored pair stands under yezwe too, and is kept under each headword.
		assertEquals(List.of(
				List.of("くに", "国", "kuni"),
				List.of("だいち", "大地", "daichi"),
				List.of("りく", "陸", "riku"),
				List.of("りくじょう", "陸上", "rikujou"),
				List.of("国", "邦", "kuni"),
				List.of("邦", "国", "kuni")), rows("zwe"));
		assertEquals(3, rows("yezwe").size());
	}

	@Test
	void mainAnswersTypedHeadwordsInUtf8() throws Exception
	{
		InputStream stdin = System.in;
		PrintStream stdout = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		try
		{
			// The final empty line has no rows and prints the not-found message; end of input then
			// stops the loop.
			System.setIn(new ByteArrayInputStream("wabafundisi\nake sithi\nzemabula\nnosuchword\n\n".getBytes(StandardCharsets.UTF_8)));
			// Menu wraps this stream in its own UTF-8 PrintStream, which hands it encoded bytes
			// unchanged, so the kana survive despite the ASCII setting.
			System.setOut(new PrintStream(printed, true, StandardCharsets.US_ASCII));
			Menu.main(new String[0]);
		}
		finally
		{
			System.setIn(stdin);
			System.setOut(stdout);
		}
		// The prompt is always the first line, so it is dropped.
		List<String> lines = printed.toString(StandardCharsets.UTF_8).lines().toList();
		assertEquals(List.of(
				"きょうかん  教官  kyoukan",
				"きょうし  教師  kyoushi",
				"きょうゆ  教諭  kyouyu",
				"しはん  師範  shihan",
				"せんせい  先生  sensei",
				"みうける  見受ける  miukeru",
				"だいりせき  大理石  dairiseki",
				"ビーだま  ビー玉  bīdama",
				"\"nosuchword\" is not in the dictionary.",
				"\"\" is not in the dictionary."), lines.subList(1, lines.size()));
	}
}
