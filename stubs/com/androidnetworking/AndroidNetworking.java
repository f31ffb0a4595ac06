// Small replacement for Fast Android Networking (not served by any registry): the entry point
// that starts GET and form POST requests, and cancels every request under way.
package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

public class AndroidNetworking {

    public static ANRequest.PostRequestBuilder post(String url) {
        return new ANRequest.PostRequestBuilder(url);
    }

    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }

    public static void cancelAll() {
        ANRequest.cancelAll();
    }
}
