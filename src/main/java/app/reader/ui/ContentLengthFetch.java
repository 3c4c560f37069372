/*
 * Coroutine body that measures a URL through the view model's LatencyProber, first with a HEAD
 * request and, only when that returns null, with a GET limited to a byte range. The result is the
 * Long from the last probe that ran, or null when both probes return null.
 */
package app.reader.ui;

import app.search.LatencyProber;

/**
 * 先用 HEAD 探测地址，失败时改用带 Range 的 GET 再探测一次。
 */
public final class ContentLengthFetch extends k2.i_2 implements r2.e_2 {
    public final ReaderViewModel viewModel;
    public final String url;

    public ContentLengthFetch(ReaderViewModel readerViewModel, String str, i2.d_2 continuation) {
        super(2, continuation);
        this.viewModel = readerViewModel;
        this.url = str;
    }

    @Override
    public final Object i(Object coroutineScope, Object continuation) {
        D2.D_2 scope = (D2.D_2) coroutineScope;
        return ((ContentLengthFetch) l((i2.d_2) continuation, scope)).n(e2.z_2.a);
    }

    @Override
    public final i2.d_2 l(i2.d_2 continuation, Object obj) {
        return new ContentLengthFetch(this.viewModel, this.url, continuation);
    }

    @Override
    public final Object n(Object obj) {
        e2.a_2.e(obj);
        LatencyProber latencyProber = this.viewModel.progressTracker;
        String url = this.url;
        s2.k_2.f(url, "url");
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        builder.url(url);
        builder.method("HEAD", null);
        Long probed = latencyProber.measureLatency(builder.build());
        if (probed == null) {
            okhttp3.Request.Builder builder2 = new okhttp3.Request.Builder();
            builder2.url(url);
            // The range 0-2048 asks for at most the first 2049 bytes, so servers that honour Range
            // do not send the whole resource for the fallback GET.
            builder2.header("Range", "bytes=0-2048");
            builder2.method("GET", null);
            probed = latencyProber.measureLatency(builder2.build());
        }
        return probed;
    }
}
