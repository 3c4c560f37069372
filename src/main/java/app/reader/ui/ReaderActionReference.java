/*
 * Maps each kind to one ReaderViewModel setting. invoke unboxes its single argument to the type
 * that kind needs: Boolean for kinds 0 and 3, Number narrowed to float for 1, Uri for 2, and
 * Number narrowed to int otherwise. It then builds a coroutine object from the view model and that
 * value and passes it, with the view model's scope, to D2.G.r. referenceName and
 * referenceSignature set the name and signature that FunctionReferenceImpl reports for this
 * reference.
 */
package app.reader.ui;

import android.net.Uri;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * One function-reference class for the reader settings' single-argument actions, chosen by kind.
 * Kinds 0 to 4 launch a coroutine on the view model's scope and return at once.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ReaderActionReference extends FunctionReferenceImpl implements Function1 {

    // Selects both the reported name and signature and the branch invoke runs; the intended values
    // are 0 to 4.
    public final int kind;

    // Lets a caller supply any name and signature; invoke still branches only on kind.
    public ReaderActionReference(int adaptedArity, Object receiver, Class owner, String name,
                                 String signature, int signatureFlag, int kind) {
        super(adaptedArity, receiver, owner, name, signature, signatureFlag);
        this.kind = kind;
    }

    // Kind 0 and any unlisted kind take the setVolumeKeyPaging name.
    public ReaderActionReference(int kind, ReaderViewModel viewModel) {
        // Arity 1 with the view model as bound receiver; both strings are derived from kind, so
        // the two switches below must be kept in step.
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
                // A non-Boolean argument fails here with ClassCastException before anything else
                // happens.
                boolean on = ((Boolean) obj).booleanValue();
                ReaderViewModel vm0 = (ReaderViewModel) this.receiver;
                // Dereferences the receiver, so a null receiver fails with NullPointerException
                // before D2.G.r is called; each branch repeats this.
                vm0.getClass();
                D2.G.r(ViewModelKt.getViewModelScope(vm0), null, null,
                        new SetVolumeKeyPagingCoroutine(vm0, on, null), 3);
                return Unit.INSTANCE;
            case 1:
                // Accepts any Number, so a Double such as 0.5 is narrowed to 0.5f.
                float value = ((Number) obj).floatValue();
                ReaderViewModel vm1 = (ReaderViewModel) this.receiver;
                vm1.getClass();
                D2.G.r(ViewModelKt.getViewModelScope(vm1), null, null,
                        new SetReaderBrightnessCoroutine(vm1, value, null), 3);
                return Unit.INSTANCE;
            case 2:
                Uri uri = (Uri) obj;
                // Uri is the only reference-type argument, so only this branch has an explicit
                // null check; p0 names the first parameter in the error.
                Intrinsics.checkNotNullParameter(uri, "p0");
                ReaderViewModel vm2 = (ReaderViewModel) this.receiver;
                vm2.getClass();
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
            default:
                // intValue truncates fractions, so 12.7 becomes a margin of 12.
                int marginH = ((Number) obj).intValue();
                ReaderViewModel vm4 = (ReaderViewModel) this.receiver;
                vm4.getClass();
                D2.G.r(ViewModelKt.getViewModelScope(vm4), null, null,
                        new SetReaderMarginHCoroutine(vm4, marginH, null), 3);
                return Unit.INSTANCE;
        }
    }
}
