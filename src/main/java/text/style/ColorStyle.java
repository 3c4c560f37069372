/*
 * Foreground style made of one solid colour stored as a packed long. Its alpha is read from that
 * value and it has no brush.
 */
package text.style;

import graphics.Brush;
import graphics.PackedColor;

public final class ColorStyle implements ForegroundStyle {

    public final long value;

    public ColorStyle(long value) {
        this.value = value;
        // Rejects the value 16. The message points callers to the unspecified foreground style
        // instead.
        if (value == 16) {
            throw new IllegalArgumentException("ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead.");
        }
    }

    @Override // text.style.ForegroundStyle
    public final float getAlpha() {
        // Alpha is derived from the packed colour rather than stored separately.
        return PackedColor.alpha(this.value);
    }

    @Override // text.style.ForegroundStyle
    public final long getColor() {
        return this.value;
    }

    @Override // text.style.ForegroundStyle
    public final Brush getBrush() {
        // Returns null because a solid colour has no brush.
        return null;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorStyle)) {
            return false;
        }
        // Equality goes through PackedColor.same rather than comparing the longs directly.
        if (PackedColor.same(this.value, ((ColorStyle) obj).value)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int companion = PackedColor.COMPANION;
        // The hash is taken from the raw packed long.
        return Long.hashCode(this.value);
    }

    public final String toString() {
        return "ColorStyle(value=" + PackedColor.describe(this.value) + ")";
    }
}
