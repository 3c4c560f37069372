/*
 * Builds the seven entries of the reader's overflow dropdown as a composable lambda that
 * ReaderTopBarContent hands to its dropdown. For each entry, invoke gets an icon, builds the
 * vector path on first use and keeps it in a static cache. It wraps the matching callback in a
 * DismissMenuAction that clears the shared $expanded state before calling it. It then passes the
 * label, icon, theme and that action to ReaderScreens.ErrorView. Entries run in a fixed order from
 * bookmark to repair, and each gives DismissMenuAction its own index from 0 to 6.
 */
package app.reader.ui;

import app.ui.ReaderScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class CacheDropdownContent implements Function3 {
    public final c2.b_2 $theme;
    public final Function0 $onBookmark;
    public final Function0 $onDownload;
    public final Function0 $onSearch;
    public final Function0 $onSettings;
    public final Function0 $onLayout;
    public final Function0 $onSwap;
    public final Function0 $onRepair;
    /**
     * The same state object that ReaderTopBarContent reads to decide the dropdown's open argument;
     * every DismissMenuAction built here receives it and passes it to ReaderScreens.setPendingFlag
     * with false.
     */
    public final M.a0_2 $expanded;

    /**
     * Callbacks bind by position. ReaderTopBarContent passes its own fields, named for the same
     * items, in this order.
     */
    public CacheDropdownContent(c2.b_2 readerTheme, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function0 function07, M.a0_2 expanded) {
        this.$theme = readerTheme;
        this.$onBookmark = function0;
        this.$onDownload = function02;
        this.$onSearch = function03;
        this.$onSettings = function04;
        this.$onLayout = function05;
        this.$onSwap = function06;
        this.$onRepair = function07;
        this.$expanded = expanded;
    }

    @Override // r2.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        t.x_2 DropdownMenu = (t.x_2) obj;
        M.p_2 composer2 = (M.p_2) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(DropdownMenu, "$this$DropdownMenu");
        // When the mask's low bits equal 16 and composer2.B() is true, only composer2.P() runs and
        // no entry is emitted. Otherwise all seven entries are emitted in order.
        if ((intValue & 17) == 16 && composer2.B()) {
            composer2.P();
        } else {
            // The icon is cached in a static field that starts out null, so the path below is
            // built only on the first call and stored back. Later calls reuse the stored
            // ImageVector instead of rebuilding it.
            androidx.compose.ui.graphics.vector.ImageVector icon = u2.a_2.a;
            if (icon == null) {
                l0.d_2 builder = new l0.d_2("Filled.BookmarkAdded", false);
                int vectorDefault = l0.y_2.a;
                f0.S_2 brush = new f0.S_2(f0.u_2.b);
                M.T0 pathBuilder = new M.T0(2, false);
                pathBuilder.k(19.0f, 21.0f);
                pathBuilder.j(-7.0f, -3.0f);
                pathBuilder.j(-7.0f, 3.0f);
                pathBuilder.o(5.0f);
                pathBuilder.f(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f);
                pathBuilder.j(7.0f, 0.0f);
                pathBuilder.f(-0.63f, 0.84f, -1.0f, 1.87f, -1.0f, 3.0f);
                pathBuilder.f(0.0f, 2.76f, 2.24f, 5.0f, 5.0f, 5.0f);
                pathBuilder.f(0.34f, 0.0f, 0.68f, -0.03f, 1.0f, -0.1f);
                pathBuilder.o(21.0f);
                pathBuilder.d();
                pathBuilder.k(17.83f, 9.0f);
                pathBuilder.i(15.0f, 6.17f);
                pathBuilder.j(1.41f, -1.41f);
                pathBuilder.j(1.41f, 1.41f);
                pathBuilder.j(3.54f, -3.54f);
                pathBuilder.j(1.41f, 1.41f);
                pathBuilder.i(17.83f, 9.0f);
                pathBuilder.d();
                // The finished path list from pathBuilder.e and the solid brush go to l0.d_2.a
                // before the image is taken from builder.b(); the five built icons all follow this
                // same sequence.
                l0.d_2.a(builder, pathBuilder.e, brush);
                icon = builder.b();
                u2.a_2.a = icon;
            }
            composer2.U(457724431);
            Function0 function0 = this.$onBookmark;
            // The DismissMenuAction is rebuilt only when composer2.f(function0) is true or the
            // value read back from composer2.K() is the marker M.l_2.a. Otherwise the earlier
            // instance is reused, so an unchanged callback keeps the same action object.
            boolean changed = composer2.f(function0);
            Object obj4 = composer2.K();
            M.U_2 empty = M.l_2.a;
            M.a0_2 expanded$delegate = this.$expanded;
            if (changed || obj4 == empty) {
                // Index 0; the index only selects a switch case in DismissMenuAction, and all
                // cases there run the same steps.
                obj4 = new DismissMenuAction(function0, expanded$delegate, 0);
                composer2.e0(obj4);
            }
            Function0 function02 = (Function0) obj4;
            composer2.p(false);
            c2.b_2 theme = this.$theme;
            // Every entry passes the same trailing 6 and the same theme, so entries differ only in
            // label, icon and action.
            ReaderScreens.ErrorView("书签与划线", icon, theme, function02, composer2, 6);
            // The download icon is written to its cache field and to the local in one chained
            // assignment, unlike the bookmark icon, which is assigned in two steps.
            androidx.compose.ui.graphics.vector.ImageVector DownloadIcon = c3.d_2.b;
            if (DownloadIcon == null) {
                l0.d_2 builder = new l0.d_2("Filled.Download", false);
                int vectorDefault = l0.y_2.a;
                f0.S_2 brush = new f0.S_2(f0.u_2.b);
                M.T0 pathBuilder = new M.T0(2, false);
                pathBuilder.k(5.0f, 20.0f);
                pathBuilder.h(14.0f);
                pathBuilder.p(-2.0f);
                pathBuilder.g(5.0f);
                pathBuilder.o(20.0f);
                pathBuilder.d();
                pathBuilder.k(19.0f, 9.0f);
                pathBuilder.h(-4.0f);
                pathBuilder.o(3.0f);
                pathBuilder.g(9.0f);
                pathBuilder.p(6.0f);
                pathBuilder.g(5.0f);
                pathBuilder.j(7.0f, 7.0f);
                pathBuilder.i(19.0f, 9.0f);
                pathBuilder.d();
                l0.d_2.a(builder, pathBuilder.e, brush);
                DownloadIcon = c3.d_2.b = builder.b();
            }
            composer2.U(457728247);
            // $onDownload is filled by ReaderTopBarContent from its $onCache field, so this entry
            // triggers the caching callback.
            Function0 function03 = this.$onDownload;
            boolean changed2 = composer2.f(function03);
            Object obj5 = composer2.K();
            if (changed2 || obj5 == empty) {
                obj5 = new DismissMenuAction(function03, expanded$delegate, 1);
                composer2.e0(obj5);
            }
            Function0 function04 = (Function0) obj5;
            composer2.p(false);
            ReaderScreens.ErrorView("缓存整本（离线阅读）", DownloadIcon, theme, function04, composer2, 6);
            // The search and layout icons come from c3.d_2.x() and c3.l_2.w() rather than a cache
            // checked here, so only five of the seven entries build paths in this method.
            androidx.compose.ui.graphics.vector.ImageVector face = c3.d_2.x();
            composer2.U(457733964);
            Function0 function05 = this.$onSearch;
            boolean changed3 = composer2.f(function05);
            Object obj6 = composer2.K();
            if (changed3 || obj6 == empty) {
                obj6 = new DismissMenuAction(function05, expanded$delegate, 2);
                composer2.e0(obj6);
            }
            Function0 function06 = (Function0) obj6;
            composer2.p(false);
            ReaderScreens.ErrorView("书内搜索", face, theme, function06, composer2, 6);
            // Icon for the settings entry, whose action wraps $onSettings; ReaderTopBarContent
            // fills that field from its $onListenSettings.
            androidx.compose.ui.graphics.vector.ImageVector ListeningSettingsIcon = o0.c_2.f;
            if (ListeningSettingsIcon == null) {
                l0.d_2 builder = new l0.d_2("Filled.Tune", false);
                int vectorDefault = l0.y_2.a;
                f0.S_2 brush = new f0.S_2(f0.u_2.b);
                M.T0 pathBuilder = new M.T0(2, false);
                pathBuilder.k(3.0f, 17.0f);
                pathBuilder.p(2.0f);
                pathBuilder.h(6.0f);
                pathBuilder.p(-2.0f);
                pathBuilder.i(3.0f, 17.0f);
                pathBuilder.d();
                pathBuilder.k(3.0f, 5.0f);
                pathBuilder.p(2.0f);
                pathBuilder.h(10.0f);
                pathBuilder.i(13.0f, 5.0f);
                pathBuilder.i(3.0f, 5.0f);
                pathBuilder.d();
                pathBuilder.k(13.0f, 21.0f);
                pathBuilder.p(-2.0f);
                pathBuilder.h(8.0f);
                pathBuilder.p(-2.0f);
                pathBuilder.h(-8.0f);
                pathBuilder.p(-2.0f);
                pathBuilder.h(-2.0f);
                pathBuilder.p(6.0f);
                pathBuilder.h(2.0f);
                pathBuilder.d();
                pathBuilder.k(7.0f, 9.0f);
                pathBuilder.p(2.0f);
                pathBuilder.i(3.0f, 11.0f);
                pathBuilder.p(2.0f);
                pathBuilder.h(4.0f);
                pathBuilder.p(2.0f);
                pathBuilder.h(2.0f);
                pathBuilder.i(9.0f, 9.0f);
                pathBuilder.i(7.0f, 9.0f);
                pathBuilder.d();
                pathBuilder.k(21.0f, 13.0f);
                pathBuilder.p(-2.0f);
                pathBuilder.i(11.0f, 11.0f);
                pathBuilder.p(2.0f);
                pathBuilder.h(10.0f);
                pathBuilder.d();
                pathBuilder.k(15.0f, 9.0f);
                pathBuilder.h(2.0f);
                pathBuilder.i(17.0f, 7.0f);
                pathBuilder.h(4.0f);
                pathBuilder.i(21.0f, 5.0f);
                pathBuilder.h(-4.0f);
                pathBuilder.i(17.0f, 3.0f);
                pathBuilder.h(-2.0f);
                pathBuilder.p(6.0f);
                pathBuilder.d();
                l0.d_2.a(builder, pathBuilder.e, brush);
                ListeningSettingsIcon = o0.c_2.f = builder.b();
            }
            composer2.U(457737297);
            // Like every entry, this one is wrapped between composer2.U with its own constant and
            // composer2.p(false). A new entry would follow the same shape with a new constant.
            Function0 function07 = this.$onSettings;
            boolean changed4 = composer2.f(function07);
            Object obj7 = composer2.K();
            if (changed4 || obj7 == empty) {
                obj7 = new DismissMenuAction(function07, expanded$delegate, 3);
                composer2.e0(obj7);
            }
            Function0 function08 = (Function0) obj7;
            composer2.p(false);
            ReaderScreens.ErrorView("听书设置", ListeningSettingsIcon, theme, function08, composer2, 6);
            androidx.compose.ui.graphics.vector.ImageVector LayoutIcon = c3.l_2.w();
            composer2.U(457740942);
            Function0 function09 = this.$onLayout;
            boolean changed5 = composer2.f(function09);
            Object obj8 = composer2.K();
            if (changed5 || obj8 == empty) {
                obj8 = new DismissMenuAction(function09, expanded$delegate, 4);
                composer2.e0(obj8);
            }
            Function0 function010 = (Function0) obj8;
            composer2.p(false);
            ReaderScreens.ErrorView("排版与主题", LayoutIcon, theme, function010, composer2, 6);
            // Icon for the swap entry, cached in k3.b_2.c by the same chained assignment used for
            // the download and settings icons.
            androidx.compose.ui.graphics.vector.ImageVector SwapSourceIcon = k3.b_2.c;
            if (SwapSourceIcon == null) {
                l0.d_2 builder = new l0.d_2("Filled.SwapHoriz", false);
                int vectorDefault = l0.y_2.a;
                f0.S_2 brush = new f0.S_2(f0.u_2.b);
                M.T0 pathBuilder = new M.T0(2, false);
                pathBuilder.k(6.99f, 11.0f);
                pathBuilder.i(3.0f, 15.0f);
                pathBuilder.j(3.99f, 4.0f);
                pathBuilder.p(-3.0f);
                pathBuilder.g(14.0f);
                pathBuilder.p(-2.0f);
                pathBuilder.g(6.99f);
                pathBuilder.p(-3.0f);
                pathBuilder.d();
                pathBuilder.k(21.0f, 9.0f);
                pathBuilder.j(-3.99f, -4.0f);
                pathBuilder.p(3.0f);
                pathBuilder.g(10.0f);
                pathBuilder.p(2.0f);
                pathBuilder.h(7.01f);
                pathBuilder.p(3.0f);
                pathBuilder.i(21.0f, 9.0f);
                pathBuilder.d();
                l0.d_2.a(builder, pathBuilder.e, brush);
                SwapSourceIcon = k3.b_2.c = builder.b();
            }
            composer2.U(457744434);
            Function0 function011 = this.$onSwap;
            boolean changed6 = composer2.f(function011);
            Object obj9 = composer2.K();
            if (changed6 || obj9 == empty) {
                obj9 = new DismissMenuAction(function011, expanded$delegate, 5);
                composer2.e0(obj9);
            }
            Function0 function012 = (Function0) obj9;
            composer2.p(false);
            ReaderScreens.ErrorView("换源", SwapSourceIcon, theme, function012, composer2, 6);
            // This cache is reached through ReaderScreens.getBuildIcon and setBuildIcon rather
            // than a bare static field, so the built icon must be handed back through the setter.
            androidx.compose.ui.graphics.vector.ImageVector BuildIcon = ReaderScreens.getBuildIcon();
            if (BuildIcon == null) {
                l0.d_2 builder = new l0.d_2("Filled.Build", false);
                int vectorDefault = l0.y_2.a;
                f0.S_2 brush = new f0.S_2(f0.u_2.b);
                M.T0 pathBuilder = new M.T0(2, false);
                pathBuilder.k(22.7f, 19.0f);
                pathBuilder.j(-9.1f, -9.1f);
                pathBuilder.f(0.9f, -2.3f, 0.4f, -5.0f, -1.5f, -6.9f);
                pathBuilder.f(-2.0f, -2.0f, -5.0f, -2.4f, -7.4f, -1.3f);
                pathBuilder.i(9.0f, 6.0f);
                pathBuilder.i(6.0f, 9.0f);
                pathBuilder.i(1.6f, 4.7f);
                pathBuilder.e(0.4f, 7.1f, 0.9f, 10.1f, 2.9f, 12.1f);
                pathBuilder.f(1.9f, 1.9f, 4.6f, 2.4f, 6.9f, 1.5f);
                pathBuilder.j(9.1f, 9.1f);
                pathBuilder.f(0.4f, 0.4f, 1.0f, 0.4f, 1.4f, 0.0f);
                pathBuilder.j(2.3f, -2.3f);
                pathBuilder.f(0.5f, -0.4f, 0.5f, -1.1f, 0.1f, -1.4f);
                pathBuilder.d();
                l0.d_2.a(builder, pathBuilder.e, brush);
                BuildIcon = builder.b();
                ReaderScreens.setBuildIcon(BuildIcon);
            }
            composer2.U(457747984);
            Function0 function013 = this.$onRepair;
            boolean changed7 = composer2.f(function013);
            Object obj10 = composer2.K();
            if (changed7 || obj10 == empty) {
                // Index 6 has no case of its own in DismissMenuAction and runs its default branch.
                obj10 = new DismissMenuAction(function013, expanded$delegate, 6);
                composer2.e0(obj10);
            }
            Function0 function014 = (Function0) obj10;
            composer2.p(false);
            ReaderScreens.ErrorView("修复本章", BuildIcon, theme, function014, composer2, 6);
        }
        // Unit is returned from both the skipped and the emitting branch.
        return Unit.INSTANCE;
    }
}
