/*
 * Horizontal scale and skew applied to text. DEFAULT holds scale 1 and skew 0, which leave text
 * unchanged.
 */
package text.style;

import app.util.HashUtils;

public final class TextGeometricTransform {
    public static final TextGeometricTransform DEFAULT;
    public final float scaleX;
    public final float skewX;

    static {
        float f = 1.0f;
        float f2 = 0.0f;
        DEFAULT = new TextGeometricTransform(f, f2);
    }

    public TextGeometricTransform(float scaleXParam, float skewXParam) {
        this.scaleX = scaleXParam;
        this.skewX = skewXParam;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextGeometricTransform)) {
            return false;
        }
        TextGeometricTransform textGeometricTransform = (TextGeometricTransform) other;
        // Compared with ==, so NaN never equals itself and 0.0 equals -0.0.
        return this.scaleX == textGeometricTransform.scaleX && this.skewX == textGeometricTransform.skewX;
    }

    public int hashCode() {
        // Adds the skew hash to 31 times the scale hash.
        return Float.hashCode(this.skewX) + (Float.hashCode(this.scaleX) * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("TextGeometricTransform(scaleX=");
        sb.append(this.scaleX);
        sb.append(", skewX=");
        // HashUtils appends the skew value and the closing parenthesis.
        return HashUtils.appendField(sb, this.skewX, ')');
    }
}
