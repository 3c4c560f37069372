/*
 * Holds ComposeUiNode's companion object as the field d.
 */
package w0;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode (R8 name). */
public final class j_2 {
    private j_2() {}

    public static final ComposeUiNode.Companion d = ComposeUiNode.Companion;
}
