// okrx stand-in: runs the request when subscribed (on Schedulers.io()) and emits the converted body.
package com.lzy.okrx;

import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.request.BaseRequest;

import java.util.concurrent.Callable;

import okhttp3.Response;
import rx.Observable;
import rx.schedulers.Schedulers;

public class RxAdapter<T> implements CallAdapter<T, Observable<T>> {
    public static <T> RxAdapter<T> create() {
        return new RxAdapter<>();
    }

    @Override
    public Observable<T> adapt(final BaseRequest<?> request, final Converter<T> converter) {
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                try (Response response = request.execute()) {
                    if (!response.isSuccessful()) throw new HttpException(response);
                    return converter.convertSuccess(response);
                }
            }
        }).subscribeOn(Schedulers.io());
    }
}
