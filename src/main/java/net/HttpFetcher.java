/*
 * HTTP helpers built on one shared OkHttpClient. fetch returns a response body or an empty string,
 * and url adds query pairs. result runs fetch and JSON parsing into a Result through App.execute,
 * then hands the value to the observer through App.post.
 */
package net;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Result;
import observers.ResultObserver;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class HttpFetcher {

    private static final OkHttpClient client = new OkHttpClient();

    public static String fetch(String url) {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            // A non-success status and any exception both give an empty string, so callers cannot
            // tell a failure from an empty body.
            return response.isSuccessful() ? response.body().string() : "";
        } catch (Exception e) {
            return "";
        }
    }

    public static String url(String api, String... pairs) {
        HttpUrl url = HttpUrl.parse(api);
        // A base that cannot be parsed is returned unchanged, without the pairs.
        if (url == null) return api;
        HttpUrl.Builder builder = url.newBuilder();
        // Pairs are read as key then value; with an odd count, pairs[i + 1] goes out of bounds.
        for (int i = 0; i < pairs.length; i += 2) builder.addQueryParameter(pairs[i], pairs[i + 1]);
        return builder.toString();
    }

    public static void result(String url, ResultObserver observer) {
        App.execute(() -> {
            Result value;
            try {
                value = App.instance.gson.fromJson(fetch(url), Result.class);
            } catch (Exception e) {
                value = null;
            }
            // Gson yields null for an empty body, and parse failures also give null; both become a
            // default Result, so the observer never receives null.
            Result result = value == null ? new Result() : value;
            App.post(() -> observer.onChanged(result));
        });
    }
}
