// OkGo 2.x stand-in: adapts a request whose body converts to T into the caller's type E.
package com.lzy.okgo.adapter;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.request.BaseRequest;

public interface CallAdapter<T, E> {
    E adapt(BaseRequest<?> request, Converter<T> converter);
}
