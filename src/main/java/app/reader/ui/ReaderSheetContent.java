/*
 * Draws one of two screens, picked by mode when the object is built: the listening sheet, driven
 * by a TtsState and callbacks, or the server-settings page, driven by mutable states, a
 * ReaderController, a ConnectionManager, a launcher and a ChapterTask. Both constructors fill the
 * same ten Object fields, so a field's name only fits mode 0, and h must cast each field to the
 * type its mode stored there. h takes its three arguments, casts them by mode and emits nested
 * rows and columns in a fixed order. Click handlers are wrapped in small action objects that are
 * rebuilt only when a change check on their inputs reports a difference.
 */
package app.reader.ui;

import J.S2_2;
import J.Z2_2;
import J.a3_2;
import J.m2_2;
import app.db.dao.ActionLambda;
import app.bookimport.ImportButtonLabel;
import app.bookimport.MimeTypesSetter;
import app.ConnectionManager;
import control.ReaderController;
import network.ConnectionState;
import app.reader.settings.ReaderSettings;
import app.reader.settings.SettingsRepository;
import reading.ReaderActionLambda;
import app.ui.ReaderScreens;
import settings.ChapterTask;
import settings.FieldStyles;
import settings.SettingsLambda;
import settings.SettingsToggleLambda;
import tasks.TaskBarKt;
import theme.AppTheme;
import tts.TtsEngine;
import tts.TtsState;
import tts.TtsVoice;
import app.util.HashUtils;
import widgets.ChipsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * h is the only method. Any mode other than 0 falls into the settings branch, although the two
 * constructors only ever set 0 or 1.
 */
public final class ReaderSheetContent implements r2.f_2 {
    // 0: listening bottom sheet content, 1: server settings screen content
    public final int mode;
    /**
     * Holds a TtsState in mode 0. In mode 1 it holds an M.a0_2 with the server address text, which
     * h reads through getValue.
     */
    public final Object state;
    /**
     * Holds the stop callback in mode 0 but the ReaderController in mode 1, so renaming or
     * retyping it touches both branches of h.
     */
    public final Object onStopClick;
    /**
     * Holds the previous-chapter callback in mode 0 and the ConnectionManager in mode 1.
     */
    public final Object onPrevClick;
    /**
     * Holds the play/pause toggle callback in mode 0 and the d.f_2 launcher wrapped by
     * MimeTypesSetter in mode 1.
     */
    public final Object onToggleClick;
    /**
     * Holds the next-chapter callback in mode 0 and the ChapterTask handed to TaskBarKt.taskBar in
     * mode 1.
     */
    public final Object onNextClick;
    /**
     * Holds the rate-change callback in mode 0. In mode 1 it holds the message-text state shown
     * under the connect button.
     */
    public final Object speedState;
    /**
     * Holds the engine-select callback in mode 0. In mode 1 it holds the boolean state that picks
     * the error color for the message.
     */
    public final Object serverState;
    /**
     * Holds the voice-select callback in mode 0. In mode 1 it holds the loading flag that disables
     * the connect button.
     */
    public final Object voiceState;
    /**
     * Holds the sleep-timer callback in mode 0. In mode 1 it holds the integer state passed as the
     * count to counterSection.
     */
    public final Object timerState;
    /**
     * Holds the stop-at-chapter-end switch callback in mode 0. In mode 1 it holds the
     * ReaderSettings state read for offline mode and theme.
     */
    public final Object onFinishSwitch;

    /**
     * Settings-screen constructor. It sets mode 1 and puts each argument in the field whose mode-1
     * cast in h expects it, so this assignment order and the casts in h's default branch must stay
     * in step.
     */
    public ReaderSheetContent(M.a0_2 addressState, ReaderController readerController, ConnectionManager connectionManager, d.f_2 launcher, ChapterTask chapterTask, M.a0_2 messageState, M.a0_2 errorState, M.a0_2 loadingState, M.a0_2 countState, M.a0_2 settingsState) {
        this.mode = 1;
        this.state = addressState;
        this.onStopClick = readerController;
        this.onPrevClick = connectionManager;
        this.onToggleClick = launcher;
        this.onNextClick = chapterTask;
        this.speedState = messageState;
        this.serverState = errorState;
        this.voiceState = loadingState;
        this.timerState = countState;
        this.onFinishSwitch = settingsState;
    }

