/*
 * Restartable composable body that calls one of three composables with arguments captured at
 * construction. kind picks the target: 0 is the settings button, 1 the source-settings button, and
 * any other value the chapter page content. The three untyped slots are cast to whatever the
 * chosen target expects, so the constructor's arguments must match kind.
 */
package app.reader.ui;

import content.PageStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import runtime.ComposeContext;
import runtime.ComposeRuntime;
import app.ui.ReaderScreens;
import theme.ReaderPalette;
import widgets.SettingsComposables;

public final class ReaderSettingsLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Function0 action;
    public final int changed;

    /**
     * first, second and third hold a state plus two callbacks for kinds 0 and 1, but a text, a
     * page style and a palette for the default kind; a mismatch shows up only as a
     * ClassCastException when invoke runs.
     */
    public ReaderSettingsLambda(Object first, Object second, Object third, Function0 action, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        switch (this.kind) {
            case 0: {
                ComposeContext c = (ComposeContext) composer;
                // The stored flags get their lowest bit set before going through
                // updateChangedFlags; for example, a captured 6 becomes 7. The changedArg passed
                // in by the caller is ignored.
                int flags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                SettingsComposables.SettingsButton(
                        (ReaderUiState) this.first, (Function1) this.second, (Function1) this.third, this.action, c, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                ComposeContext c = (ComposeContext) composer;
                int flags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                SettingsComposables.SourceSettingsButton(
                        (ReaderUiState) this.first, (Function1) this.second, (Function1) this.third, this.action, c, flags);
                return Unit.INSTANCE;
            }
            default: {
                ComposeContext c = (ComposeContext) composer;
                int flags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                ReaderScreens.ChapterPageContent(
                        (String) this.first, (PageStyle) this.second, (ReaderPalette) this.third, this.action, c, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
