/*
 * Builds one shared Retrofit service for HTTP calls to a single fixed host and declares that
 * service's endpoints. createService builds an OkHttp client on its first call and caches the
 * result. The client keeps no cookies and does not follow redirects, so callers pass any session
 * cookie themselves through the Cookie header parameters and receive redirect responses as they
 * are. Every endpoint takes its address through @Url, and the scalars converter turns bodies into
 * plain strings or raw ResponseBody streams. Callbacks for enqueued calls are posted to the main
 * looper, so they may touch views directly.
 */
package india.maharashtra.satbara;


import okhttp3.CookieJar;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import retrofit2.converter.scalars.ScalarsConverterFactory;

import android.os.Handler;
import android.os.Looper;

public abstract class BhulekhApi {
    private static String baseUrl = "https://bhulekh.mahabhumi.gov.in";

    /**
     * Static cache, so every caller in the process shares one service and one underlying client.
     */
    private static BhulekhService service;
    /**
     * timeoutSeconds sets only the read timeout, and only on the first call. Connect and write
     * timeouts are fixed at 10 seconds. For example, createService(30) followed by
     * createService(60) keeps a 30-second read timeout, because the second call returns the cached
     * instance.
     */
    public static BhulekhService createService(int timeoutSeconds) {
        if (service != null) {
            return service; // Return the existing service instance if it already exists
        }
        // Build the HTTP client
        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(CookieJar.NO_COOKIES)
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .followRedirects(false)
                .followSslRedirects(false)
                .build();
        // Build Retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                // Callbacks run on the main thread, as Retrofit does on Android by default.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        // Each interface method returns a Call that sends nothing until execute() or enqueue() is
        // called on it.
        service = retrofit.create(BhulekhService.class); // Create the service interface
        return service;
    }

    /**
     * Methods returning Call<String> get the response body as text. Methods returning
     * Call<ResponseBody> get the raw stream, which the caller has to read and close.
     */
    public interface BhulekhService {
        /**
         * Sends no Cookie header. The only added header is the fixed User-Agent.
         */
        @GET
        @Headers("User-Agent: Mozilla/5.0")
        Call<String> fetchPage(@Url String url);

        /**
         * Returns the body unconverted, so non-text bytes can be read. Unlike fetchPage, it adds
         * no User-Agent header.
         */
        @GET
        Call<ResponseBody> fetchData(@Url String url, @Header("Cookie") String sessionCookie);

        @Headers({"User-Agent: Mozilla/5.0","Content-Type: application/x-www-form-urlencoded"})
        @POST
        Call<String> postPayload(@Url String url, @Body String payload);

        @FormUrlEncoded
        @Headers("Accept: application/json, text/javascript, */*; q=0.01")
        @POST
        Call<String> postLevelSearch(@Url String url, @Header("Cookie") String sessionCookie,
                                     @Field("state") String stateCode,
                                     @Field("level") String levelName,
                                     @Field("codes") String codesArray,
                                     @Field("hasmap") String hasMap
        );

        /**
         * Returns the raw body, and its declared content type names UTF-8 explicitly.
         */
        @FormUrlEncoded
        @Headers({
                "Content-Type: application/x-www-form-urlencoded; charset=UTF-8",
                "Accept: application/json, text/plain, */*",
                "User-Agent: Mozilla/5.0"
        })
        @POST
        Call<ResponseBody> postDocumentSearch(@Url String url,
                                                 @Header("Cookie") String sessionCookie,
                                                 @Field("sno") String sno,
                                                 @Field("Village_name") String villageName,
                                                 @Field("documentno") String documentNo);

        /**
         * Same request as fetchPage, plus the caller's Cookie header.
         */
        @GET
        @Headers("User-Agent: Mozilla/5.0")
        Call<String> fetchPageWithCookie(@Url String url, @Header("Cookie") String sessionCookie);


        /**
         * Same shape as fetchPageWithCookie, with a browser-style Accept header added.
         */
        @GET
        @Headers({
                "User-Agent: Mozilla/5.0",
                "Accept: text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.9"
        })
        Call<String> fetchHtml(@Url String url, @Header("Cookie") String sessionCookie);

        @FormUrlEncoded
        @Headers("Accept: application/json, text/javascript, */*; q=0.01")
        @POST
        Call<String> postLevels(@Url String url, @Header("Cookie") String sessionCookie,
                                @Field("state") String stateCode,
                                @Field("logedLevels") String logedLevels);

        /**
         * Note the argument order: the cookie comes before the URL here, unlike the sibling
         * methods. All eight form fields are sent as strings, and no User-Agent header is added.
         */
        @FormUrlEncoded
        @POST
        Call<String> postPlotDetails(
                @Header("Cookie") String sessionCookie,
                @Url String url,
                @Field("state") String state,
                @Field("giscode") String giscode,
                @Field("plotno") String plotno,
                @Field("sameownerplotreport") String sameownerplotreport,
                @Field("derivedlayerids") String derivedlayerids,
                @Field("selectedlayerids") String selectedlayerids,
                @Field("scaletextfield") String scaletextfield,
                @Field("dscstatus") String dscstatus
        );


        @GET
        @Headers("User-Agent: Mozilla/5.0")
        Call<String> fetchDetails(@Url String url, @Header("Cookie") String sessionId);


        /**
         * Same request shape as fetchPage: a GET with the fixed User-Agent and no cookie.
         */
        @GET
        @Headers("User-Agent: Mozilla/5.0")
        Call<String> fetchPlain(@Url String url);

        /**
         * The caller serializes the JSON. The string is sent as it is under the declared JSON
         * content type.
         */
        @Headers({"User-Agent: Mozilla/5.0", "Content-Type: application/json;charset=utf-8"})
        @POST
        Call<String> postJson(@Url String url, @Body String json);



        /**
         * Like postPayload, but it also carries the caller's Cookie header. The body must already
         * be form-encoded.
         */
        @Headers({"User-Agent: Mozilla/5.0","Content-Type: application/x-www-form-urlencoded"})

        @POST
        Call<String> postFormBody(
                @Url String url,
                @Header("Cookie") String sessionId,
                @Body String body
        );
        /**
         * Form-encoded POST of id, name and code. The response is left as a raw stream so the
         * caller can read the file bytes.
         */
        @FormUrlEncoded
        @Headers("User-Agent: Mozilla/5.0")
        @POST
        Call<ResponseBody> downloadDocument(@Url String url, @Header("Cookie") String sessionCookie,
                                            @Field("id") String id, @Field("name") String name,
                                            @Field("code") String code);

        /**
         * Like postJson, but it also carries the caller's Cookie header.
         */
        @Headers({"User-Agent: Mozilla/5.0", "Content-Type: application/json;charset=utf-8"})
        @POST
        Call<String> postJsonWithCookie(
                @Url String url,
                @Header("Cookie") String sessionId,
                @Body String body
        );

    }
}