    /**
     * Listening-sheet constructor. It sets mode 0, and here the field names match what the fields
     * hold.
     */
    public ReaderSheetContent(TtsState ttsState, r2.a_2 onStopClick, r2.c_2 onSpeedChange, r2.c_2 onEngineSelect, r2.a_2 onPrevClick, r2.a_2 onToggleClick, r2.a_2 onNextClick, r2.c_2 onVoiceSelect, r2.c_2 onTimerSelect, r2.c_2 onFinishSwitch) {
        this.mode = 0;
        this.state = ttsState;
        this.onStopClick = onStopClick;
        this.speedState = onSpeedChange;
        this.serverState = onEngineSelect;
        this.onPrevClick = onPrevClick;
        this.onToggleClick = onToggleClick;
        this.onNextClick = onNextClick;
        this.voiceState = onVoiceSelect;
        this.timerState = onTimerSelect;
        this.onFinishSwitch = onFinishSwitch;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        kotlin.Unit unit = e2.z_2.a;
        M.U_2 empty = M.l_2.a;
        Y.n_2 modifier = Y.n_2.a;
        switch (this.mode) {
            case 0: {
                t.x_2 columnScope = (t.x_2) obj;
                M.p_2 composer = (M.p_2) obj2;
                int changed = ((Number) obj3).intValue();
                s2.k_2.f(columnScope, "$this$ModalBottomSheet");
                // Skip path. With changed = 16, 16 & 17 equals 16, so if composer.B() also returns
                // true only composer.P() runs and nothing below is emitted. With changed = 17 or 0
                // the sheet is always drawn.
                if ((changed & 17) == 16 && composer.B()) {
                    composer.P();
                } else {
                    // The column fills the full width and scrolls vertically from offset 0, with
                    // scrolling enabled, no custom fling and no reversed direction.
                    Y.q_2 scrollModifier = Y.q_2.of(androidx.compose.foundation.ScrollKt.verticalScroll(androidx.compose.foundation.layout.c_2.d(modifier, 1.0F), androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false));
                    // 24 serves as the horizontal padding here and again as the last spacer before
                    // the column ends.
                    float outerPadding = 24;
                    Y.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.h(scrollModifier, outerPadding, 12);
                    t.d_2 topArrangement = t.m_2.a;
                    t.w_2 columnPolicy = t.u_2.a(t.m_2.c, Y.b_2.q, composer, 0);
                    int columnHash = composer.P;
                    M.l0_2 columnLocals = composer.m();
                    Y.q_2 columnModifier = Y.a_2.d(composer, paddedModifier);
                    w0.j_2.d.getClass();
                    w0.n_2 nodeFactory = w0.i_2.b;
                    // Every row and column in this method repeats the same order: the node factory
                    // call or composer.h0, then the measure policy, locals, key hash and modifier
                    // through M.d_2.X, and a composer.p(true) after the children.
                    composer.Y();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.h0();
                    }
                    w0.h_2 setMeasurePolicy = w0.i_2.e;
                    M.d_2.X(composer, columnPolicy, setMeasurePolicy);
                    w0.h_2 setLocals = w0.i_2.d;
                    M.d_2.X(composer, columnLocals, setLocals);
                    w0.h_2 setKeyHash = w0.i_2.f;
                    // The key hash is refreshed only when composer.O is set or s2.k_2.a finds the
                    // composer's current value differs from columnHash.
                    if (composer.O || !s2.k_2.a(composer.K(), columnHash)) {
                        HashUtils.updateKeyHash(columnHash, composer, columnHash, setKeyHash);
                    }
                    w0.h_2 setModifier = w0.i_2.c;
                    M.d_2.X(composer, columnModifier, setModifier);
                    M.V0_2 typographyLocal = a3_2.a;
                    // Sheet title. Later texts in this branch take other style fields (k, l) of
                    // the same Z2_2 object read through a3_2.a.
                    S2_2.b("听书", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Z2_2) composer.k(typographyLocal)).h, composer, 6, 0, 65534);
                    float gap = 8;
                    t.e_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifier, gap));
                    t.j_2 chipArrangement = t.m_2.h(gap);
                    Y.h_2 chipAlignment = Y.b_2.n;
                    // Engine row: two chips with an 8-unit gap. Each chip's selected flag is its
                    // own comparison of ttsState.engine against SYSTEM or SERVER.
                    t.T_2 engineRowPolicy = t.S_2.a(chipArrangement, chipAlignment, composer, 6);
                    int engineRowHash = composer.P;
                    M.l0_2 engineRowLocals = composer.m();
                    Y.q_2 engineRowModifier = Y.a_2.d(composer, modifier);
                    composer.Y();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.h0();
                    }
                    M.d_2.X(composer, engineRowPolicy, setMeasurePolicy);
                    M.d_2.X(composer, engineRowLocals, setLocals);
                    if (composer.O || !s2.k_2.a(composer.K(), engineRowHash)) {
                        HashUtils.updateKeyHash(engineRowHash, composer, engineRowHash, setKeyHash);
                    }
                    M.d_2.X(composer, engineRowModifier, setModifier);
                    TtsState ttsState = (TtsState) this.state;
                    // Compared by identity against the enum constant, so a null engine leaves both
                    // chips unselected.
                    boolean systemSelected = ttsState.engine == TtsEngine.SYSTEM;
                    composer.U(1186596987);
                    r2.c_2 onEngineSelect = (r2.c_2) this.serverState;
                    boolean systemChanged = composer.f(onEngineSelect);
                    Object systemClick = composer.K();
                    // A new SourceTypeAction is built only when the check on onEngineSelect
                    // reports a change or the composer returns the shared empty marker. The new
                    // object goes to composer.e0; otherwise the returned object is used as the
                    // handler.
                    if (systemChanged || systemClick == empty) {
                        // The two engine handlers share onEngineSelect and differ only by this
                        // tag: 0 here, 1 for the server chip.
                        systemClick = new SourceTypeAction(0, onEngineSelect);
                        composer.e0(systemClick);
                    }
                    r2.a_2 onSystemClick = (r2.a_2) systemClick;
                    composer.p(false);
                    ChipsKt.chip("引擎：本机", false, systemSelected, onSystemClick, false, composer, 6, 18);
                    TtsEngine serverEngine = TtsEngine.SERVER;
                    boolean serverSelected = ttsState.engine == serverEngine;
                    composer.U(1186604891);
                    boolean serverChanged = composer.f(onEngineSelect);
                    Object serverClick = composer.K();
                    if (serverChanged || serverClick == empty) {
                        serverClick = new SourceTypeAction(1, onEngineSelect);
                        composer.e0(serverClick);
                    }
                    r2.a_2 onServerClick = (r2.a_2) serverClick;
                    composer.p(false);
                    ChipsKt.chip("引擎：服务端", false, serverSelected, onServerClick, false, composer, 6, 18);
                    composer.p(true);
                    t.e_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifier, 4));
                    t.T_2 controlRowPolicy = t.S_2.a(t.m_2.h(gap), chipAlignment, composer, 6);
                    int controlRowHash = composer.P;
                    M.l0_2 controlRowLocals = composer.m();
                    Y.q_2 controlRowModifier = Y.a_2.d(composer, modifier);
                    composer.Y();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.h0();
                    }
                    M.d_2.X(composer, controlRowPolicy, setMeasurePolicy);
                    M.d_2.X(composer, controlRowLocals, setLocals);
                    if (composer.O || !s2.k_2.a(composer.K(), controlRowHash)) {
                        HashUtils.updateKeyHash(controlRowHash, composer, controlRowHash, setKeyHash);
                    }
                    M.d_2.X(composer, controlRowModifier, setModifier);
                    // Chapter navigation gets active && index > 0 for prev and active && index + 1
                    // < chapterCount for next as its second argument. With chapterCount 5, index 0
                    // gives false for prev, and index 4 gives false for next because 5 < 5 fails.
                    int chapterIndex = ttsState.chapterIndex;
                    boolean active = ttsState.active;
                    ChipsKt.chip("‹ 上一章", active && chapterIndex > 0, false, (r2.a_2) this.onPrevClick, false, composer, 6, 20);
                    // Playing is tested before active: playing shows the pause label, active but
                    // not playing shows the continue label, and otherwise the start label. The
                    // third argument is always true, the position that carries the selected flag
                    // in the engine chips.
                    ChipsKt.chip(ttsState.playing ? "暂停" : active ? "继续" : "开始", false, true, (r2.a_2) this.onToggleClick, false, composer, 384, 18);
                    ChipsKt.chip("下一章 ›", active && chapterIndex + 1 < ttsState.chapterCount, false, (r2.a_2) this.onNextClick, false, composer, 6, 20);
                    composer.p(true);
                    composer.U(584668734);
                    // The stop chip and its spacer are emitted only while ttsState.active is true.
                    if (active) {
                        t.e_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifier, gap));
                        ChipsKt.chip("停止听书", false, false, (r2.a_2) this.onStopClick, true, composer, 24582, 6);
                    }
                    composer.p(false);
                    composer.U(584674038);
                    // The error line appears only when A2.o_2.i0 returns false for ttsState.error.
                    // It is drawn in the .w color of the J.P_2 scheme, the same field the
                    // plain-HTTP warning and failed-message text use in mode 1.
                    if (!A2.o_2.i0(ttsState.error)) {
                        t.e_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifier, gap));
                        long errorColor = ((J.P_2) composer.k(J.S_2.a)).w;
                        F0.J_2 errorStyle = ((Z2_2) composer.k(typographyLocal)).l;
                        S2_2.b(ttsState.error, null, errorColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, errorStyle, composer, 0, 0, 65530);
                    }
                    composer.p(false);
                    float sectionGap = 16;
                    t.e_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifier, sectionGap));
                    // String.format with %.2f renders a rate of 1.5F as 1.50, using the default
                    // locale's decimal mark. HashUtils.concat receives it between the label and
                    // the x suffix.
                    S2_2.b(HashUtils.concat("语速  ", String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(ttsState.rate)}, 1)), "x"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    // Bounds 0.5 to 2.0 go to m2_2.b together with the current rate and
                    // speedState. The hint text below quotes the same bounds, so both must change
                    // together.
                    x2.a_2 rateRange = new x2.a_2(0.5F, 2.0F);
                    m2_2.b(ttsState.rate, (r2.c_2) this.speedState, null, false, rateRange, 0, null, null, null, composer, 0, 492);
                    F0.J_2 rateHintStyle = ((Z2_2) composer.k(typographyLocal)).l;
                    M.V0_2 colorSchemeLocal = J.S_2.a;
                    S2_2.b("朗读中拖动即时生效（重读当前句）；范围 0.5x～2.0x。", null, ((J.P_2) composer.k(colorSchemeLocal)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, rateHintStyle, composer, 6, 0, 65530);
                    t.e_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifier, sectionGap));
                    S2_2.b("音色", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    // Each TtsVoice is cast from this raw list, so the list must hold only
                    // TtsVoice elements.
                    List voices = ttsState.voices;
                    boolean noVoices = voices.isEmpty();
                    Y.h_2 rowAlignment = Y.b_2.o;
                    // An empty voice list shows only a hint and no options, so no voice can be
                    // picked until ttsState.voices has entries.
                    if (noVoices) {
                        composer.U(945935133);
                        F0.J_2 loadingStyle = ((Z2_2) composer.k(typographyLocal)).l;
                        S2_2.b("正在读取系统音色…（若长时间为空，请在系统设置里安装中文语音）", null, ((J.P_2) composer.k(colorSchemeLocal)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, loadingStyle, composer, 6, 0, 65530);
                        composer.p(false);
                    } else {
                        composer.U(946215900);
                        t.e_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifier, gap));
                        // The default entry has an empty id and goes into f2.l_2.j0 ahead of one
                        // entry per voice. Each voice entry pairs voice.name as the id with
                        // voice.displayName as the label.
                        List defaultOption = kotlin.collections.CollectionsKt.listOf(new kotlin.Pair("", "默认（引擎选择）"));
                        ArrayList voiceOptions = new ArrayList<>(f2.n_2.R(voices, 10));
                        for (TtsVoice voice : (List<TtsVoice>) voices) {
                            String voiceId = voice.name;
                            voiceOptions.add(new kotlin.Pair(voiceId, voice.displayName));
                        }
                        // Each option yields one clickable row holding a radio button and its
                        // label, drawn in the order returned by f2.l_2.j0.
                        for (kotlin.Pair option : (ArrayList<kotlin.Pair>) f2.l_2.j0(defaultOption, voiceOptions)) {
                            String optionId = (String) option.getFirst();
                            String optionLabel = (String) option.getSecond();
                            Y.q_2 clippedModifier = c3.l_2.l(androidx.compose.foundation.layout.c_2.d(modifier, 1.0F), A.e_2.a(gap));
                            composer.U(1186689753);
                            r2.c_2 onVoiceSelect = (r2.c_2) this.voiceState;
                            // The bitwise | runs both checks every time, whereas || would skip
                            // composer.f(optionId) whenever the first check is true.
                            boolean rowChanged = composer.f(onVoiceSelect) | composer.f(optionId);
                            Object rowClick = composer.K();
                            if (rowChanged || rowClick == empty) {
                                // Row handler with tag 0. The radio button below gets tag 1 with
                                // the same optionId and onVoiceSelect.
                                rowClick = new SourceValueAction(0, optionId, onVoiceSelect);
                                composer.e0(rowClick);
                            }
                            r2.a_2 onRowClick = (r2.a_2) rowClick;
                            composer.p(false);
                            Y.q_2 rowModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.f(clippedModifier, false, null, onRowClick, 7), 0.0F, gap, 1);
                            t.T_2 voiceRowPolicy = t.S_2.a(t.m_2.a, rowAlignment, composer, 48);
                            int voiceRowHash = composer.P;
                            M.l0_2 voiceRowLocals = composer.m();
                            Y.q_2 voiceRowModifier = Y.a_2.d(composer, rowModifier);
                            w0.j_2.d.getClass();
                            w0.n_2 voiceNodeFactory = w0.i_2.b;
                            composer.Y();
                            if (composer.O) {
                                composer.l(voiceNodeFactory);
                            } else {
                                composer.h0();
                            }
                            M.d_2.X(composer, voiceRowPolicy, w0.i_2.e);
                            M.d_2.X(composer, voiceRowLocals, w0.i_2.d);
                            w0.h_2 voiceKeyHash = w0.i_2.f;
                            if (composer.O || !s2.k_2.a(composer.K(), voiceRowHash)) {
                                HashUtils.updateKeyHash(voiceRowHash, composer, voiceRowHash, voiceKeyHash);
                            }
                            M.d_2.X(composer, voiceRowModifier, w0.i_2.c);
                            // selected comes from s2.k_2.a on ttsState.voice and optionId. For the
                            // default entry the empty id is the compared value.
                            boolean selected = s2.k_2.a(ttsState.voice, optionId);
                            composer.U(1442368440);
                            boolean radioChanged = composer.f(onVoiceSelect) | composer.f(optionId);
                            Object radioClick = composer.K();
                            if (radioChanged || radioClick == empty) {
                                radioClick = new SourceValueAction(1, optionId, onVoiceSelect);
                                composer.e0(radioClick);
                            }
                            r2.a_2 onRadioClick = (r2.a_2) radioClick;
                            composer.p(false);
                            J.E1_2.a(selected, onRadioClick, null, false, null, null, composer, 0);
                            S2_2.b(optionLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Z2_2) composer.k(a3_2.a)).k, composer, 0, 0, 65534);
                            composer.p(true);
                        }
                        composer.p(false);
                    }
                    t.e_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifier, sectionGap));
                    S2_2.b("定时关闭", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    int remainingMinutes = ttsState.sleepRemainingMinutes;
                    // With sleepRemainingMinutes 12, HashUtils.concatInt builds the text from 12
                    // and the two label parts. At 0 or below the static hint is shown instead.
                    String timerText = remainingMinutes > 0 ? HashUtils.concatInt(remainingMinutes, "已开启：还剩 ", " 分钟") : "到点自动停止听书（睡前听书常用）";
                    F0.J_2 timerStyle = ((Z2_2) composer.k(a3_2.a)).l;
                    S2_2.b(timerText, null, ((J.P_2) composer.k(J.S_2.a)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, timerStyle, composer, 0, 0, 65530);
                    t.e_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifier, gap));
                    t.d_2 timerArrangement = t.m_2.a;
                    t.T_2 timerRowPolicy = t.S_2.a(t.m_2.h(gap), chipAlignment, composer, 6);
                    int timerRowHash = composer.P;
                    M.l0_2 timerRowLocals = composer.m();
                    Y.q_2 timerRowModifier = Y.a_2.d(composer, modifier);
                    w0.j_2.d.getClass();
                    w0.n_2 timerNodeFactory = w0.i_2.b;
                    composer.Y();
                    if (composer.O) {
                        composer.l(timerNodeFactory);
                    } else {
                        composer.h0();
                    }
                    M.d_2.X(composer, timerRowPolicy, w0.i_2.e);
                    M.d_2.X(composer, timerRowLocals, w0.i_2.d);
                    w0.h_2 timerKeyHash = w0.i_2.f;
                    if (composer.O || !s2.k_2.a(composer.K(), timerRowHash)) {
                        HashUtils.updateKeyHash(timerRowHash, composer, timerRowHash, timerKeyHash);
                    }
                    M.d_2.X(composer, timerRowModifier, w0.i_2.c);
                    composer.U(1186726473);
                    // Emits one chip per entry of SettingsRepository.sleepMinuteOptions, in
                    // iteration order. A value of 0 gets the no-limit label, and 30 gets "30"
                    // followed by the minutes suffix. The chip whose value equals
                    // ttsState.sleepMinutes is marked selected.
                    Iterator iterator = SettingsRepository.sleepMinuteOptions.iterator();
                    while (iterator.hasNext()) {
                        int minutes = ((Number) iterator.next()).intValue();
                        String label = minutes == 0 ? "不限" : minutes + "分钟";
                        boolean timerSelected = ttsState.sleepMinutes == minutes;
                        composer.U(1442401626);
                        r2.c_2 onTimerSelect = (r2.c_2) this.timerState;
                        // The SleepTimerAction is rebuilt when the callback check or
                        // composer.d(minutes) reports a change, so each chip's handler carries its
                        // own minutes value.
                        boolean timerChanged = composer.f(onTimerSelect) | composer.d(minutes);
                        Object timerClick = composer.K();
                        if (timerChanged || timerClick == empty) {
                            timerClick = new SleepTimerAction(minutes, onTimerSelect);
                            composer.e0(timerClick);
                        }
                        r2.a_2 onTimerClick = (r2.a_2) timerClick;
                        composer.p(false);
                        ChipsKt.chip(label, false, timerSelected, onTimerClick, false, composer, 0, 18);
                    }
                    composer.p(false);
                    composer.p(true);
                    t.e_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifier, sectionGap));
                    t.T_2 switchRowPolicy = t.S_2.a(t.m_2.a, rowAlignment, composer, 48);
                    int switchRowHash = composer.P;
                    M.l0_2 switchRowLocals = composer.m();
                    Y.q_2 switchRowModifier = Y.a_2.d(composer, modifier);
                    w0.j_2.d.getClass();
                    w0.n_2 switchNodeFactory = w0.i_2.b;
                    composer.Y();
                    if (composer.O) {
                        composer.l(switchNodeFactory);
                    } else {
                        composer.h0();
                    }
                    M.d_2.X(composer, switchRowPolicy, w0.i_2.e);
                    M.d_2.X(composer, switchRowLocals, w0.i_2.d);
                    w0.h_2 switchKeyHash = w0.i_2.f;
                    if (composer.O || !s2.k_2.a(composer.K(), switchRowHash)) {
                        HashUtils.updateKeyHash(switchRowHash, composer, switchRowHash, switchKeyHash);
                    }
                    M.d_2.X(composer, switchRowModifier, w0.i_2.c);
                    // The label and the switch share one row, and the label receives t.U_2.a() as
                    // its modifier. The switch call gets ttsState.stopAtChapterEnd and
                    // onFinishSwitch.
                    S2_2.b("读完本章停止", t.U_2.a(), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131068);
                    androidx.compose.material3.a_2.a(ttsState.stopAtChapterEnd, (r2.c_2) this.onFinishSwitch, null, null, false, null, null, composer, 0);
                    composer.p(true);
                    F0.J_2 switchHintStyle = ((Z2_2) composer.k(a3_2.a)).l;
                    S2_2.b("开启后本章读完即停止，不自动接下一章。", null, ((J.P_2) composer.k(J.S_2.a)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, switchHintStyle, composer, 6, 0, 65530);
                    // A bottom spacer of the same 24 used for horizontal padding, added before the
                    // column is closed.
                    t.e_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifier, outerPadding));
                    composer.p(true);
                }
                return unit;
            }
            default: {
                t.M_2 padding = (t.M_2) obj;
                M.p_2 composer = (M.p_2) obj2;
                int changed = ((Number) obj3).intValue();
                s2.k_2.f(padding, "padding");
                // Unless changed already has bits 6 set, bit 4 or bit 2 is added depending on
                // composer.f(padding). Example: changed = 16 with f false gives 18, and 18 & 19 is
                // 18, so drawing is skipped if composer.B() is true. With f true it gives 20, 20 &
                // 19 is 16, and the screen is drawn.
                if ((((changed & 6) == 0 ? changed | (composer.f(padding) ? 4 : 2) : changed) & 19) == 18 && composer.B()) {
                    composer.P();
                } else {
                    // The padding from obj is applied first, then vertical scrolling from offset
                    // 0, then a further padding of 20 around the content.
                    Y.q_2 contentModifier = androidx.compose.foundation.layout.a_2.g(Y.q_2.of(androidx.compose.foundation.ScrollKt.verticalScroll(androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.c_2.c, padding), androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false)), 20);
                    t.w_2 columnPolicy = t.u_2.a(t.m_2.c, Y.b_2.q, composer, 6);
                    int columnHash = composer.P;
                    M.l0_2 columnLocals = composer.m();
                    Y.q_2 columnModifier = Y.a_2.d(composer, contentModifier);
                    w0.j_2.d.getClass();
                    w0.n_2 nodeFactory = w0.i_2.b;
                    composer.Y();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.h0();
                    }
                    M.d_2.X(composer, columnPolicy, w0.i_2.e);
                    M.d_2.X(composer, columnLocals, w0.i_2.d);
                    w0.h_2 setKeyHash = w0.i_2.f;
                    if (composer.O || !s2.k_2.a(composer.K(), columnHash)) {
                        HashUtils.updateKeyHash(columnHash, composer, columnHash, setKeyHash);
                    }
                    M.d_2.X(composer, columnModifier, w0.i_2.c);
                    S2_2.b("服务器地址", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, J.B0_2.l(composer).i, composer, 6, 0, 65534);
                    t.e_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifier, 8));
                    // The address is read here for the field and read again below for
                    // normalization.
                    M.a0_2 addressState = (M.a0_2) this.state;
                    String address = (String) addressState.getValue();
                    Y.q_2 fieldModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
                    composer.U(555191696);
                    boolean addressChanged = composer.f(addressState);
                    Object addressChange = composer.K();
                    M.a0_2 messageState = (M.a0_2) this.speedState;
                    M.a0_2 errorState = (M.a0_2) this.serverState;
                    // ActionLambda with tag 3 receives the address, message and error states. Only
                    // the address state is checked when deciding whether to rebuild it.
                    if (addressChanged || addressChange == empty) {
                        addressChange = new ActionLambda(addressState, messageState, errorState, 3);
                        composer.e0(addressChange);
                    }
                    r2.c_2 onAddressChange = (r2.c_2) addressChange;
                    composer.p(false);
                    J.r1_2.a(address, onAddressChange, fieldModifier, false, false, null, null, FieldStyles.hint, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 12583296, 12582912, 0, 8257400);
                    float smallGap = 6;
                    t.e_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifier, smallGap));
                    F0.J_2 hintStyle = J.B0_2.l(composer).l;
                    S2_2.b("默认是经 Cloudflare Tunnel 暴露的 HTTPS 域名。若改用局域网地址，需要把服务端的 READER_HOST 设为 0.0.0.0，并在下方留意识别为明文 HTTP。", null, J.B0_2.k(composer).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 6, 0, 65530);
                    // normalizeServerAddress runs on each draw. A null result hides the warning
                    // and also keeps the connect button disabled.
                    String serverUrl = app.util.ServerAddressKt.normalizeServerAddress((String) addressState.getValue());
                    composer.U(555215059);
                    if (serverUrl != null && A2.v_2.W(serverUrl, "http://", true)) {
                        t.e_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifier, smallGap));
                        S2_2.b("注意：明文 HTTP，流量未加密，仅建议在受信任的局域网使用。", null, J.B0_2.k(composer).w, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, J.B0_2.l(composer).l, composer, 6, 0, 65530);
                    }
                    composer.p(false);
                    float blockGap = 12;
                    t.e_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifier, blockGap));
                    composer.U(555230078);
                    boolean connectAddressChanged = composer.f(addressState);
                    ReaderController controller = (ReaderController) this.onStopClick;
                    // The connect handler is rebuilt when the address, controller or connection
                    // check reports a change. The message, error and loading states are captured
                    // but not checked.
                    boolean connectControllerChanged = connectAddressChanged | composer.h(controller);
                    ConnectionManager connection = (ConnectionManager) this.onPrevClick;
                    boolean connectChanged = connectControllerChanged | composer.h(connection);
                    Object connectClick = composer.K();
                    M.a0_2 loadingState = (M.a0_2) this.voiceState;
                    if (connectChanged || connectClick == empty) {
                        connectClick = new SettingsLambda(controller, addressState, errorState, messageState, connection, loadingState);
                        composer.e0(connectClick);
                    }
                    r2.a_2 onConnectClick = (r2.a_2) connectClick;
                    composer.p(false);
                    // Connect stays disabled while serverUrl is null or loadingState holds true.
                    // The button content comes from ImportButtonLabel with tag 1 over the same
                    // loading state.
                    J.B0_2.b(onConnectClick, null, serverUrl != null && !(Boolean) loadingState.getValue(), null, null, null, null, null, null, U.f_2.b(-342784388, new ImportButtonLabel(loadingState, 1), composer), composer, 805306368, 506);
                    composer.U(555283788);
                    // The status line appears only when A2.o_2.i0 returns false for the message.
                    // errorState then picks the .w color over .a.
                    if (!A2.o_2.i0((String) messageState.getValue())) {
                        t.e_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifier, blockGap));
                        String message = (String) messageState.getValue();
                        long messageColor;
                        if ((Boolean) errorState.getValue()) {
                            composer.U(555289851);
                            messageColor = J.B0_2.k(composer).w;
                        } else {
                            composer.U(555291037);
                            messageColor = J.B0_2.k(composer).a;
                        }
                        composer.p(false);
                        S2_2.b(message, null, messageColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, J.B0_2.l(composer).k, composer, 0, 0, 65530);
                    }
                    composer.p(false);
                    // countState's value is read as a Number and passed as an int to
                    // counterSection, together with the launcher and controller handlers.
                    int count = ((Number) ((M.a0_2) this.timerState).getValue()).intValue();
                    composer.U(555297660);
                    d.f_2 launcher = (d.f_2) this.onToggleClick;
                    boolean launcherChanged = composer.h(launcher);
                    Object launchClick = composer.K();
                    // MimeTypesSetter with tag 1 over the launcher, rebuilt only when the launcher
                    // check reports a change.
                    if (launcherChanged || launchClick == empty) {
                        launchClick = new MimeTypesSetter(launcher, 1);
                        composer.e0(launchClick);
                    }
                    r2.a_2 onLaunchClick = (r2.a_2) launchClick;
                    composer.p(false);
                    composer.U(555301769);
                    boolean actionChanged = composer.h(controller) | composer.h(connection);
                    Object actionClick = composer.K();
                    if (actionChanged || actionClick == empty) {
                        // ReaderActionLambda with tag 6 over the controller and connection,
                        // rebuilt when either check reports a change.
                        actionClick = new ReaderActionLambda(controller, 6, connection);
                        composer.e0(actionClick);
                    }
                    r2.a_2 onActionClick = (r2.a_2) actionClick;
                    composer.p(false);
                    ReaderScreens.counterSection(count, onLaunchClick, onActionClick, composer, 0);
                    M.U0_2 settingsState = (M.a0_2) this.onFinishSwitch;
                    // ReaderSettings is read twice from the same state, once for offlineMode and
                    // once for appTheme.
                    boolean switchEnabled = ((ReaderSettings) settingsState.getValue()).offlineMode;
                    composer.U(555307418);
                    boolean switchChanged = composer.h(controller) | composer.h(connection);
                    Object switchToggle = composer.K();
                    if (switchChanged || switchToggle == empty) {
                        // SettingsToggleLambda with tag 0 serves the offline switch and tag 1 the
                        // theme section. Both capture the same controller and connection.
                        switchToggle = new SettingsToggleLambda(controller, connection, 0);
                        composer.e0(switchToggle);
                    }
                    r2.c_2 onSwitchToggle = (r2.c_2) switchToggle;
                    composer.p(false);
                    ReaderScreens.switchSection(switchEnabled, onSwitchToggle, composer, 0);
                    AppTheme theme = ((ReaderSettings) settingsState.getValue()).appTheme;
                    composer.U(555313367);
                    boolean themeChanged = composer.h(controller) | composer.h(connection);
                    Object themeSelect = composer.K();
                    if (themeChanged || themeSelect == empty) {
                        themeSelect = new SettingsToggleLambda(controller, connection, 1);
                        composer.e0(themeSelect);
                    }
                    r2.c_2 onThemeSelect = (r2.c_2) themeSelect;
                    composer.p(false);
                    ReaderScreens.themeSection(theme, onThemeSelect, composer, 0);
                    ConnectionState connectionState = connection.state;
                    // The task bar gets the ChapterTask stored in the onNextClick field and the
                    // connection manager's current state.
                    TaskBarKt.taskBar((ChapterTask) this.onNextClick, connectionState, composer, 0);
                    composer.p(true);
                }
                return unit;
            }
        }
    }
}
