// Stand-in for OkGo 3.x (com.lzy.okgo): turns the raw OkHttp response into the callback's result.
package com.lzy.okgo.convert;

import okhttp3.Response;

public interface Converter<T> {

    /** Runs on the OkHttp worker thread; whatever it throws goes to the callback's onError. */
    T convertResponse(Response response) throws Throwable;
}
