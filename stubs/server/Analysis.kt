/*
 * Judges a chapter by its CJK characters and builds a WAV file from text. checkText flags nothing
 * under 500 such characters. A very even character spread, or six or more ad phrases per thousand
 * characters, counts as a hit. Milder signs only mark the text suspect, and only when nothing hit.
 * synthesizeWav buffers all samples first, because the header needs their byte count.
 */
package stubs.server

import java.io.ByteArrayOutputStream
import java.util.Locale
import kotlin.math.PI
import kotlin.math.sin
import kotlin.math.sqrt

/** The server's own check of a chapter text, by the same measures the app's ContentAnalyzer uses. */
internal class TextCheck(val hit: Boolean, val suspect: Boolean, val reason: String)

private val adPattern = Regex(
    "请记住本站|天才一秒|一秒记住|最新章节|无错广告|首发于|[笔\u8e6d]趣阁|w{3}\\.[a-z0-9-]+\\.|本章未完|点击下一页|阅读最新章节|防盗版",
    RegexOption.IGNORE_CASE,
)

internal fun checkText(content: String): TextCheck {
    val cjk = content.filter { it in '\u4e00'..'\u9fff' }
    val total = cjk.length
    if (total < 500) return TextCheck(false, false, "")
    val reasons = mutableListOf<String>()
    var hit = false
    val counts = cjk.groupingBy { it }.eachCount().values.map { it.toDouble() }
    val mean = total.toDouble() / counts.size
    val cv = sqrt(counts.sumOf { (it - mean) * (it - mean) } / counts.size) / mean
    val maxRatio = counts.max() / total
    if (cv < 0.7 && counts.size >= 120) {
        reasons += "字符分布过于均匀（变异系数 ${"%.2f".format(Locale.US, cv)}）"; hit = true
    } else if (cv < 1.0 && counts.size >= 120 && maxRatio < 0.012) {
        reasons += "字符分布偏均匀（最高频字仅 ${"%.1f".format(Locale.US, maxRatio * 100)}%，变异系数 ${"%.2f".format(Locale.US, cv)}）"
    }
    if (total >= 800) {
        val diversity = cjk.windowed(2).toSet().size.toDouble() / (total - 1)
        if (diversity > 0.97) reasons += "二字组合几乎不重复（多样性 ${"%.0f".format(Locale.US, diversity * 100)}%）"
    }
    val ads = adPattern.findAll(content).count()
    if (ads / (total / 1000.0) >= 6.0) {
        reasons += "广告或水印句密度异常（每千字 $ads 处）"; hit = true
    }
    return TextCheck(hit, !hit && reasons.isNotEmpty(), reasons.joinToString("；"))
}

/**
 * A stand-in for a speech synthesiser: 16 kHz mono 16-bit PCM WAV, one short tone per spoken
 * character (pitch from the voice and the character), silence for punctuation and spaces. Its
 * length follows the text: 0.2 s a character, 0.25 s a pause, divided by the rate.
 */
internal fun synthesizeWav(text: String, basePitch: Double, rate: Double): ByteArray {
    val sampleRate = 16000
    val speed = rate.coerceIn(0.25, 4.0)
    val pcm = ByteArrayOutputStream()
    fun put(sample: Int) { pcm.write(sample and 0xff); pcm.write((sample shr 8) and 0xff) }
    for (ch in text.trim()) {
        val spoken = ch.isLetterOrDigit()
        val n = ((if (spoken) 0.2 else 0.25) / speed * sampleRate).toInt()
        val freq = basePitch * (1.0 + (ch.code % 7) / 12.0)
        for (i in 0 until n) {
            if (!spoken || ch.isWhitespace()) { put(0); continue }
            val envelope = minOf(1.0, i / 400.0, (n - i) / 400.0)
            put((sin(2 * PI * freq * i / sampleRate) * 9000 * envelope).toInt())
        }
    }
    val data = pcm.toByteArray()
    val out = ByteArrayOutputStream(44 + data.size)
    fun int32(v: Int) { for (k in 0..3) out.write((v shr (8 * k)) and 0xff) }
    fun int16(v: Int) { out.write(v and 0xff); out.write((v shr 8) and 0xff) }
    out.write("RIFF".toByteArray()); int32(36 + data.size); out.write("WAVE".toByteArray())
    out.write("fmt ".toByteArray()); int32(16); int16(1); int16(1); int32(sampleRate); int32(sampleRate * 2); int16(2); int16(16)
    out.write("data".toByteArray()); int32(data.size); out.write(data)
    return out.toByteArray()
}
