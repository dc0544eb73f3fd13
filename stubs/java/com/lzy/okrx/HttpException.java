// okrx stand-in: the error an Observable gets for a non-2xx HTTP answer.
package com.lzy.okrx;

import okhttp3.Response;

public class HttpException extends Exception {
    public HttpException(Response response) {
        super("HTTP " + response.code() + " " + response.message());
    }
}
