package common;

import app.util.HashUtils;

/** The data-class hashCode step under another name: app.util.HashUtils.combineInt. */
public final class HashMix {
    public static int combine(int value, int acc, int multiplier) { return HashUtils.combineInt(value, acc, multiplier); }
}
