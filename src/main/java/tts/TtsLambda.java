/*
 * Adapter passed where a one-argument function is needed. Kind 0 starts an AudioCacheWriter
 * coroutine for a cache file, and any other kind starts a BookSourceImportTask for a picked Uri.
 * The stored Object fields are cast to the types each branch needs, so the creator must supply
 * them in the matching order.
 */
package tts;

import M.a0_2;

import app.api.dto.BookApiClient;
import app.ConnectionManager;
import app.tasks.BookSourceImportTask;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * One function object whose stored fields mean different things per kind. The constructor's field
 * names fit only kind 0 (TtsController's audio writer launch); the other kind is the settings
 * screen's source-file picker.
 */
public final class TtsLambda implements r2.c_2 {
    public final int kind;
    public final Object owner;
    public final Object repository;
    public final Object utterance;
    public final Object text;
    public final Object file;

    public TtsLambda(Object owner, Object repository, Object utterance, Object text, Object file, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.repository = repository;
        this.utterance = utterance;
        this.text = text;
        this.file = file;
    }

    @Override
    public final Object k(Object obj) {
        kotlin.Unit unit = e2.z_2.a;
        Object owner = this.owner;
        Object utt = this.utterance;
        Object repo = this.repository;
        Object file = this.file;
        Object text = this.text;

        switch (kind) {
            case 0: {
                // obj must be a String; its value is not read after this.
                s2.k_2.f((String) obj, "it");
                TtsController controller = (TtsController) owner;
                D2.D_2 scope = controller.scope;
                // Writing runs on the IO dispatcher with the controller's writerFailures element
                // added to the context, and the launched job is returned to the caller.
                CoroutineContext ctxMod = Dispatchers.getIO().plus(controller.writerFailures);
                File cacheFile = (File) file;
                BookApiClient apiClient = (BookApiClient) repo;
                Utterance utter = (Utterance) utt;
                String textStr = (String) text;
                return D2.G.r(
                    scope, ctxMod, null,
                    new AudioCacheWriter(apiClient, utter, textStr, cacheFile, controller, null),
                    2
                );
            }
            default: {
                Uri uri = (Uri) obj;
                // A null Uri starts nothing; either way Unit is returned.
                if (uri != null) {
                    // The fields are read crosswise here: text holds the book state, file the
                    // ConnectionManager, repository the Context, utterance the cover state and
                    // owner the scope.
                    a0_2 bookState = (a0_2) text;
                    ConnectionManager jobMgr = (ConnectionManager) file;
                    Context ctx2 = (Context) repo;
                    a0_2 coverState = (a0_2) utt;
                    BookSourceImportTask task = new BookSourceImportTask(ctx2, uri, coverState, bookState, jobMgr, null);
                    D2.G.r((CoroutineScope) owner, null, null, task, 3);
                }
                return unit;
            }
        }
    }
}
