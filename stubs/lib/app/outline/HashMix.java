package app.outline;

import app.util.HashUtils;

/** The data-class hashCode steps under another name: app.util.HashUtils. */
public final class HashMix {
    public static int mixString(int acc, int multiplier, String value) { return HashUtils.mixString(acc, multiplier, value); }
    public static int mixLong(int acc, int multiplier, long value) { return HashUtils.mixLong(acc, multiplier, value); }
    public static int mixBoolean(int acc, int multiplier, boolean value) { return HashUtils.mixBoolean(acc, multiplier, value); }
}
