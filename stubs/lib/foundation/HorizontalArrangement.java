package foundation;

/** Arrangement.Horizontal under a made-up name (a t.d_2). */
public interface HorizontalArrangement extends t.d_2 {
}
