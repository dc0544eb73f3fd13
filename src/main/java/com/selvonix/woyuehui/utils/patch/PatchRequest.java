/*
 * Builds an OkGo request that sends the body to the target URL with the PATCH method;
 * BaseBodyRequest makes that body from form or JSON parameters.
 */
package com.selvonix.woyuehui.utils.patch;

import com.lzy.okgo.request.BaseBodyRequest;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * PATCH 请求，与 OkGo 的 PutRequest 一样带表单或 JSON 请求体。
 */
public class PatchRequest extends BaseBodyRequest<PatchRequest> {
    public PatchRequest(String url) {
        super(url);
    }

    @Override
    protected Request generateRequest(RequestBody body) {
        return builder(targetUrl()).patch(body).build();
    }
}
