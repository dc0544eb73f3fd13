// OkGo 2.x stand-in: URL, tag, headers and params of a request; woyuehui.server redirects every URL.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.convert.Converter;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest> {
    protected final String url;
    protected Object tag;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected final Map<String, List<String>> params = new LinkedHashMap<>();

    public BaseRequest(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** No cache in this stand-in (OkGo's default cache mode is no cache). */
    public R cacheKey(String cacheKey) {
        return (R) this;
    }

    public R headers(String key, String value) {
        if (value != null) headers.put(key, value);
        return (R) this;
    }

    /** isReplace (default true) replaces earlier values of the key; false adds to them. */
    public R params(String key, String value, boolean... isReplace) {
        if (value == null) return (R) this;
        List<String> values = params.get(key);
        if (values == null || isReplace.length == 0 || isReplace[0]) params.put(key, values = new ArrayList<>());
        values.add(value);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, double value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(Map<String, String> map, boolean... isReplace) {
        for (Map.Entry<String, String> e : map.entrySet()) params(e.getKey(), e.getValue(), isReplace);
        return (R) this;
    }

    public <T, E> E getCall(Converter<T> converter, CallAdapter<T, E> adapter) {
        return adapter.adapt(this, converter);
    }

    public Response execute() throws IOException {
        return OkGo.getOkHttpClient().newCall(generateRequest()).execute();
    }

    protected abstract Request generateRequest();

    protected Request.Builder builder(String url) {
        Request.Builder builder = new Request.Builder().url(url).tag(tag);
        for (Map.Entry<String, String> e : headers.entrySet()) builder.header(e.getKey(), e.getValue());
        return builder;
    }

    /** The URL to call: with woyuehui.server set, its base plus this URL's path and query. */
    protected String targetUrl() {
        // OkGo itself sends each request to the URL as given; only this stub rewrites the host.
        String server = System.getProperty("woyuehui.server");
        if (server == null || server.isEmpty()) return url;
        String pathAndQuery = url;
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed != null) {
            pathAndQuery = parsed.encodedPath() + (parsed.encodedQuery() == null ? "" : "?" + parsed.encodedQuery());
        } else if (!url.startsWith("/")) {
            pathAndQuery = "/" + url;
        }
        return server.replaceAll("/+$", "") + pathAndQuery;
    }

    /** The target URL with the params appended as a query ("?", or "&" when it has one). */
    protected String urlWithParams() {
        String target = targetUrl();
        if (params.isEmpty()) return target;
        StringBuilder sb = new StringBuilder(target).append(target.contains("?") ? "&" : "?");
        try {
            for (Map.Entry<String, List<String>> e : params.entrySet()) {
                for (String v : e.getValue()) {
                    sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(v, "UTF-8")).append('&');
                }
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.substring(0, sb.length() - 1);
    }
}
