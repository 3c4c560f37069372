/*
 * Renders the reader-settings sheet into a vertically scrolling column, reading every shown value
 * from state.settings and reporting user changes only through the callbacks passed to the
 * constructor. The body runs in a fixed order: font-size and line-height sliders, reading-mode
 * chips, a prefetch slider, the direct-fetch and volume-key rows, a brightness slider with hints,
 * repair and source buttons shown only for an online first chapter, then theme chips. Each row or
 * column node is opened with startNode and closed by a matching endGroup(true), and every
 * startGroup has an endGroup(false), so adding or moving a step must keep those pairs balanced.
 */
package app.reader.ui;

import actions.SelectAction;
import androidx.compose.foundation.layout.SizeKt;
import composable.ComposableBlocks;
import foundation.Arrangements;
import foundation.ColumnContentScope;
import foundation.ColumnMeasure;
import foundation.ColumnPolicy;
import foundation.HorizontalArrangement;
import foundation.RowMeasure;
import foundation.RowPolicy;
import foundation.RowWeights;
import foundation.SpacedArrangement;
import foundation.Spacers;
import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import material.ColorLocals;
import material.ColorPalette;
import material.SliderComposables;
import material.SurfaceComposables;
import material.TextComposables;
import material.ThemeAccess;
import node.NodeFactory;
import node.NodeOps;
import node.NodeSetter;
import reader.ReadingMode;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;
import runtime.ComposeContext;
import runtime.ComposeRuntime;
import runtime.LocalValues;
import app.ui.ReaderScreens;
import app.reader.settings.ReaderSettings;
import shape.RoundedShape;
import shape.Shapes;
import app.galverex.ChapterRef;
import text.TextStyleSpec;
import theme.ReaderTheme;
import ui.Alignments;
import ui.ModifierRoot;
import ui.Modifiers;
import ui.UiModifier;
import ui.VerticalAlignment;
import units.TextUnits;
import util.ComposeHelpers;
import widgets.SettingsComposables;

// Content of the reader settings bottom sheet.
public final class ReaderSettingsSheet implements Function3 {
    /**
     * Read again on each invocation; the sheet never writes to it, so sliders and chips show a new
     * value only once a later invocation sees updated settings.
     */
    public final ReaderUiState state;
    /**
     * The font, line-height and preload callbacks are wrapped in remembered ForwardingConsumer
     * objects. Brightness goes to its slider unwrapped, the two toggle callbacks are passed along
     * with their setting values, and the flip-mode and theme callbacks are wrapped per entry in
     * SelectAction.
     */
    public final Function1 onFontChanged;
    public final Function1 onLineHeightChanged;
    public final Function1 onPreloadChanged;
    public final Function1 onBrightnessChanged;
    public final Function0 onRepairClick;
    public final Function0 onSourceClick;
    public final Function1 onFlipModeChanged;
    public final Function1 onDirectFetchToggle;
    public final Function1 onVolumeKeyFlipToggle;
    public final Function1 onThemeModeChanged;

