package util

/** A missing number counts as zero. */
fun orZero(value: Long?): Long = value ?: 0L
