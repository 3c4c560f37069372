package t;

import androidx.compose.foundation.layout.Arrangement;

/** Arrangement.Horizontal (R8 name) as Java code holds it. */
public interface d_2 {
    Arrangement.Horizontal horizontal();
}
