/*
 * Restartable wrapper that replays a settings-section composable with the list, selected index,
 * content and dismiss callback captured at construction. The composer argument is the only live
 * input, and the change flags are recomputed from the stored value.
 */
package app.reader.ui;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import runtime.ComposeContext;
import runtime.ComposeRuntime;
import widgets.SettingsComposables;

public final class SettingsSectionWrapper implements Function2 {
    public final List items;
    public final int selectedIndex;
    public final Function3 content;
    public final Function0 onDismiss;
    public final int changed;

    public SettingsSectionWrapper(List items, int selectedIndex, Function3 content, Function0 onDismiss, int changed) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.content = content;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ComposeContext c = (ComposeContext) composer;
        // The stored flags get their lowest bit set, for example 4 becomes 5, and the result goes
        // through updateChangedFlags. The changedArg passed in is ignored.
        int flags = ComposeRuntime.updateChangedFlags(this.changed | 1);
        SettingsComposables.SettingsSection(
                this.items,
                this.selectedIndex,
                this.content,
                this.onDismiss,
                c,
                flags);
        return Unit.INSTANCE;
    }
}
