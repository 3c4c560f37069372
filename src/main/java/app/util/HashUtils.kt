@file:JvmName("HashUtils")

package app.util

// The small helpers that the data classes' hashCode() and toString() share: one step of the
// `result * 31 + field.hashCode()` chain, and the tail of a `Name(field=…)` string.

fun combineString(hash: Int, multiplier: Int, value: String?): Int = (hash + (value?.hashCode() ?: 0)) * multiplier

fun mixString(hash: Int, multiplier: Int, value: String?): Int = combineString(hash, multiplier, value)

fun combine(hash: Int, multiplier: Int, value: Any?): Int = (hash + (value?.hashCode() ?: 0)) * multiplier

fun combineBoolean(hash: Int, multiplier: Int, value: Boolean): Int = (hash + value.hashCode()) * multiplier

fun mixBoolean(hash: Int, multiplier: Int, value: Boolean): Int = combineBoolean(hash, multiplier, value)

fun mixLong(hash: Int, multiplier: Int, value: Long): Int = (hash + value.hashCode()) * multiplier

fun concat(builder: StringBuilder, value: Any?, tail: String): String = builder.append(value).append(tail).toString()

fun concat(head: String, value: String, tail: String): String = head + value + tail

fun appendAndBuild(builder: StringBuilder, value: Any?, tail: String): String = concat(builder, value, tail)

fun appendLast(builder: StringBuilder, value: Any?, tail: String): String = concat(builder, value, tail)

fun finishString(builder: StringBuilder, value: Any?, tail: String): String = concat(builder, value, tail)

fun finishToString(builder: StringBuilder, value: Any?, tail: String): String = concat(builder, value, tail)

fun buildKey(builder: StringBuilder, value: Any?, tail: Any?): String = builder.append(value).append(tail).toString()

fun appendField(builder: StringBuilder, value: Float, tail: Char): String = builder.append(value).append(tail).toString()

fun concatInt(count: Int, head: String, tail: String): String = head + count + tail

fun formatCount(count: Int, head: String, tail: String): String = concatInt(count, head, tail)
