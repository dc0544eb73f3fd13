// OkGo 2.x stand-in: delivers the response body as a String.
package com.lzy.okgo.convert;

import okhttp3.Response;

public class StringConvert implements Converter<String> {
    public static StringConvert create() {
        return new StringConvert();
    }

    @Override
    public String convertSuccess(Response response) throws Exception {
        return response.body().string();
    }
}
