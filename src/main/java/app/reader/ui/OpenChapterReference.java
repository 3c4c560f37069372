/*
 * Exposes ReaderViewModel.openChapter on one view model as a three-argument function. The first
 * two arguments are narrowed to int, the third is unboxed to boolean, and the static
 * ReaderViewModel.openChapter is called with the fixed trailing arguments 0 and 8. It returns
 * Unit.
 */
package app.reader.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.AdaptedFunctionReference;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class OpenChapterReference extends AdaptedFunctionReference implements Function3 {

    public OpenChapterReference(ReaderViewModel viewModel) {
        // The reported signature (IIZI)V lists four parameters while this reference takes three;
        // the fourth is always filled with 0 in invoke.
        super(3, viewModel, ReaderViewModel.class, "openChapter", "openChapter(IIZI)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Any boxed Number is accepted; fractional values are truncated, so 2.9 becomes 2.
        int intValue = ((Number) obj).intValue();
        int intValue2 = ((Number) obj2).intValue();
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        ReaderViewModel viewModel = (ReaderViewModel) this.receiver;
        ReaderViewModel.openChapter(viewModel, intValue, intValue2, booleanValue, 0, 8);
        return Unit.INSTANCE;
    }
}