    /**
     * Stores the arguments as given, without null checks.
     */
    public ReaderSettingsSheet(ReaderUiState state,
                               Function1 onFontChanged,
                               Function1 onLineHeightChanged,
                               Function1 onPreloadChanged,
                               Function1 onBrightnessChanged,
                               Function0 onRepairClick,
                               Function0 onSourceClick,
                               Function1 onFlipModeChanged,
                               Function1 onDirectFetchToggle,
                               Function1 onVolumeKeyFlipToggle,
                               Function1 onThemeModeChanged) {
        this.state = state;
        this.onFontChanged = onFontChanged;
        this.onLineHeightChanged = onLineHeightChanged;
        this.onPreloadChanged = onPreloadChanged;
        this.onBrightnessChanged = onBrightnessChanged;
        this.onRepairClick = onRepairClick;
        this.onSourceClick = onSourceClick;
        this.onFlipModeChanged = onFlipModeChanged;
        this.onDirectFetchToggle = onDirectFetchToggle;
        this.onVolumeKeyFlipToggle = onVolumeKeyFlipToggle;
        this.onThemeModeChanged = onThemeModeChanged;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        ColumnContentScope columnScope = (ColumnContentScope) scope;
        ComposeContext c = (ComposeContext) composer;
        // Compose passes the change flags as a boxed number.
        int changedFlags = ((Number) changed).intValue();
        Intrinsics.checkNotNullParameter(columnScope, "$this$ModalBottomSheet");
        // When the flag test matches and the composer reports it may skip, the previous output is
        // kept and none of the body below runs.
        if ((changedFlags & 0x11) == 16 && c.isSkipping()) {
            c.skipToGroupEnd();
        } else {
            ModifierRoot modifier = ModifierRoot.INSTANCE;
            // The scroll state comes from rememberScrollState, so the scroll position survives
            // recomposition of the sheet.
            UiModifier scrolled = ReaderScreens.verticalScroll(SizeKt.fillMaxWidth(modifier, 1.0F), ReaderScreens.rememberScrollState(c));
            // horizontalPadding is also the height of the closing spacer at the bottom, and gap is
            // reused for several spacers between rows.
            float horizontalPadding = 24;
            float gap = 12;
            UiModifier padded = androidx.compose.foundation.layout.a_2.h(scrolled, horizontalPadding, gap);
            HorizontalArrangement startArrangement = Arrangements.start;
            // Column children stack from the top and align to the start edge.
            ColumnPolicy columnPolicy = ColumnMeasure.columnMeasurePolicy(Arrangements.top, Alignments.start, c, 0);
            int columnKeyHash = c.compoundKeyHash;
            LocalValues columnLocals = c.currentLocals();
            UiModifier columnModifier = Modifiers.materialize(c, padded);
            NodeFactory factory = NodeOps.constructor;
            // Opens the column node that the final endGroup(true) closes. It is created through
            // the factory on first composition and reused afterwards.
            c.startNode();
            if (c.inserting) {
                c.createNode(factory);
            } else {
                c.useNode();
            }
            NodeSetter setMeasurePolicy = NodeOps.setMeasurePolicy;
            ComposeRuntime.setNodeValue(c, columnPolicy, setMeasurePolicy);
            NodeSetter setLocals = NodeOps.setLocalMap;
            ComposeRuntime.setNodeValue(c, columnLocals, setLocals);
            NodeSetter setKeyHash = NodeOps.setCompositeKeyHash;
            // The key hash is pushed only when the node is new or the remembered hash differs,
            // which avoids a redundant update on every recomposition.
            if (c.inserting || !Intrinsics.areEqual(c.rememberedValue(), columnKeyHash)) {
                ComposeHelpers.applyCompositeKeyHash(columnKeyHash, c, columnKeyHash, setKeyHash);
            }
            NodeSetter setModifier = NodeOps.setModifier;
            ComposeRuntime.setNodeValue(c, columnModifier, setModifier);
            ReaderUiState state = this.state;
            // The label combines the current font size with a fixed prefix and a "px" suffix
            // through labelWithValue.
            String fontLabel = ComposeHelpers.labelWithValue(state.settings.fontSize, "\u5b57\u53f7  ", "px");
            TextComposables.Text(fontLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070);
            ReaderSettings settings = state.settings;
            float fontSize = settings.fontSize;
            // The remember pattern: a new ForwardingConsumer is built only when onFontChanged
            // differs from last time or the slot is still empty. Otherwise the slider gets the
            // same callback object again.
            c.startGroup(616735526);
            Function1 onFont = onFontChanged;
            boolean fontChanged = c.changed(onFont);
            Object fontCallback = c.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (fontChanged || fontCallback == empty) {
                fontCallback = new ForwardingConsumer(1, onFont);
                c.updateRememberedValue(fontCallback);
            }
            Function1 onFontValue = (Function1) fontCallback;
            c.endGroup(false);
            // The font slider spans 14 to 30.
            ClosedFloatingPointRange fontRange = RangesKt.rangeTo(14.0F, 30.0F);
            // This array is filled only after the font slider is emitted and is read solely by the
            // line-height label below.
            Object[] formatArgs = new Object[1];
            SliderComposables.Slider(fontSize, onFontValue, null, false, fontRange, 0, null, null, null, c, 0, 492);
            Spacers.Spacer(c, androidx.compose.foundation.layout.c_2.e(modifier, gap));
            formatArgs[0] = settings.lineHeight;
            // String.format uses the default locale, so a line height of 1.8 shows as "1.8" in
            // most locales but "1,8" where a comma is the decimal mark.
            TextComposables.Text("\u884c\u8ddd  ".concat(String.format("%.1f", Arrays.copyOf(formatArgs, 1))), null, 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070);
            c.startGroup(616745248);
            Function1 onLineHeight = onLineHeightChanged;
            boolean lineChanged = c.changed(onLineHeight);
            Object lineCallback = c.rememberedValue();
            if (lineChanged || lineCallback == empty) {
                lineCallback = new ForwardingConsumer(2, onLineHeight);
                c.updateRememberedValue(lineCallback);
            }
            Function1 onLineValue = (Function1) lineCallback;
            c.endGroup(false);
            // The line-height slider spans 1.4 to 2.6 and, like the font slider, passes 0 in the
            // steps position.
            ClosedFloatingPointRange lineRange = RangesKt.rangeTo(1.4F, 2.6F);
            SliderComposables.Slider(settings.lineHeight, onLineValue, null, false, lineRange, 0, null, null, null, c, 0, 492);
            float sectionGap = 16;
            Spacers.Spacer(c, androidx.compose.foundation.layout.c_2.e(modifier, sectionGap));
            TextComposables.Text("\u7ffb\u9875\u65b9\u5f0f", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, c, 6, 0, 131070);
            float smallGap = 8;
            Spacers.Spacer(c, androidx.compose.foundation.layout.c_2.e(modifier, smallGap));
            SpacedArrangement spaced = Arrangements.spacedBy(smallGap);
            VerticalAlignment top = Alignments.top;
            // Reading-mode chips sit in a row spaced by smallGap and aligned to the top.
            RowPolicy modeRowPolicy = RowMeasure.rowMeasurePolicy(spaced, top, c, 6);
            int modeRowKeyHash = c.compoundKeyHash;
            LocalValues modeRowLocals = c.currentLocals();
            UiModifier modeRowModifier = Modifiers.materialize(c, modifier);
            c.startNode();
            if (c.inserting) {
                c.createNode(factory);
            } else {
                c.useNode();
            }
            ComposeRuntime.setNodeValue(c, modeRowPolicy, setMeasurePolicy);
            ComposeRuntime.setNodeValue(c, modeRowLocals, setLocals);
            if (c.inserting || !Intrinsics.areEqual(c.rememberedValue(), modeRowKeyHash)) {
                ComposeHelpers.applyCompositeKeyHash(modeRowKeyHash, c, modeRowKeyHash, setKeyHash);
            }
            ComposeRuntime.setNodeValue(c, modeRowModifier, setModifier);
            c.startGroup(1190842742);
            // Only ordinals 0 and 1 have labels. A ReadingMode with a third entry would make this
            // loop throw NoWhenBranchMatchedException, so a new mode needs a label here.
            for (ReadingMode mode : (Iterable<ReadingMode>) ReadingMode.getEntries()) {
                int ordinal = mode.ordinal();
                String label;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    label = "\u4e0a\u4e0b\u6eda\u52a8";
                } else {
                    label = "\u5de6\u53f3\u7ffb\u9875";
                }
                c.startGroup(-2048932063);
                Function1 onFlip = this.onFlipModeChanged;
                // The non-short-circuit | makes both changed calls run on every pass, so the
                // composer records both the callback and the mode each time.
                boolean flipChanged = c.changed(onFlip) | c.changed(mode);
                Object flipAction = c.rememberedValue();
                if (flipChanged || flipAction == empty) {
                    flipAction = new SelectAction(onFlip, 3, mode);
                    c.updateRememberedValue(flipAction);
                }
                Function0 onSelect = (Function0) flipAction;
                c.endGroup(false);
                RoundedShape shape = Shapes.rounded(smallGap);
                long chipColor;
                // The chip matching settings.readingMode takes the palette's accent colour and the
                // rest take muted. Each branch sits in its own keyed group.
                if (settings.readingMode == mode) {
                    c.startGroup(907805302);
                    chipColor = ((ColorPalette) c.consume(ColorLocals.palette)).accent;
                    c.endGroup(false);
                } else {
                    c.startGroup(907908408);
                    chipColor = ((ColorPalette) c.consume(ColorLocals.palette)).muted;
                    c.endGroup(false);
                }
                SurfaceComposables.ClickableSurface(onSelect, null, false, shape, chipColor, 0L, 0.0F, null, null,
                        ComposableBlocks.remember(749961246, new LabelTextContent(label, 0), c), c, 0, 998);
            }
            c.endGroup(false);
            // Closes the reading-mode row node opened before the loop; the endGroup(false) just
            // before it closes the loop's group.
            c.endGroup(true);
            Spacers.Spacer(c, androidx.compose.foundation.layout.c_2.e(modifier, sectionGap));
            // The label shows prefetchLookahead followed by a fixed suffix.
            TextComposables.Text(ComposeHelpers.labelWithValue(settings.prefetchLookahead, "\u9884\u53d6\u540e\u7eed\u7ae0\u8282  ", " \u7ae0"), null, 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070);
            TextStyleSpec prefetchHintStyle = ThemeAccess.typography(c).caption;
            TextComposables.Text("\u9605\u8bfb\u65f6\u540e\u53f0\u9884\u53d6\uff0c\u7ffb\u5230\u4e0b\u4e00\u7ae0\u65e0\u9700\u7b49\u5f85\u670d\u52a1\u5668\u6293\u53d6\u3002\u8bbe\u4e3a 0 \u53ef\u5173\u95ed\u3002",
                    null, ThemeAccess.colors(c).hint, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, prefetchHintStyle, c, 6, 0,
                    65530);
            float prefetchCount = settings.prefetchLookahead;
            c.startGroup(616799558);
            Function1 onPreload = onPreloadChanged;
            boolean preloadChanged = c.changed(onPreload);
            Object preloadCallback = c.rememberedValue();
            if (preloadChanged || preloadCallback == empty) {
                preloadCallback = new ForwardingConsumer(3, onPreload);
                c.updateRememberedValue(preloadCallback);
            }
            Function1 onPreloadValue = (Function1) preloadCallback;
            c.endGroup(false);
            // With 4 passed in the steps position over the 0 to 5 range, the slider snaps to the
            // whole numbers 0, 1, 2, 3, 4 and 5, while the other sliders pass 0 there.
            SliderComposables.Slider(prefetchCount, onPreloadValue, null, false, RangesKt.rangeTo(0.0F, 5.0F), 4, null, null, null, c, 196608, 460);
            Spacers.Spacer(c, androidx.compose.foundation.layout.c_2.e(modifier, sectionGap));
            VerticalAlignment centerVertically = Alignments.centerVertically;
            HorizontalArrangement rowStart = Arrangements.start;
            // Row for the direct-fetch setting: start-arranged and centred vertically, reusing the
            // column's node setters under row-named locals.
            RowPolicy directFetchPolicy = RowMeasure.rowMeasurePolicy(Arrangements.start, centerVertically, c, 48);
            int directFetchKeyHash = c.compoundKeyHash;
            LocalValues directFetchLocals = c.currentLocals();
            UiModifier directFetchModifier = Modifiers.materialize(c, modifier);
            NodeFactory rowFactory = NodeOps.constructor;
            c.startNode();
            if (c.inserting) {
                c.createNode(rowFactory);
            } else {
                c.useNode();
            }
            NodeSetter rowSetMeasurePolicy = NodeOps.setMeasurePolicy;
            ComposeRuntime.setNodeValue(c, directFetchPolicy, rowSetMeasurePolicy);
            NodeSetter rowSetLocals = NodeOps.setLocalMap;
            ComposeRuntime.setNodeValue(c, directFetchLocals, rowSetLocals);
            NodeSetter rowSetKeyHash = NodeOps.setCompositeKeyHash;
            if (c.inserting || !Intrinsics.areEqual(c.rememberedValue(), directFetchKeyHash)) {
                ComposeHelpers.applyCompositeKeyHash(directFetchKeyHash, c, directFetchKeyHash, rowSetKeyHash);
            }
            NodeSetter rowSetModifier = NodeOps.setModifier;
            ComposeRuntime.setNodeValue(c, directFetchModifier, rowSetModifier);
            TextComposables.Text("\u7aef\u4fa7\u76f4\u53d6", RowWeights.weighted(), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, c, 6, 0, 131068);
            // The current directFetch value and onDirectFetchToggle are passed along unchanged, so
            // what the control shows depends on state being updated elsewhere.
            androidx.compose.material3.a_2.a(settings.directFetch, onDirectFetchToggle, null, null, true, null, null, c, 0);
            // Closes the direct-fetch row node.
            c.endGroup(true);
            Spacers.Spacer(c, androidx.compose.foundation.layout.c_2.e(modifier, gap));
            UiModifier volumeRowFill = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
            // The volume-key row spreads its children with spaceBetween and centres them
            // vertically.
            RowPolicy volumeRowPolicy = RowMeasure.rowMeasurePolicy(Arrangements.spaceBetween, centerVertically, c, 54);
            int volumeRowKeyHash = c.compoundKeyHash;
            LocalValues volumeRowLocals = c.currentLocals();
            UiModifier volumeRowModifier = Modifiers.materialize(c, volumeRowFill);
            c.startNode();
            if (c.inserting) {
                c.createNode(rowFactory);
            } else {
                c.useNode();
            }
            ComposeRuntime.setNodeValue(c, volumeRowPolicy, rowSetMeasurePolicy);
            ComposeRuntime.setNodeValue(c, volumeRowLocals, rowSetLocals);
            if (c.inserting || !Intrinsics.areEqual(c.rememberedValue(), volumeRowKeyHash)) {
                ComposeHelpers.applyCompositeKeyHash(volumeRowKeyHash, c, volumeRowKeyHash, rowSetKeyHash);
            }
            ComposeRuntime.setNodeValue(c, volumeRowModifier, rowSetModifier);
            TextComposables.Text("\u97f3\u91cf\u952e\u7ffb\u9875", null, 0L, TextUnits.sp(14), null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, c, 3078, 0, 131062);
            androidx.compose.material3.a_2.a(settings.volumeKeyPaging, onVolumeKeyFlipToggle, null, null, true, null, null, c, 0);
            // Closes the volume-key row node.
            c.endGroup(true);
            Spacers.Spacer(c, androidx.compose.foundation.layout.c_2.e(modifier, 4));
            TextStyleSpec volumeHintStyle = ThemeAccess.typography(c).caption;
            TextComposables.Text("\u97f3\u91cf\u51cf = \u4e0b\u4e00\u9875\uff0c\u97f3\u91cf\u52a0 = \u4e0a\u4e00\u9875", null,
                    ThemeAccess.colors(c).hint, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, volumeHintStyle, c, 6, 0,
                    65530);
            Spacers.Spacer(c, androidx.compose.foundation.layout.c_2.e(modifier, gap));
            TextComposables.Text("\u4eae\u5ea6", null, 0L, TextUnits.sp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, c, 3078, 0, 131062);
            float brightness = settings.readerBrightness;
            // Brightness is limited to 0.15 to 1.0, and onBrightnessChanged reaches the slider
            // without a remembered wrapper.
            ClosedFloatingPointRange brightnessRange = RangesKt.rangeTo(0.15F, 1.0F);
            SliderComposables.Slider(brightness, onBrightnessChanged, null, false, brightnessRange, 0, null, null, null, c, 0, 492);
            TextStyleSpec brightnessHintStyle = ThemeAccess.typography(c).caption;
            TextComposables.Text("\u72ec\u7acb\u4e8e\u7cfb\u7edf\u4eae\u5ea6\uff0c\u53ea\u538b\u6697\u9605\u8bfb\u5185\u5bb9", null,
                    ThemeAccess.colors(c).hint, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, brightnessHintStyle, c, 6, 0,
                    65530);
            TextStyleSpec directFetchHintStyle = ThemeAccess.typography(c).caption;
            TextComposables.Text("\u7b80\u5355\u4e66\u6e90\u7531\u624b\u673a\u76f4\u8fde\u4e66\u6e90\u7ad9\u6293\u6b63\u6587\uff08\u66f4\u5feb\u3001\u66f4\u7701\u670d\u52a1\u5668\u6d41\u91cf\uff09\uff0c\u5931\u8d25\u81ea\u52a8\u56de\u9000\u670d\u52a1\u5668\u3002",
                    null, ThemeAccess.colors(c).hint, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, directFetchHintStyle, c, 6,
                    0, 65530);
            // The group around the optional buttons keeps the slots that follow in place whether
            // or not the buttons appear.
            c.startGroup(616849673);
            ChapterRef chapterRef = (ChapterRef) kotlin.collections.CollectionsKt.firstOrNull(state.chapters);
            // The buttons show only when the first chapter exists and is marked online; an empty
            // chapter list or an offline first chapter hides both.
            if (chapterRef != null && chapterRef.online) {
                Spacers.Spacer(c, androidx.compose.foundation.layout.c_2.e(modifier, sectionGap));
                SettingsComposables.ActionButton("\u4fee\u590d\u5f53\u524d\u7ae0\uff08\u4ece\u5176\u4ed6\u4e66\u6e90\u83b7\u53d6\uff09", onRepairClick, c,
                        6);
                Spacers.Spacer(c, androidx.compose.foundation.layout.c_2.e(modifier, smallGap));
                SettingsComposables.ActionButton("\u6362\u6e90\uff08\u5217\u51fa\u5019\u9009\u4e66\u6e90\u5e76\u6d4b\u901f\uff09", this.onSourceClick, c,
                        6);
            }
            // Closes the optional-button group on both paths, including when the buttons were
            // skipped.
            c.endGroup(false);
            Spacers.Spacer(c, androidx.compose.foundation.layout.c_2.e(modifier, sectionGap));
            TextComposables.Text("\u9605\u8bfb\u80cc\u666f", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, c, 6, 0, 131070);
            TextStyleSpec backgroundHintStyle = ThemeAccess.typography(c).caption;
            TextComposables.Text("\u4ec5\u9605\u8bfb\u9875\u751f\u6548\uff1b\u754c\u9762\u914d\u8272\u5728\u8bbe\u7f6e\u9875\u7684\u300c\u5916\u89c2\u300d\u91cc\u8c03\u3002",
                    null, ThemeAccess.colors(c).hint, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, backgroundHintStyle, c, 6,
                    0, 65530);
            Spacers.Spacer(c, androidx.compose.foundation.layout.c_2.e(modifier, smallGap));
            // Theme chips use the same spaced, top-aligned row layout as the reading-mode chips.
            RowPolicy backgroundRowPolicy = RowMeasure.rowMeasurePolicy(Arrangements.spacedBy(smallGap), top, c, 6);
            int backgroundRowKeyHash = c.compoundKeyHash;
            LocalValues backgroundRowLocals = c.currentLocals();
            UiModifier backgroundRowModifier = Modifiers.materialize(c, modifier);
            c.startNode();
            if (c.inserting) {
                c.createNode(rowFactory);
            } else {
                c.useNode();
            }
            ComposeRuntime.setNodeValue(c, backgroundRowPolicy, rowSetMeasurePolicy);
            ComposeRuntime.setNodeValue(c, backgroundRowLocals, rowSetLocals);
            if (c.inserting || !Intrinsics.areEqual(c.rememberedValue(), backgroundRowKeyHash)) {
                ComposeHelpers.applyCompositeKeyHash(backgroundRowKeyHash, c, backgroundRowKeyHash, rowSetKeyHash);
            }
            ComposeRuntime.setNodeValue(c, backgroundRowModifier, rowSetModifier);
            c.startGroup(1190961511);
            // Ordinals 0 through 3 each have a label; any further ReaderTheme entry throws
            // NoWhenBranchMatchedException.
            for (ReaderTheme themeMode : (Iterable<ReaderTheme>) ReaderTheme.getEntries()) {
                int ordinal = themeMode.ordinal();
                String label;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                throw new kotlin.NoWhenBranchMatchedException();
                            }
                            label = "\u62a4\u773c";
                        } else {
                            label = "\u6df1\u8272";
                        }
                    } else {
                        label = "\u6d45\u8272";
                    }
                } else {
                    label = "\u8ddf\u968f\u4e3b\u9898";
                }
                c.startGroup(-2048806437);
                Function1 onTheme = this.onThemeModeChanged;
                boolean themeChanged = c.changed(onTheme) | c.changed(themeMode);
                Object themeAction = c.rememberedValue();
                if (themeChanged || themeAction == empty) {
                    // Selector 4 here versus 3 for the reading-mode chips lets SelectAction tell
                    // the two chip groups apart.
                    themeAction = new SelectAction(onTheme, 4, themeMode);
                    c.updateRememberedValue(themeAction);
                }
                Function0 onSelect = (Function0) themeAction;
                c.endGroup(false);
                RoundedShape shape = Shapes.rounded(smallGap);
                long chipColor;
                // The chip matching settings.theme is highlighted. The branch keys are
                // distinct from the page-turn chips above.
                if (settings.theme == themeMode) {
                    c.startGroup(911687990);
                    chipColor = ((ColorPalette) c.consume(ColorLocals.palette)).accent;
                    c.endGroup(false);
                } else {
                    c.startGroup(911791096);
                    chipColor = ((ColorPalette) c.consume(ColorLocals.palette)).muted;
                    c.endGroup(false);
                }
                // Each chip's label block is remembered under its own key, built from
                // LabelTextContent with the theme variant 1; the reading-mode chips use 0.
                SurfaceComposables.ClickableSurface(onSelect, null, false, shape, chipColor, 0L, 0.0F, null, null,
                        ComposableBlocks.remember(47770449, new LabelTextContent(label, 1), c), c, 0, 998);
            }
            c.endGroup(false);
            // Closes the theme row node.
            c.endGroup(true);
            // Bottom padding reuses horizontalPadding, 24.
            Spacers.Spacer(c, androidx.compose.foundation.layout.c_2.e(modifier, horizontalPadding));
            // Closes the outer column node opened at the start of the body.
            c.endGroup(true);
        }
        // Both the skipped and the rendered path return Unit.
        return Unit.INSTANCE;
    }
}
