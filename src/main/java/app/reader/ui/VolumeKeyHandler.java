/*
 * Handles a key event wrapped in o0.b_2. When enabled is true and ignoreCombo is false, an event
 * whose key matches o0.a_2.i or o0.a_2.h returns true. If c3.d_2.t on the event's o0.c_2.m0 value
 * and 2 also holds, the first key calls turnPage(true) and the second turnPage(false). Any other
 * key returns false. With enabled false or ignoreCombo true, it returns false without reading the
 * key.
 */
package app.reader.ui;

import android.view.KeyEvent;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class VolumeKeyHandler implements Function1 {
    public final boolean enabled;
    public final boolean ignoreCombo;
    public final ReaderViewModel viewModel;

    public VolumeKeyHandler(boolean enabled, boolean ignoreCombo, ReaderViewModel viewModel) {
        this.enabled = enabled;
        this.ignoreCombo = ignoreCombo;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        KeyEvent event = ((o0.b_2) obj).a;
        // A null event fails here before any key code is read.
        Intrinsics.checkNotNullParameter(event, "event");

        final Boolean result;

        // Both conditions must hold; ignoreCombo alone turns off paging even when enabled is true.
        if (this.enabled && !this.ignoreCombo) {
            // The platform key code is converted through c3.l_2.c before it is compared with the
            // two o0.a_2 values.
            long key = c3.l_2.c(event.getKeyCode());

            // Pages turn on key-down only; the matching key events are consumed either way.
            if (o0.a_2.a(key, o0.a_2.i)) {
                if (c3.d_2.t(o0.c_2.m0(event), 2)) {
                    this.viewModel.turnPage(true);
                }
                result = true;
            } else if (o0.a_2.a(key, o0.a_2.h)) {
                if (c3.d_2.t(o0.c_2.m0(event), 2)) {
                    this.viewModel.turnPage(false);
                }
                result = true;
            } else {
                // Only the two matched keys return true; every other key returns false.
                result = false;
            }
        } else {
            result = Boolean.FALSE;
        }

        return result;
    }
}
