package e2;

/**
 * R8's name for kotlin.Deprecated(level = HIDDEN), the serialization plugin's marker on the serializers it
 * synthesises. Java cannot state that level and nothing reads the marker, so it is kept as a plain one.
 */
public @interface c_2 {
}
