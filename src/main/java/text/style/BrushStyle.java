/*
 * Foreground style painted by a shader brush with its own alpha. Because the colour comes from the
 * brush, getColor always reports PackedColor.UNSPECIFIED. Equality and hashing use the brush and
 * the alpha.
 */
package text.style;

import graphics.Brush;
import graphics.PackedColor;
import graphics.ShaderBrush;
import kotlin.jvm.internal.Intrinsics;
import app.util.HashUtils;

public final class BrushStyle implements ForegroundStyle {
    public final float alpha;
    public final ShaderBrush value;

    public BrushStyle(ShaderBrush value, float alpha) {
        this.value = value;
        this.alpha = alpha;
    }

    @Override // text.style.ForegroundStyle
    public float getAlpha() {
        return this.alpha;
    }

    @Override // text.style.ForegroundStyle
    public long getColor() {
        int companion = PackedColor.COMPANION;
        // No solid colour exists for a brush style, so the unspecified marker is returned whatever
        // the brush is.
        return PackedColor.UNSPECIFIED;
    }

    @Override // text.style.ForegroundStyle
    public Brush getBrush() {
        return this.value;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BrushStyle)) {
            return false;
        }
        BrushStyle brushStyle = (BrushStyle) other;
        // Alpha is compared with Float.compare, so NaN equals NaN while 0.0 and -0.0 differ.
        return Intrinsics.areEqual(this.value, brushStyle.value) && Float.compare(this.alpha, brushStyle.alpha) == 0;
    }

    public int hashCode() {
        // Adds the alpha hash to 31 times the brush hash.
        return Float.hashCode(this.alpha) + (this.value.hashCode() * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("BrushStyle(value=");
        sb.append(this.value);
        sb.append(", alpha=");
        // HashUtils appends the alpha and the closing parenthesis.
        return HashUtils.appendField(sb, this.alpha, ')');
    }
}
