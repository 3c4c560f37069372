package tts;

import D2.O_2;

import K2.d_2;

import M.a0_2;

import app.api.dto.BookApiClient;
import app.bookimport.FieldMapper;
import app.bookimport.IndexLookup;
import app.ConnectionManager;
import app.reader.bridge.ListKeyMapper;
import app.reader.ui.ListItemContent;
import app.tasks.BookSourceImportTask;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.List;

/**
 * One function object whose stored fields mean different things per kind. The constructor's field
 * names fit only kind 0.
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
        e2.z_2 unit = e2.z_2.a;
        Object owner = this.owner;
        Object utt = this.utterance;
        Object repo = this.repository;
        Object file = this.file;
        Object text = this.text;

        switch (kind) {
            case 0: {
                // The argument is only null-checked. The request uses the captured utterance and
                // text.
                s2.k_2.f((String) obj, "it");
                TtsController controller = (TtsController) owner;
                D2.D_2 scope = controller.scope;
                K2.e_2 ctx = O_2.a;
                d_2 ctxMod = d_2.g;
                File cacheFile = (File) file;
                BookApiClient apiClient = (BookApiClient) repo;
                Utterance utter = (Utterance) utt;
                String textStr = (String) text;
                // Launches the cache write in the controller's scope. This branch returns the
                // launch call's result, not unit.
                return D2.G.r(
                    scope, ctxMod, null,
                    new AudioCacheWriter(apiClient, utter, textStr, cacheFile, controller, null),
                    2
                );
            }
            case 1: {
                u.g_2 lazyScope = (u.g_2) obj;
                s2.k_2.f(lazyScope, "$this$LazyColumn");
                FieldMapper mapper = new FieldMapper(3);
                List items = (List) owner;
                int itemsCount = items.size();
                ListKeyMapper keyContent = new ListKeyMapper(mapper, 26, items);
                IndexLookup indexPair = new IndexLookup(4, items);
                r2.c_2 updateFn = (r2.c_2) text;
                a0_2 state = (a0_2) file;
                List repoList = (List) repo;
                r2.c_2 container = (r2.c_2) utt;
                ListItemContent indexedBody = new ListItemContent(items, repoList, container, updateFn, state);
                // The item count is read once here. The key and content lambdas index into the
                // same items list, so it must not change size meanwhile.
                lazyScope.m(
                    itemsCount,
                    keyContent,
                    indexPair,
                    new U.a_2(-632812321, indexedBody, true)
                );
                return unit;
            }
            default: {
                Uri uri = (Uri) obj;
                // A null Uri starts no import and still returns unit.
                if (uri != null) {
                    a0_2 bookState = (a0_2) text;
                    ConnectionManager jobMgr = (ConnectionManager) file;
                    Context ctx2 = (Context) repo;
                    a0_2 coverState = (a0_2) utt;
                    BookSourceImportTask task = new BookSourceImportTask(ctx2, uri, coverState, bookState, jobMgr, null);
                    D2.G.r((I2.c_2) owner, null, null, task, 3);
                }
                return unit;
            }
        }
    }
}
