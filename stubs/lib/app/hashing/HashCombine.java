package app.hashing;

import app.util.HashUtils;

/** The data-class hashCode step under another name: app.util.HashUtils.combineInt. */
public final class HashCombine {
    public static int combine(int value, int acc, int multiplier) { return HashUtils.combineInt(value, acc, multiplier); }
}
