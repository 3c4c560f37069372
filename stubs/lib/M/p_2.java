/*
 * Unlike the library's Composer, this stub adds short-named members that return wrapper objects
 * (p0_2, l0_2, the l_2.a marker) in place of library values, and converts lambdas and scope
 * arguments between the Java code and the runtime.
 */
package M;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Composer (R8 name). Java code holds the real Composer through this wrapper, which is a Composer
 * too (every Composer call is handed on), so it goes straight back to Kotlin and library
 * composables. The short names are Composer members; the fields O and P mirror getInserting() and
 * getCompoundKeyHash() and are refreshed after every call here that opens or closes a group or
 * node (balanced calls made elsewhere leave both unchanged).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class p_2 implements Composer {
    public final Composer c;
    public boolean O;
    public int P;

    protected p_2(Composer c) {
        this.c = c;
        s();
    }

    /**
     * The one place a real Composer becomes the Java code's composer: a runtime.ComposeContext, so
     * that Java code typed M.p_2 and Java code typed runtime.ComposeContext both take it.
     */
    public static p_2 of(Object composer) {
        // A raw Composer gets a new ComposeContext on every call, so two calls on the same
        // composer give two wrappers that are not the same object.
        return composer instanceof p_2 ? (p_2) composer : new runtime.ComposeContext((Composer) composer);
    }

    /** Library values handed to Java code, as the adapter types the Java code casts them to. */
    public static Object adapt(Object value) {
        if (value instanceof Composer) {
            return of(value);
        }
        if (value instanceof RowScope) {
            return t.U_2.of((RowScope) value);
        }
        if (value instanceof ColumnScope) {
            return t.x_2.of((ColumnScope) value);
        }
        if (value instanceof androidx.compose.foundation.lazy.LazyItemScope) {
            return u.c_2.of((androidx.compose.foundation.lazy.LazyItemScope) value);
        }
        if (value instanceof PaddingValues) {
            return t.M_2.of((PaddingValues) value);
        }
        if (value instanceof ColorScheme) {
            return new J.P_2((ColorScheme) value);
        }
        if (value instanceof Typography) {
            return new J.Z2_2((Typography) value);
        }
        if (value instanceof androidx.compose.ui.unit.Density) {
            return new R0.b_2((androidx.compose.ui.unit.Density) value);
        }
        return value;
    }

    /**
     * A Java lambda class (a FunctionN whose last two parameters are the Composer and the changed
     * bits) as the lambda the runtime calls: each call converts its arguments with adapt().
     */
    public static Object wrap(Object block) {
        // A ComposableLambda comes back unwrapped, so its arguments never pass through adapt() or
        // of(); any other value that is no Function2, Function3 or Function4 also comes back as
        // is.
        if (block instanceof ComposableLambda) {
            return block;
        }
        if (block instanceof Function4) {
            Function4 f = (Function4) block;
            return (Function4<Object, Object, Composer, Integer, Object>) (a, b, composer, changed) ->
                    f.invoke(adapt(a), adapt(b), of(composer), changed);
        }
        if (block instanceof Function3) {
            Function3 f = (Function3) block;
            return (Function3<Object, Composer, Integer, Object>) (a, composer, changed) -> f.invoke(adapt(a), of(composer), changed);
        }
        if (block instanceof Function2) {
            Function2 f = (Function2) block;
            return (Function2<Composer, Integer, Object>) (composer, changed) -> f.invoke(of(composer), changed);
        }
        return block;
    }

    /** Calls composable content (a U.a_2 or a Java lambda class) from an adapter's slot. */
    public static void call(Object content, Composer composer) {
        ((Function2) wrap(content)).invoke(composer, 0);
    }

    /** Calls composable content with a receiver scope (RowScope…) from an adapter's slot. */
    public static void call(Object content, Object scope, Composer composer) {
        ((Function3) wrap(content)).invoke(scope, composer, 0);
    }

    /** Refreshes the fields that mirror the composer's state. */
    protected void s() {
        O = c.getInserting();
        P = c.getCompoundKeyHash();
    }

    /** getSkipping */
    public boolean B() {
        return c.getSkipping();
    }

    /** skipToGroupEnd */
    public void P() {
        c.skipToGroupEnd();
    }

    /** startRestartGroup */
    public p_2 W(int key) {
        c.startRestartGroup(key);
        s();
        return this;
    }

    /** endRestartGroup; the scope takes Java lambda classes through {@link #wrap}. */
    public p0_2 t() {
        ScopeUpdateScope scope = c.endRestartGroup();
        s();
        // This gives null wherever the library's endRestartGroup gives null, so callers still need
        // a null check before updateScope.
        return scope == null ? null : new p0_2(scope);
    }

    /** startReplaceGroup */
    public void U(int key) {
        c.startReplaceGroup(key);
        s();
    }

    /** end(isNode): endNode() or endReplaceGroup() */
    public void p(boolean isNode) {
        // The library has no single end(boolean): true maps to endNode() and false only to
        // endReplaceGroup(), never to the restart, movable or reusable group ends.
        if (isNode) {
            c.endNode();
        } else {
            c.endReplaceGroup();
        }
        s();
    }

    /** startReusableNode */
    public void Y() {
        c.startReusableNode();
        s();
    }

    /** createNode */
    public void l(Function0 factory) {
        c.createNode(factory);
        s();
    }

    /** useNode */
    public void h0() {
        c.useNode();
        s();
    }

    /** rememberedValue; the library's Empty marker comes back as {@link l_2#a}. */
    public Object K() {
        Object value = c.rememberedValue();
        // Only K() swaps the marker; the rememberedValue() override below hands back the library's
        // Empty, so Java code that tests against l_2.a must read through K().
        return value == Composer.Companion.getEmpty() ? l_2.a : value;
    }

    /** updateRememberedValue */
    public void e0(Object value) {
        c.updateRememberedValue(value);
    }

    /** changed(Object) */
    public boolean f(Object value) {
        return c.changed(value);
    }

    /** changedInstance */
    public boolean h(Object value) {
        return c.changedInstance(value);
    }

    /** changed(int) */
    public boolean d(int value) {
        return c.changed(value);
    }

    /** getCurrentCompositionLocalMap */
    public l0_2 m() {
        // Each call makes a new l0_2, where the library hands back the map itself.
        return new l0_2(c.getCurrentCompositionLocalMap());
    }

    /** consume; library values come back as their adapters ({@link #adapt}). */
    public Object k(V0_2 local) {
        return adapt(c.consume(local.local));
    }

    // Composer, handed on (group and node calls refresh O and P).

    @Override
    public androidx.compose.runtime.Applier<?> getApplier() {
        return c.getApplier();
    }

    @Override
    public boolean getInserting() {
        return c.getInserting();
    }

    @Override
    public boolean getSkipping() {
        return c.getSkipping();
    }

    @Override
    public boolean getDefaultsInvalid() {
        return c.getDefaultsInvalid();
    }

    @Override
    public androidx.compose.runtime.RecomposeScope getRecomposeScope() {
        return c.getRecomposeScope();
    }

    @Override
    public java.lang.Object getRecomposeScopeIdentity() {
        return c.getRecomposeScopeIdentity();
    }

    @Override
    public int getCompoundKeyHash() {
        return c.getCompoundKeyHash();
    }

    @Override
    public void startReplaceableGroup(int a0) {
        c.startReplaceableGroup(a0);
        s();
    }

    @Override
    public void endReplaceableGroup() {
        c.endReplaceableGroup();
        s();
    }

    @Override
    public void startReplaceGroup(int a0) {
        c.startReplaceGroup(a0);
        s();
    }

    @Override
    public void endReplaceGroup() {
        c.endReplaceGroup();
        s();
    }

    @Override
    public void startMovableGroup(int a0, java.lang.Object a1) {
        c.startMovableGroup(a0, a1);
        s();
    }

    @Override
    public void endMovableGroup() {
        c.endMovableGroup();
        s();
    }

    @Override
    public void startDefaults() {
        c.startDefaults();
        s();
    }

    @Override
    public void endDefaults() {
        c.endDefaults();
        s();
    }

    @Override
    public androidx.compose.runtime.Composer startRestartGroup(int a0) {
        Composer restarted = c.startRestartGroup(a0);
        s();
        return restarted;
    }

    @Override
    public androidx.compose.runtime.ScopeUpdateScope endRestartGroup() {
        ScopeUpdateScope scope = c.endRestartGroup();
        s();
        return scope;
    }

    @Override
    public void insertMovableContent(androidx.compose.runtime.MovableContent<?> a0, java.lang.Object a1) {
        c.insertMovableContent(a0, a1);
    }

    @Override
    public void insertMovableContentReferences(java.util.List<kotlin.Pair<androidx.compose.runtime.MovableContentStateReference, androidx.compose.runtime.MovableContentStateReference>> a0) {
        c.insertMovableContentReferences(a0);
    }

    @Override
    public void sourceInformation(java.lang.String a0) {
        c.sourceInformation(a0);
    }

    @Override
    public void sourceInformationMarkerStart(int a0, java.lang.String a1) {
        c.sourceInformationMarkerStart(a0, a1);
    }

    @Override
    public void sourceInformationMarkerEnd() {
        c.sourceInformationMarkerEnd();
    }

    @Override
    public void skipToGroupEnd() {
        c.skipToGroupEnd();
        s();
    }

    @Override
    public void deactivateToEndGroup(boolean a0) {
        c.deactivateToEndGroup(a0);
    }

    @Override
    public void skipCurrentGroup() {
        c.skipCurrentGroup();
        s();
    }

    @Override
    public void startNode() {
        c.startNode();
        s();
    }

    @Override
    public void startReusableNode() {
        c.startReusableNode();
        s();
    }

    @Override
    public <T> void createNode(kotlin.jvm.functions.Function0<? extends T> a0) {
        c.createNode(a0);
        s();
    }

    @Override
    public void useNode() {
        c.useNode();
        s();
    }

    @Override
    public void endNode() {
        c.endNode();
        s();
    }

    @Override
    public void startReusableGroup(int a0, java.lang.Object a1) {
        c.startReusableGroup(a0, a1);
        s();
    }

    @Override
    public void endReusableGroup() {
        c.endReusableGroup();
        s();
    }

    @Override
    public void disableReusing() {
        c.disableReusing();
    }

    @Override
    public void enableReusing() {
        c.enableReusing();
    }

    @Override
    public int getCurrentMarker() {
        return c.getCurrentMarker();
    }

    @Override
    public void endToMarker(int a0) {
        c.endToMarker(a0);
        s();
    }

    @Override
    public <V, T> void apply(V a0, kotlin.jvm.functions.Function2<? super T, ? super V, kotlin.Unit> a1) {
        c.apply(a0, a1);
    }

    @Override
    public java.lang.Object joinKey(java.lang.Object a0, java.lang.Object a1) {
        return c.joinKey(a0, a1);
    }

    @Override
    public java.lang.Object rememberedValue() {
        return c.rememberedValue();
    }

    @Override
    public void updateRememberedValue(java.lang.Object a0) {
        c.updateRememberedValue(a0);
    }

    @Override
    public boolean changed(java.lang.Object a0) {
        return c.changed(a0);
    }

    @Override
    public boolean changed(boolean a0) {
        return c.changed(a0);
    }

    @Override
    public boolean changed(char a0) {
        return c.changed(a0);
    }

    @Override
    public boolean changed(byte a0) {
        return c.changed(a0);
    }

    @Override
    public boolean changed(short a0) {
        return c.changed(a0);
    }

    @Override
    public boolean changed(int a0) {
        return c.changed(a0);
    }

    @Override
    public boolean changed(float a0) {
        return c.changed(a0);
    }

    @Override
    public boolean changed(long a0) {
        return c.changed(a0);
    }

    @Override
    public boolean changed(double a0) {
        return c.changed(a0);
    }

    @Override
    public boolean changedInstance(java.lang.Object a0) {
        return c.changedInstance(a0);
    }

    @Override
    public void recordUsed(androidx.compose.runtime.RecomposeScope a0) {
        c.recordUsed(a0);
    }

    @Override
    public void recordSideEffect(kotlin.jvm.functions.Function0<kotlin.Unit> a0) {
        c.recordSideEffect(a0);
    }

    @Override
    public androidx.compose.runtime.CompositionLocalMap getCurrentCompositionLocalMap() {
        return c.getCurrentCompositionLocalMap();
    }

    @Override
    public <T> T consume(androidx.compose.runtime.CompositionLocal<T> a0) {
        return c.consume(a0);
    }

    @Override
    public void startProviders(androidx.compose.runtime.ProvidedValue<?>[] a0) {
        c.startProviders(a0);
    }

    @Override
    public void endProviders() {
        c.endProviders();
    }

    @Override
    public void startProvider(androidx.compose.runtime.ProvidedValue<?> a0) {
        c.startProvider(a0);
    }

    @Override
    public void endProvider() {
        c.endProvider();
    }

    @Override
    public androidx.compose.runtime.tooling.CompositionData getCompositionData() {
        return c.getCompositionData();
    }

    @Override
    public void collectParameterInformation() {
        c.collectParameterInformation();
    }

    @Override
    public androidx.compose.runtime.CompositionContext buildContext() {
        return c.buildContext();
    }

    @Override
    public kotlin.coroutines.CoroutineContext getApplyCoroutineContext() {
        return c.getApplyCoroutineContext();
    }

    @Override
    public androidx.compose.runtime.ControlledComposition getComposition() {
        return c.getComposition();
    }

    @Override
    public void disableSourceInformation() {
        c.disableSourceInformation();
    }

    /** changed(float) */
    public boolean c(float value) {
        return c.changed(value);
    }

    /** Calls composable content with two arguments (a pager's scope and page) from an adapter's slot. */
    public static void call(Object content, Object a, Object b, Composer composer) {
        ((Function4) wrap(content)).invoke(a, b, composer, 0);
    }
}
