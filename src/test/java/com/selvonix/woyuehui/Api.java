package com.selvonix.woyuehui;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvonix.woyuehui.utils.PreferenceUtils;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.robolectric.RuntimeEnvironment;

/** Asks the backend over HTTP as the signed-in user (the token the app holds), as another client would. */
public final class Api {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private Api() {
    }

    /** The answer's data, failing on any status but 200 (method GET when json is null, else json as the body). */
    public static JsonElement call(String method, String path, String json) {
        Request.Builder b = new Request.Builder().url(System.getProperty("woyuehui.server") + path)
                .header("Authorization", "Bearer " + PreferenceUtils.getString(RuntimeEnvironment.getApplication(), "token"));
        if (json != null) b.method(method, RequestBody.create(MediaType.parse("application/json"), json));
        try (okhttp3.Response r = CLIENT.newCall(b.build()).execute()) {
            JsonObject env = JsonParser.parseString(r.body().string()).getAsJsonObject();
            if (env.get("status_code").getAsInt() != 200) throw new AssertionError(env);
            return env.get("data");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    public static JsonElement get(String path) {
        return call("GET", path, null);
    }

    /** A field of GET /user: top level (phone, email, cash) or inside profile; null when unset. */
    public static String user(String key) {
        JsonObject data = get("/user").getAsJsonObject();
        JsonElement v = data.has(key) ? data.get(key) : data.getAsJsonObject("profile").get(key);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }
}
