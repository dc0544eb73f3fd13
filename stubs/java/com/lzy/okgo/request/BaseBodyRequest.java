// OkGo 2.x stand-in: a request with a body: JSON (upJson), multipart (file params) or form.
package com.lzy.okgo.request;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class BaseBodyRequest<R extends BaseBodyRequest> extends BaseRequest<R> {
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    private String json;
    private final List<Object[]> files = new ArrayList<>();

    public BaseBodyRequest(String url) {
        super(url);
    }

    public R upJson(String json) {
        this.json = json;
        return (R) this;
    }

    public R params(String key, File file, String fileName) {
        files.add(new Object[]{key, file, fileName});
        return (R) this;
    }

    public R addFileParams(String key, List<File> files) {
        for (File file : files) params(key, file, file.getName());
        return (R) this;
    }

    @Override
    protected Request generateRequest() {
        return generateRequest(body());
    }

    protected abstract Request generateRequest(RequestBody body);

    private RequestBody body() {
        if (json != null) return RequestBody.create(JSON, json);
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> e : params.entrySet()) {
                for (String v : e.getValue()) form.add(e.getKey(), v);
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> e : params.entrySet()) {
            for (String v : e.getValue()) multipart.addFormDataPart(e.getKey(), v);
        }
        for (Object[] f : files) {
            String name = (String) f[2];
            String lower = name == null ? "" : name.toLowerCase();
            // Only .png, .jpg and .jpeg names get an image type here; every other file goes as
            // application/octet-stream, where OkGo guesses the type from the file name.
            MediaType type = MediaType.parse(lower.endsWith(".png") ? "image/png"
                    : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream");
            multipart.addFormDataPart((String) f[0], name, RequestBody.create(type, (File) f[1]));
        }
        return multipart.build();
    }
}
