package app.reader.ui;

import android.graphics.Rect;
import android.net.Uri;
import android.view.FocusFinder;
import android.view.View;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * One function-reference class for several single-argument actions, chosen by kind. Kinds 0 to 4
 * launch a coroutine on the view model's scope and return at once. Higher kinds expect an x0.s_2
 * receiver.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ReaderActionReference extends FunctionReferenceImpl implements Function1 {

    public final int kind;

    public ReaderActionReference(int adaptedArity, Object receiver, Class owner, String name,
                                 String signature, int signatureFlag, int kind) {
        super(adaptedArity, receiver, owner, name, signature, signatureFlag);
        this.kind = kind;
    }

    // Only kinds 0 to 4 fit this constructor, because the other kinds cast the receiver to x0.s_2.
    // Kind 0 and any unlisted kind take the setVolumeKeyPaging name.
    public ReaderActionReference(int kind, ReaderViewModel viewModel) {
        super(1, viewModel, ReaderViewModel.class, referenceName(kind), referenceSignature(kind), 0);
        this.kind = kind;
    }

    private static String referenceName(int kind) {
        switch (kind) {
            case 1: return "setReaderBrightness";
            case 2: return "importReaderFont";
            case 3: return "setReaderBold";
            case 4: return "setReaderMarginH";
            default: return "setVolumeKeyPaging";
        }
    }

    private static String referenceSignature(int kind) {
        switch (kind) {
            case 1: return "setReaderBrightness(F)V";
            case 2: return "importReaderFont(Landroid/net/Uri;)V";
            case 3: return "setReaderBold(Z)V";
            case 4: return "setReaderMarginH(I)V";
            default: return "setVolumeKeyPaging(Z)V";
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                boolean on = ((Boolean) obj).booleanValue();
                ReaderViewModel vm0 = (ReaderViewModel) this.receiver;
                // getClass() here only forces a null check on the receiver.
                vm0.getClass();
                D2.G.r(ViewModelKt.getViewModelScope(vm0), null, null,
                        new SetVolumeKeyPagingCoroutine(vm0, on, null), 3);
                return Unit.INSTANCE;
            case 1:
                float value = ((Number) obj).floatValue();
                ReaderViewModel vm1 = (ReaderViewModel) this.receiver;
                vm1.getClass();
                D2.G.r(ViewModelKt.getViewModelScope(vm1), null, null,
                        new SetReaderBrightnessCoroutine(vm1, value, null), 3);
                return Unit.INSTANCE;
            case 2:
                Uri uri = (Uri) obj;
                // Only the Uri argument is null-checked by name. The other kinds unbox, and a null
                // argument throws NullPointerException there.
                Intrinsics.checkNotNullParameter(uri, "p0");
                ReaderViewModel vm2 = (ReaderViewModel) this.receiver;
                vm2.getClass();
                // The import itself is done by UriResolver in the view-model scope.
                D2.G.r(ViewModelKt.getViewModelScope(vm2), null, null,
                        new UriResolver(vm2, uri, null), 3);
                return Unit.INSTANCE;
            case 3:
                boolean on3 = ((Boolean) obj).booleanValue();
                ReaderViewModel vm3 = (ReaderViewModel) this.receiver;
                vm3.getClass();
                D2.G.r(ViewModelKt.getViewModelScope(vm3), null, null,
                        new SetReaderBoldCoroutine(vm3, on3, null), 3);
                return Unit.INSTANCE;
            case 4:
                int marginH = ((Number) obj).intValue();
                ReaderViewModel vm4 = (ReaderViewModel) this.receiver;
                vm4.getClass();
                D2.G.r(ViewModelKt.getViewModelScope(vm4), null, null,
                        new SetReaderMarginHCoroutine(vm4, marginH, null), 3);
                return Unit.INSTANCE;
            case 5:
                Function0 handler = (Function0) obj;
                O.d_2 handlers = ((x0.s_2) this.receiver).t0;
                if (!handlers.i(handler)) {
                    handlers.b(handler);
                }
                return Unit.INSTANCE;
            default:
                int focusDirection = ((d0.b_2) obj).a;
                x0.s_2 host2 = (x0.s_2) this.receiver;
                host2.getClass();
                // Directions equal to 7 or 8 skip the search and return false.
                boolean conv = d0.b_2.a(focusDirection, 7);
                boolean invoke = false;
                if (!conv && !d0.b_2.a(focusDirection, 8)) {
                    Number displayDirection = d0.d_2.J(focusDirection);
                    // A direction with no conversion is treated as a broken state and throws.
                    if (displayDirection == null) {
                        throw new IllegalStateException("Invalid focus direction");
                    }
                    int androidDirection = displayDirection.intValue();
                    e0.d_2 focusBounds = host2.v();
                    Rect rect = null;
                    if (focusBounds != null) {
                        rect = f0.K_2.A(focusBounds);
                    }
                    FocusFinder instance = FocusFinder.getInstance();
                    View nextFocus = null;
                    // Without bounds the search starts from the focused child. With bounds it
                    // starts from that rectangle.
                    if (rect == null) {
                        View focusedChild = host2.findFocus();
                        nextFocus = instance.findNextFocus(host2, focusedChild, androidDirection);
                    } else {
                        nextFocus = instance.findNextFocusFromRect(host2, rect, androidDirection);
                    }
                    // No candidate view leaves the result false.
                    if (nextFocus != null) {
                        invoke = d0.d_2.E(nextFocus, androidDirection, rect);
                    }
                }
                return invoke;
        }
    }
}
