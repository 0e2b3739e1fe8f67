/*
 * Builds a GET request from a base URL plus query parameters and sends it on OkHttp's threads. A
 * successful body is parsed as JSON into the given type with Gson, and the outcome is posted to
 * the main thread as a wrapper whose flag is true only when the parsed data is non-null.
 */
package com.telsavio.telsavio.server;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.telsavio.telsavio.task.eltaza_2;
import com.telsavio.telsavio.task.whiteboy_2;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The ad SDK's HTTP client: GETs a URL with query parameters and reads the JSON answer. */
public final class benzoate_2 {
    private static final benzoate_2 INSTANCE = new benzoate_2();

    private final OkHttpClient client = new OkHttpClient();
    /**
     * The callback is posted through this handler, so it runs on the main thread whatever thread
     * finished the call.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    private benzoate_2() {
    }

    public static benzoate_2 whiteboy() {
        return INSTANCE;
    }

    public <T> void contrapuntal(Context context, String url, Map<String, String> params, Class<T> type,
            eltaza_2<T> callback) {
        HttpUrl base = HttpUrl.parse(url);
        // An unparseable URL fails without a request, and the failure is still posted, so the
        // callback never runs inside this call.
        if (base == null) {
            main.post(() -> callback.benzoate(new whiteboy_2<>(false, null)));
            return;
        }
        HttpUrl.Builder builder = base.newBuilder();
        // Each entry becomes an encoded query parameter; for example, a base of /ads with {id: 7}
        // gives /ads?id=7.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        client.newCall(new Request.Builder().url(builder.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.benzoate(new whiteboy_2<>(false, null)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                T data = null;
                try (Response r = response) {
                    if (r.isSuccessful() && r.body() != null) {
                        data = new Gson().fromJson(r.body().charStream(), type);
                    }
                } catch (RuntimeException e) {
                    data = null;
                }
                // Copied to a final local because the lambda cannot capture the reassigned data.
                T result = data;
                main.post(() -> callback.benzoate(new whiteboy_2<>(result != null, result)));
            }
        });
    }
}
