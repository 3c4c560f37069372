package Y2;

import java.io.IOException;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** okhttp's RealCall as R8 names it: one call of request on client, run at once by c. */
public final class g_2 {
    private final Call call;

    public g_2(OkHttpClient client, Request request) { this.call = client.newCall(request); }

    public Response c() throws IOException { return call.execute(); }
}
