/*
 * Provides static helpers that either fold one field into a running hash or finish building a
 * string from a StringBuilder, plus two that pass a compound key hash on to Hashes.applyKeyHash.
 * Many members only delegate to another with the same arguments, so paired names give identical
 * results.
 */
package app.util

/**
 * The data classes' hashCode/toString steps that R8 outlined: fold a field into a running hash
 * ((hash + field's hash) * multiplier), and finish a toString (`sb.append(value).append(end)`).
 */
object HashUtils {
    /**
     * A null string hashes to 0, so hash 1, multiplier 31 and null give 31.
     */
    @JvmStatic fun mixString(hash: Int, multiplier: Int, value: String?): Int = (hash + value.hashCode()) * multiplier
    @JvmStatic fun combineString(hash: Int, multiplier: Int, value: String?): Int = mixString(hash, multiplier, value)
    /**
     * Int overflow wraps around silently, with no error.
     */
    @JvmStatic fun combine(hash: Int, multiplier: Int, value: Any?): Int = (hash + value.hashCode()) * multiplier
    /**
     * Boolean hashes are 1231 for true and 1237 for false, so hash 0, multiplier 31 and true give
     * 38161.
     */
    @JvmStatic fun mixBoolean(hash: Int, multiplier: Int, value: Boolean): Int = (hash + value.hashCode()) * multiplier
    @JvmStatic fun combineBoolean(hash: Int, multiplier: Int, value: Boolean): Int = mixBoolean(hash, multiplier, value)
    /**
     * A Long hashes as its high 32 bits xor its low 32 bits.
     */
    @JvmStatic fun mixLong(hash: Int, multiplier: Int, value: Long): Int = (hash + value.hashCode()) * multiplier
    /**
     * Here the value comes first and is added as is: value 5, hash 2, multiplier 31 gives 217.
     */
    @JvmStatic fun mixInt(value: Int, hash: Int, multiplier: Int): Int = (hash + value) * multiplier
    @JvmStatic fun combineInt(value: Int, hash: Int, multiplier: Int): Int = mixInt(value, hash, multiplier)
    /**
     * Appends the value and then the closing text, and returns everything built so far; a null
     * value appends "null".
     */
    @JvmStatic fun finishToString(sb: StringBuilder, value: Any?, end: String): String = sb.append(value).append(end).toString()
    @JvmStatic fun finishString(sb: StringBuilder, value: Any?, end: String): String = finishToString(sb, value, end)
    @JvmStatic fun appendAndBuild(sb: StringBuilder, value: Any?, end: String): String = finishToString(sb, value, end)
    @JvmStatic fun appendLast(sb: StringBuilder, value: Any?, end: String): String = finishToString(sb, value, end)
    @JvmStatic fun concat(sb: StringBuilder, value: Any?, end: String): String = finishToString(sb, value, end)
    /**
     * This overload takes no builder and just concatenates the three strings.
     */
    @JvmStatic fun concat(head: String, value: String, end: String): String = head + value + end
    @JvmStatic fun buildKey(sb: StringBuilder, value: Any?, end: Any?): String = sb.append(value).append(end).toString()
    /**
     * A Float appends in decimal form, so 1.5f with ')' ends the string in "1.5)".
     */
    @JvmStatic fun appendField(sb: StringBuilder, value: Float, end: Char): String = sb.append(value).append(end).toString()
    /**
     * Count 3, head "x", end "y" gives "x3y".
     */
    @JvmStatic fun concatInt(count: Int, head: String, end: String): String = head + count + end
    /**
     * Both key-hash helpers pass their arguments unchanged to Hashes.applyKeyHash.
     */
    @JvmStatic fun applyCompositeKeyHash(hash: Int, composer: androidx.compose.runtime.Composer, key: Int, setter: Function2<Any?, Int, Unit>) =
        Hashes.applyKeyHash(hash, composer, key, setter)
    /** A layout node's compound key hash, set as Compose's inlined layout does (Hashes.applyKeyHash). */
    @JvmStatic fun updateKeyHash(hash: Int, composer: androidx.compose.runtime.Composer, key: Int, setter: Function2<Any?, Int, Unit>) =
        Hashes.applyKeyHash(hash, composer, key, setter)
    /**
     * Same result as concatInt.
     */
    @JvmStatic fun formatCount(count: Int, head: String, end: String): String = concatInt(count, head, end)
}
