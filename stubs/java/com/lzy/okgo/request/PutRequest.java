// OkGo 2.x stand-in: HTTP PUT with a form, multipart or JSON body.
package com.lzy.okgo.request;

import okhttp3.Request;
import okhttp3.RequestBody;

public class PutRequest extends BaseBodyRequest<PutRequest> {
    public PutRequest(String url) {
        super(url);
    }

    @Override
    protected Request generateRequest(RequestBody body) {
        return builder(targetUrl()).put(body).build();
    }
}
