package shape;

/** RoundedCornerShapeKt under a made-up name (radius in dp, as A.e_2.a). */
public final class Shapes {
    private Shapes() {}

    public static RoundedShape rounded(float radius) {
        return new RoundedShape(A.e_2.a(radius));
    }
}
