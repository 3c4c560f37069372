package ui;

import androidx.compose.ui.Modifier;

/** Modifier under the made-up name the Java code declares; every Y.q_2 is one. */
public interface UiModifier extends Modifier {
}
