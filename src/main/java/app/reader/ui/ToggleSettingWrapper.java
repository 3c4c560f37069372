/*
 * Restartable wrapper that calls the toggle-setting composable again with the label, checked and
 * enabled state, toggle callback and emphasis captured at construction. Change flags are derived
 * from the stored value, while the defaults mask is passed through untouched.
 */
package app.reader.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.ComposeContext;
import runtime.ComposeRuntime;
import widgets.SettingsComposables;

public final class ToggleSettingWrapper implements Function2 {
    public final String label;
    public final boolean checked;
    public final boolean enabled;
    public final Function0 onToggle;
    public final boolean emphasized;
    public final int changed;
    public final int defaults;

    public ToggleSettingWrapper(
            String label, boolean checked, boolean enabled, Function0 onToggle, boolean emphasized, int changed, int defaults) {
        this.label = label;
        this.checked = checked;
        this.enabled = enabled;
        this.onToggle = onToggle;
        this.emphasized = emphasized;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only checked as a non-null Integer (the cast and getClass call
        // throw otherwise) and its value is never read.
        ComposeContext c = (ComposeContext) obj;
        ((Integer) obj2).getClass();
        // The lowest bit is set on the stored flags before the update; defaults is forwarded as
        // captured, without that adjustment.
        int flags = ComposeRuntime.updateChangedFlags(this.changed | 1);
        boolean emphasized = this.emphasized;
        int defaults = this.defaults;
        SettingsComposables.ToggleSetting(
                this.label,
                this.checked,
                this.enabled,
                this.onToggle,
                emphasized,
                c,
                flags,
                defaults);
        return Unit.INSTANCE;
    }
}
