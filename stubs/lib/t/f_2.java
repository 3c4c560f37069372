package t;

import androidx.compose.foundation.layout.Arrangement;

/** Arrangement.Vertical (R8 name) as Java code holds it. */
public interface f_2 {
    Arrangement.Vertical vertical();
}
