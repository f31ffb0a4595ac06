// Small replacement for Fast Android Networking (not served by any registry): one request, sent
// with the OkHttp client given and answered on the main thread. Non-2xx answers and I/O failures
// arrive as onError; a request cancelled through cancelAll() reports "requestCancelledError".
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;
import com.androidnetworking.interfaces.StringRequestListener;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ANRequest {
    private static final Set<Call> running = new HashSet<>();

    private final OkHttpClient client;
    private final Request request;

    ANRequest(OkHttpClient client, Request request) {
        this.client = client == null ? new OkHttpClient() : client;
        this.request = request;
    }

    public static void cancelAll() {
        synchronized (running) {
            for (Call call : running) call.cancel();
            running.clear();
        }
    }

    public void getAsString(StringRequestListener listener) {
        send(new Answer() {
            public void ok(Response response, String body) {
                listener.onResponse(body);
            }

            public void error(ANError error) {
                listener.onError(error);
            }
        });
    }

    public void getAsOkHttpResponseAndString(OkHttpResponseAndStringRequestListener listener) {
        send(new Answer() {
            public void ok(Response response, String body) {
                listener.onResponse(response, body);
            }

            public void error(ANError error) {
                listener.onError(error);
            }
        });
    }

    private interface Answer {
        void ok(Response response, String body);

        void error(ANError error);
    }

    private void send(Answer answer) {
        Handler main = new Handler(Looper.getMainLooper());
        Call call = client.newCall(request);
        synchronized (running) {
            running.add(call);
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                forget(c);
                String detail = c.isCanceled() ? "requestCancelledError" : "connectionError";
                main.post(() -> answer.error(new ANError(detail, e)));
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                forget(c);
                String body = response.body() == null ? "" : response.body().string();
                if (response.isSuccessful()) {
                    main.post(() -> answer.ok(response, body));
                } else {
                    // Unlike the library, whose ANError for a non-2xx answer also carries the
                    // status code and body (getErrorCode(), getErrorBody()), this stub drops both
                    // and keeps only the detail text.
                    main.post(() -> answer.error(new ANError("responseFromServerError", null)));
                }
            }
        });
    }

    private static void forget(Call call) {
        synchronized (running) {
            running.remove(call);
        }
    }

    public static class GetRequestBuilder {
        final Request.Builder request;
        OkHttpClient client;

        public GetRequestBuilder(String url) {
            request = new Request.Builder().url(url);
        }

        public GetRequestBuilder addHeaders(String name, String value) {
            request.addHeader(name, value);
            return this;
        }

        public GetRequestBuilder setOkHttpClient(OkHttpClient client) {
            this.client = client;
            return this;
        }

        /**
         * This stub ignores the priority, while the library uses it to order requests waiting in
         * its queue.
         */
        public GetRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(client, request.build());
        }
    }

    public static class PostRequestBuilder {
        final Request.Builder request;
        final FormBody.Builder form = new FormBody.Builder();
        OkHttpClient client;

        public PostRequestBuilder(String url) {
            request = new Request.Builder().url(url);
        }

        public PostRequestBuilder addBodyParameter(String name, String value) {
            form.add(name, value);
            return this;
        }

        public PostRequestBuilder addHeaders(String name, String value) {
            request.addHeader(name, value);
            return this;
        }

        public PostRequestBuilder setOkHttpClient(OkHttpClient client) {
            this.client = client;
            return this;
        }

        /**
         * This stub ignores the priority here too, unlike the library.
         */
        public PostRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(client, request.post(form.build()).build());
        }
    }
}
