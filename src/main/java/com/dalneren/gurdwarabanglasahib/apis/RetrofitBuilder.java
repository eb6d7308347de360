package com.dalneren.gurdwarabanglasahib.apis;

import androidx.annotation.Keep;

import com.dalneren.gurdwarabanglasahib.util.ContextExtensionsKt;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.text.StringsKt;

import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * apiService is built once, in the static initializer; a failure there, such as a bad base URL or
 * a generic interface, surfaces as ExceptionInInitializerError when this class is first used.
 */
@Keep
public final class RetrofitBuilder {
    /**
     * Must stay declared above the static block, which calls INSTANCE.getRetrofit(); declared
     * below it, INSTANCE would still be null there.
     */
    public static final RetrofitBuilder INSTANCE = new RetrofitBuilder();

    public static final ApiService apiService;

    public final ApiService getApiService() {
        return apiService;
    }

    /**
     * Returns "null" for a missing body and a fixed marker on IOException, so logging never fails
     * the call.
     */
    private final String bodyToString(RequestBody request){
        try {
            if (request == null) return "null";
            Buffer buffer = new Buffer();
            request.writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException exception) {
            exception.printStackTrace();
            ContextExtensionsKt.infoError("ERROR1(same) --->>  " + Unit.INSTANCE + "ERROR2(same) --->>  " + exception.getMessage());
            return "bodyToString - IOException";
        }
    }

    // Adds JSON headers, logs each call and drops "data" from error responses.
    public static final class LoggingInterceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            String jsonType = "application/json";
            Request newRequest = request.newBuilder()
                    .addHeader("Content-Type", jsonType)
                    .addHeader("Accept", jsonType)
                    .build();

                ContextExtensionsKt.info("REQUEST URL -> " + newRequest.url());
                ContextExtensionsKt.info("REQUEST HEADERS -> " + newRequest.headers());
                ContextExtensionsKt.info("REQUEST BODY -> " + INSTANCE.bodyToString(newRequest.body()));

                Response response = chain.proceed(newRequest);
                ResponseBody responseBody = response.body();
                String bodyText;
                // The returned response never carries this body object; a new one is built from
                // bodyText below.
                bodyText = responseBody != null ? responseBody.string() : null;
                MediaType contentType = responseBody != null ? responseBody.contentType() : null;
                // Null, empty or blank bodies skip logging and the error rewrite.
                if (!ContextExtensionsKt.isBlankNullEmpty(bodyText)){
                    ContextExtensionsKt.info("RESPONSE CONTENT TYPE -> " + contentType);
                    ContextExtensionsKt.info("RESPONSE BODY -> " + bodyText);

                    // A body that is not a JSON object, or lacks "statuscode", throws
                    // JSONException here and is passed on unchanged.
                    try {
                        JSONObject jsonObject = new JSONObject(bodyText);
                        // "data" is removed only when statuscode matches "error" and the key
                        // exists, so callers get the error without its payload.
                        if (StringsKt.equals(jsonObject.getString("statuscode"), "error", true) && jsonObject.has("data")) {
                            jsonObject.remove("data");
                            bodyText = jsonObject.toString();
                            ContextExtensionsKt.info("RESPONSE BODY ON ERROR-> " + bodyText);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        ContextExtensionsKt.infoError("CONVERTING RESPONSE BODY ON ERROR-> " + Unit.INSTANCE);
                    }
                }

                // A null bodyText gives a response with no body. With no charset in the content
                // type, the body is UTF-8 and "; charset=utf-8" is added to the type.
                ResponseBody newBody = bodyText != null ? ResponseBody.create(contentType, bodyText) : null;
                // Everything except the body is taken from the original response.
                return response.newBuilder().body(newBody).build();
        }
    }

    private final Retrofit getRetrofit() {
        // Runs one request at a time.
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.setMaxRequests(1);

        OkHttpClient client = new OkHttpClient();

        // Copies the default client's settings into a new builder.
        OkHttpClient.Builder builder = client.newBuilder();

        TimeUnit unit = TimeUnit.SECONDS;
        // The three timeouts (30, 20 and 30 seconds) overwrite values copied above, so they must
        // stay after the copy.
        builder.connectTimeout(30L, unit);
        builder.writeTimeout(20L, unit);
        builder.readTimeout(30L, unit);
        LoggingInterceptor interceptor = new LoggingInterceptor();
        // Added only after the copy above, so the copied entries come first.
        builder.addInterceptor(interceptor);

        // Replaces the dispatcher copied from the default client; it must follow the copy for the
        // one-at-a-time limit to hold.
        builder.dispatcher(dispatcher);

        OkHttpClient okHttpClient = builder.build();

        // The system property gbs.api.baseUrl points the app at another server (one on this
        // machine); without it the URL below is used. It must end in "/", so "GetAppData"
        // resolves to ".../CommonApi/GetAppData".
        String baseUrl = System.getProperty("gbs.api.baseUrl", "https://api.example/API/CommonApi/");

        Gson gson = new GsonBuilder().create();

        // Converter factories are asked in list order, so the built-in ones come first, then the
        // scalars one and the gson-backed one after it.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
        return retrofit;
    }

    private RetrofitBuilder() {
    }

    // Every call on apiService goes through the proxy Retrofit's create makes.
    static {
        apiService = INSTANCE.getRetrofit().create(ApiService.class);
    }
}
