/*
 * Copies the file behind a content URI into the app's private files directory as fonts/custom.ttf.
 * It returns the file's absolute path, or null when the content resolver gives no stream or any
 * step throws. Every import writes to the same file name, and FileOutputStream truncates it, so
 * only the latest imported font is kept. The work runs to the end inside invokeSuspend without
 * suspending.
 */
package app.reader.ui;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class FontImportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ReaderViewModel viewModel;

    public final Uri fontUri;

    public FontImportCoroutine(ReaderViewModel viewModel, Uri fontUri, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.fontUri = fontUri;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FontImportCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FontImportCoroutine(viewModel, fontUri, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Context context = this.viewModel.database.context;
        Uri fontUri = this.fontUri;
        // A null URI throws here, outside the try, so it propagates instead of turning into a null
        // result.
        Intrinsics.checkNotNullParameter(fontUri, "uri");
        // Stays null unless the copy finishes, so null is the result for both the no-stream case
        // and every failure.
        Object fontPath = null;
        Object outcome;
        try {
            File fontsDir = new File(context.getFilesDir(), "fonts");
            // The return value of mkdirs is ignored; if the directory cannot be created, the
            // FileOutputStream below throws, and the result is null.
            fontsDir.mkdirs();
            File fontFile = new File(fontsDir, "custom.ttf");
            InputStream input = context.getContentResolver().openInputStream(fontUri);
            if (input == null) {
                // openInputStream returned null, so the method returns null before any file is
                // opened or truncated.
                return fontPath;
            }
            Throwable inputError = null;
            try {
                FileOutputStream output = new FileOutputStream(fontFile);
                Throwable outputError = null;
                try {
                    // Copies in chunks of 8192 bytes until the end of the input stream.
                    ByteStreamsKt.copyTo(input, output, 8192);
                } catch (Throwable e) {
                    outputError = e;
                    throw e;
                } finally {
                    // The output is closed first, then the input in the outer finally; a close
                    // error is attached to any copy error rather than replacing it.
                    CloseableKt.closeFinally(output, outputError);
                }
            } catch (Throwable e) {
                inputError = e;
                throw e;
            } finally {
                CloseableKt.closeFinally(input, inputError);
            }
            outcome = fontFile.getAbsolutePath();
        } catch (Throwable e) {
            // Catches Throwable, so errors from opening, copying or closing all become a failure
            // result, which the check below maps to null.
            outcome = ResultKt.createFailure(e);
        }
        // A failed copy yields null instead of a path.
        if (!(outcome instanceof Result.Failure)) {
            fontPath = outcome;
        }
        return (String) fontPath;
    }
}
