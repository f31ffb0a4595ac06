// Small replacement for Fast Android Networking (not served by any registry).
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

import okhttp3.Response;

public interface OkHttpResponseAndStringRequestListener {
    void onResponse(Response okHttpResponse, String response);

    void onError(ANError anError);
}
