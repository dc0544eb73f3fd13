// OkGo 2.x stand-in: turns an okhttp response into the value a request delivers.
package com.lzy.okgo.convert;

import okhttp3.Response;

public interface Converter<T> {
    T convertSuccess(Response response) throws Exception;
}
