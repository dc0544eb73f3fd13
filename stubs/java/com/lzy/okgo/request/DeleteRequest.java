// OkGo 2.x stand-in: HTTP DELETE, params sent as the query.
package com.lzy.okgo.request;

import okhttp3.Request;

public class DeleteRequest extends BaseRequest<DeleteRequest> {
    public DeleteRequest(String url) {
        super(url);
    }

    @Override
    protected Request generateRequest() {
        return builder(urlWithParams()).delete().build();
    }
}
