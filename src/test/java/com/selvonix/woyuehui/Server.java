package com.selvonix.woyuehui;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvonix.woyuehui.utils.PreferenceUtils;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Asks the backend replacement through its HTTP API, as the signed-in user of the app. */
final class Server {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** form: null for a GET, else name/value pairs of a POST. */
    static JsonObject call(String path, String... form) {
        Request.Builder b = new Request.Builder().url(System.getProperty("woyuehui.server") + path)
                .header("Authorization", "Bearer " + PreferenceUtils.getString(RuntimeEnvironment.getApplication(), "token"));
        if (form != null) {
            FormBody.Builder body = new FormBody.Builder();
            for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
            b.post(body.build());
        }
        try (okhttp3.Response r = CLIENT.newCall(b.build()).execute()) {
            return new JsonParser().parse(r.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    static JsonObject get(String path) {
        return call(path, (String[]) null);
    }
}
