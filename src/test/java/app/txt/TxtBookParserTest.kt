/*
 * Checks TxtBookParser on raw bytes: decodeText turns GBK bytes, or UTF-8 bytes with a three-byte
 * prefix, into text, splitChapters cuts that text at heading lines, and titleFromFileName reduces
 * a file name to a book title. Each test compares chapter titles or contents with literal
 * expectations, so a change to decoding or to the heading rules shows up as a mismatch here.
 */
package app.txt

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TxtBookParserTest {
    private val book = "西游记\n作者：吴承恩\n\n第一回 灵根育孕源流出\n诗曰：混沌未分天地乱\n\n第二回 悟彻菩提真妙理\n却说美猴王\n"

    @Test fun gbkAndUtf8DecodeToTheSameChapters() {
        val fromGbk = TxtBookParser.splitChapters(TxtBookParser.decodeText(book.toByteArray(charset("GBK"))))
        // The three prefixed bytes must not change the outcome: the UTF-8 chapters have to equal
        // the GBK ones field for field, including the preface chapter made from the lines before
        // the first heading.
        val fromUtf8 = TxtBookParser.splitChapters(TxtBookParser.decodeText(byteArrayOf(-17, -69, -65) + book.toByteArray()))
        assertEquals(fromUtf8, fromGbk)
        assertEquals(listOf("前言", "第一回 灵根育孕源流出", "第二回 悟彻菩提真妙理"), fromGbk.map { it.title })
        assertEquals("诗曰：混沌未分天地乱", fromGbk[1].content)
    }

    @Test fun textWithoutHeadingsIsOneChapterAndBlankTextNone() {
        assertEquals(listOf("正文"), TxtBookParser.splitChapters("只有一段\r\n文字").map { it.title })
        assertTrue(TxtBookParser.splitChapters(" \n\n").isEmpty())
        // A heading whose chapter has no text is dropped; a long line that starts like one is text.
        val chapters = TxtBookParser.splitChapters("第一卷 起\n第1章 开始\n正文" + "\n第二章" + "字".repeat(40))
        assertEquals(listOf("第1章 开始"), chapters.map { it.title })
    }

    @Test fun titleComesFromTheFileName() {
        assertEquals("西游记", TxtBookParser.titleFromFileName("《西游记》.TXT"))
        assertEquals("a.b", TxtBookParser.titleFromFileName("dir/a.b.txt"))
        assertEquals(".txt", TxtBookParser.titleFromFileName(".txt"))
    }
}
