/*
 * Turns a txt file read on the phone into a book. decodeText picks the charset, splitChapters cuts
 * the text at lines matching heading, and titleFromFileName derives the title.
 */
package app.txt

import app.parsing.BookChapter
import app.text.StringDecoder

/**
 * 手机端 txt 解析：识别编码（UTF-8 或 GBK）、按章节标题行切章、从文件名取书名。
 */
object TxtBookParser {
    // 章节标题行：“第…章/节/回/卷…”、常见的序章尾声类标题，或“Chapter 12”。
    private val heading = Regex(
        """^(第[0-9０-９零〇一二两三四五六七八九十百千万]+[章节回卷集部篇]|序章|序言|楔子|引子|尾声|后记|番外|Chapter\s*\d+).{0,30}$""",
        RegexOption.IGNORE_CASE,
    )

    /** 按内容识别编码：带 BOM 或能按 UTF-8 完整解码的是 UTF-8，否则按 GBK 解码。 */
    @JvmStatic
    fun decodeText(bytes: ByteArray): String {
        // A UTF-8 byte order mark is skipped so the text does not start with U+FEFF. Without one,
        // StringDecoder tries strict UTF-8 first.
        if (bytes.size >= 3 && bytes[0] == 0xEF.toByte() && bytes[1] == 0xBB.toByte() && bytes[2] == 0xBF.toByte()) {
            return String(bytes, 3, bytes.size - 3, Charsets.UTF_8)
        }
        return StringDecoder.decode(bytes)
    }

    /**
     * 按标题行切章。第一个标题前的文字不为空时单独成“前言”一章；没有任何标题行时全文成一章“正文”；
     * 正文为空的章不要。
     */
    @JvmStatic
    fun splitChapters(text: String): ArrayList<BookChapter> {
        val chapters = ArrayList<BookChapter>()
        var title: String? = null
        val body = StringBuilder()
        fun flush() {
            val content = body.toString().trim()
            // A blank body is dropped, so two headings in a row leave no chapter for the first;
            // body is cleared either way.
            if (content.isNotEmpty()) chapters.add(BookChapter(title ?: "前言", content))
            body.setLength(0)
        }
        var headings = 0
        for (raw in text.lines()) {
            // The line is trimmed only for matching, so body lines keep their leading indentation.
            val line = raw.trim()
            if (heading.matches(line)) {
                flush()
                title = line
                headings++
            } else {
                body.append(raw.trimEnd()).append('\n')
            }
        }
        flush()
        // With no headings, the final flush made at most one 前言 chapter, renamed here. Blank text
        // gives an empty list.
        if (headings == 0 && chapters.size == 1) return arrayListOf(BookChapter("正文", chapters[0].content))
        return chapters
    }

    /** 书名取文件名去掉路径和扩展名（以及书名号）。 */
    @JvmStatic
    fun titleFromFileName(fileName: String): String {
        val name = fileName.substringAfterLast('/')
        // lastIndexOf > 0 keeps a dot-first name like ".txt" whole. "a/《书》.txt" gives 书, and a
        // blank result falls back to fileName.
        val base = if (name.lastIndexOf('.') > 0) name.substringBeforeLast('.') else name
        return base.trim().removeSurrounding("《", "》").trim().ifBlank { fileName }
    }
}
