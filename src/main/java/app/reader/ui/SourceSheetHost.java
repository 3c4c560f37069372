/*
 * Adapts a two-argument composable callback to TtsSettingsSheetKt.TtsSettingsSheet. i() ignores
 * the incoming changed value and passes the settings, ten callbacks and two flag words captured at
 * construction. All of these are final fields, so calling the sheet with different flags or
 * callbacks requires a new instance.
 */
package app.reader.ui;

import settings.TtsSettingsSheetKt;
import tts.TtsSettings;

public final class SourceSheetHost implements r2.e_2 {
    public final TtsSettings sourceConfig;
    public final r2.c_2 onSourceClick;
    public final r2.c_2 onRecheck;
    public final r2.c_2 onSwitchType;
    public final r2.c_2 onTextChange;
    public final r2.c_2 onCancel;
    public final r2.a_2 onConfirm;
    public final r2.a_2 onHide;
    public final r2.a_2 onRetry;
    public final r2.a_2 onClear;
    public final r2.a_2 onClose;
    public final int changedFlags;
    public final int defaultFlags;

    public SourceSheetHost(TtsSettings sourceConfig,
                           r2.c_2 onSourceClick,
                           r2.c_2 onRecheck,
                           r2.c_2 onSwitchType,
                           r2.c_2 onTextChange,
                           r2.c_2 onCancel,
                           r2.a_2 onConfirm,
                           r2.a_2 onHide,
                           r2.a_2 onRetry,
                           r2.a_2 onClear,
                           r2.a_2 onClose,
                           int changedFlags,
                           int defaultFlags) {
        this.sourceConfig = sourceConfig;
        this.onSourceClick = onSourceClick;
        this.onRecheck = onRecheck;
        this.onSwitchType = onSwitchType;
        this.onTextChange = onTextChange;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.onHide = onHide;
        this.onRetry = onRetry;
        this.onClear = onClear;
        this.onClose = onClose;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        M.p_2 composer = (M.p_2) composerArg;
        ((Integer) changedArg).intValue();
        // The bit with value 1 is always set before M.d_2.b0 sees it, so changedFlags 6 becomes 7.
        // defaultFlags goes to b0 without that change.
        int changed = M.d_2.b0(this.changedFlags | 1);
        int defaults = M.d_2.b0(this.defaultFlags);
        // Arguments follow the constructor's order exactly; several callbacks share a type, so
        // swapping two of them would still compile.
        TtsSettingsSheetKt.TtsSettingsSheet(this.sourceConfig, this.onSourceClick, this.onRecheck, this.onSwitchType,
                this.onTextChange, this.onCancel, this.onConfirm, this.onHide, this.onRetry, this.onClear, this.onClose,
                composer, changed, defaults);
        return e2.z_2.a;
    }
}
