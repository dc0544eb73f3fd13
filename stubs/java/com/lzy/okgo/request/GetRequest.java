// OkGo 2.x stand-in: HTTP GET, params sent as the query.
package com.lzy.okgo.request;

import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request generateRequest() {
        return builder(urlWithParams()).get().build();
    }
}
