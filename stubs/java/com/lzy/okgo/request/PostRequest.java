// OkGo 2.x stand-in: HTTP POST with a form, multipart or JSON body.
package com.lzy.okgo.request;

import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest extends BaseBodyRequest<PostRequest> {
    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected Request generateRequest(RequestBody body) {
        return builder(targetUrl()).post(body).build();
    }
}
