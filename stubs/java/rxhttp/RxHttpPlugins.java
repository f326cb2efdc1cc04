// Stand-in for RxHttp's RxHttpPlugins (not served): with REQUEST_NETWORK_FAILED_READ_CACHE a failed request answers
// from the last good reply kept in the cache dir, keyed by its url less the excluded parameters. The size is not
// enforced.
package rxhttp;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.HttpUrl;
import okio.ByteString;
import rxhttp.wrapper.cahce.CacheMode;

public final class RxHttpPlugins {

    private static File cacheDir;

    private static CacheMode cacheMode;

    private static List<String> excludeCacheKeys = Collections.emptyList();

    public static void setCache(File directory, long maxSize, CacheMode mode) {
        cacheDir = directory;
        cacheMode = mode;
    }

    public static void setExcludeCacheKeys(String... keys) {
        excludeCacheKeys = Arrays.asList(keys);
    }

    private static File cacheFile(HttpUrl url) {
        HttpUrl.Builder key = url.newBuilder();
        for (String name : excludeCacheKeys) {
            key.removeAllQueryParameters(name);
        }
        return new File(cacheDir, ByteString.encodeUtf8(key.build().toString()).md5().hex());
    }

    public static void writeCache(HttpUrl url, String body) {
        if (cacheMode == null) {
            return;
        }
        try {
            cacheDir.mkdirs();
            Files.write(cacheFile(url).toPath(), body.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
            // a reply that can't be kept is only not there for a later failure
        }
    }

    public static String readCache(HttpUrl url) throws IOException {
        if (cacheMode != CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE || !cacheFile(url).exists()) {
            return null;
        }
        return new String(Files.readAllBytes(cacheFile(url).toPath()), StandardCharsets.UTF_8);
    }
}
