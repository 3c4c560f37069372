/*
 * Function object that takes an OkHttp Request.Builder, sets its method and a JSON body built from
 * the stored string, then returns Unit. The kind chosen at construction picks the branch every
 * call takes.
 */
package app.api.dto;

import okhttp3.RequestBody;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.MediaType;
import okhttp3.Request;

// Request builder block: kind 0 sends the JSON body with PUT, every other kind with POST.
public final class ImportBody implements Function1 {
    public final int kind;
    public final String json;

    /**
     * The constructor takes json first, then kind; kind is not range-checked, so any value other
     * than 0 or 1 goes to the default branch.
     */
    public ImportBody(String json, int kind) {
        this.kind = kind;
        this.json = json;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                Request.Builder requestBuilder = (Request.Builder) obj;
                Intrinsics.checkNotNullParameter(requestBuilder, "$this$request");
                // All branches use the media type held by BookApiClient, so every body gets the
                // same content type.
                MediaType mediaType = BookApiClient.jsonMediaType;
                requestBuilder.method("PUT", RequestBody.create(this.json, mediaType));
                return Unit.INSTANCE;
            }
            case 1: {
                Request.Builder requestBuilder2 = (Request.Builder) obj;
                Intrinsics.checkNotNullParameter(requestBuilder2, "$this$request");
                MediaType mediaType2 = BookApiClient.jsonMediaType;
                requestBuilder2.method("POST", RequestBody.create(this.json, mediaType2));
                return Unit.INSTANCE;
            }
            default: {
                Request.Builder requestBuilder3 = (Request.Builder) obj;
                // Differs from case 1 only in the label given to the null check; the request it
                // builds is the same POST.
                Intrinsics.checkNotNullParameter(requestBuilder3, "<this>");
                MediaType mediaType3 = BookApiClient.jsonMediaType;
                requestBuilder3.method("POST", RequestBody.create(this.json, mediaType3));
                return Unit.INSTANCE;
            }
        }
    }
}
