// Stand-in for RxHttp (not served): a GET with query parameters through the OkHttp client given to init, relative
// urls on the domain ApiConfig.baseUrl (the system property rxhttp.domain overrides it), the reply read by Gson,
// on an io thread, as an RxJava3 Observable.
package rxhttp.wrapper.param;

import android.util.Log;

import com.google.gson.Gson;
import com.qualania.entity.ApiConfig;

import java.io.IOException;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rxhttp.RxHttpPlugins;

public final class RxHttp {

    private static final String TAG = "RxHttp";

    private static OkHttpClient client = new OkHttpClient();

    private static boolean debug;

    private final HttpUrl.Builder url;

    private RxHttp(String url) {
        String domain = System.getProperty("rxhttp.domain", ApiConfig.baseUrl);
        this.url = HttpUrl.get(url.startsWith("http") ? url : domain + url).newBuilder();
    }

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /**
     * segmentPrint is ignored in this stub, while RxHttp uses it to split long log output into
     * segments; here only the debug flag counts, switching on the request and reply lines logged
     * in execute.
     */
    public static void setDebug(boolean debug, boolean segmentPrint) {
        RxHttp.debug = debug;
    }

    public static RxHttp get(String url) {
        return new RxHttp(url);
    }

    public RxHttp add(String key, Object value) {
        url.addQueryParameter(key, String.valueOf(value));
        return this;
    }

    public <T> Observable<T> asClass(Class<T> type) {
        HttpUrl httpUrl = url.build();
        return Observable.fromCallable(() -> new Gson().fromJson(execute(httpUrl), type))
                .subscribeOn(Schedulers.io());
    }

    private static String execute(HttpUrl httpUrl) throws IOException {
        if (debug) {
            Log.d(TAG, "--> GET " + httpUrl);
        }
        try (Response response = client.newCall(new Request.Builder().url(httpUrl).build()).execute()) {
            String body = response.body().string();
            if (debug) {
                Log.d(TAG, "<-- " + response.code() + " " + body);
            }
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + httpUrl);
            }
            RxHttpPlugins.writeCache(httpUrl, body);
            return body;
        } catch (IOException e) {
            String cached = RxHttpPlugins.readCache(httpUrl);
            if (cached == null) {
                throw e;
            }
            return cached;
        }
    }
}
