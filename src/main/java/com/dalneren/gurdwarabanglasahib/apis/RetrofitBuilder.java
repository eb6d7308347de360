package com.dalneren.gurdwarabanglasahib.apis;

import androidx.annotation.Keep;

import com.dalneren.gurdwarabanglasahib.util.ContextExtensionsKt;

import j.c.d.c0.o_2;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import l.j_2;
import l.o.b.e;

import m.a0;
import m.e0;
import m.g0;
import m.j0;
import m.k0;
import m.l0;
import m.m0;
import m.p0.c;
import m.q0.b;
import m.r;
import m.z;

import n.f;

import org.json.JSONObject;

import p.b0;
import p.c0;
import p.g_2;
import p.h0.b.k_2;
import p.i_2;
import p.t;
import p.x;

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

    private static final ApiService apiService;

    public final ApiService getApiService() {
        return apiService;
    }

    /**
     * Returns "null" for a missing body and a fixed marker on IOException, so logging never fails
     * the call.
     */
    private final String bodyToString(j0 request){
        try {
            if (request == null) return "null";
            f buffer = new f();
            request.c(buffer);
            return buffer.b0();
        } catch (IOException exception) {
            e.e(exception, "e");
            exception.printStackTrace();
            ContextExtensionsKt.infoError("ERROR1(same) --->>  " + j_2.a + "ERROR2(same) --->>  " + exception.getMessage());
            return "bodyToString - IOException";
        }
    }

    // Adds JSON headers, logs each call and drops "data" from error responses.
    public static final class LoggingInterceptor implements m.b0 {
        @Override
        public k0 a(m.b0.a chain) {
            e.e(chain, "chain");
            m.p0.h.g_2 realChain = (m.p0.h.g_2) chain;
            g0 request = realChain.f;
            Objects.requireNonNull(request);
            e.e(request, "request");
            new LinkedHashMap();
            a0 url = request.b;
            String method = request.c_3;
            j0 body = request.e_2;
            Map tags;
            // The request's tags go into a mutable map; with none, a fresh empty map is used.
            if (request.f_3.isEmpty()) {
                tags = new LinkedHashMap();
            } else {
                Map requestTags = request.f_3;
                e.e(requestTags, "$this$toMutableMap");
                tags = new LinkedHashMap(requestTags);
            }
            z.a headersBuilder = request.d.h();
            e.e("Content-Type", "name");
            String jsonType = "application/json";
            e.e(jsonType, "value");
            headersBuilder.a("Content-Type", jsonType);
            e.e("Accept", "name");
            e.e(jsonType, "value");
            headersBuilder.a("Accept", jsonType);

            if (url != null) {
                z headers = headersBuilder.d();
                byte[] emptyBytes = c.a_4;
                e.e(tags, "$this$toImmutableMap");
                // Empty tags get the shared empty map; otherwise the request holds an unmodifiable
                // copy, so later edits to tags do not reach it.
                g0 newRequest = new g0(url, method, headers, body, tags.isEmpty() ? l.k.i_2.f : Collections.unmodifiableMap(new LinkedHashMap(tags)));

                ContextExtensionsKt.info("REQUEST URL -> " + newRequest.b);
                ContextExtensionsKt.info("REQUEST HEADERS -> " + newRequest.d);
                ContextExtensionsKt.info("REQUEST BODY -> " + INSTANCE.bodyToString(newRequest.e_2));

                k0 response = realChain.b(newRequest);
                l0 responseBody = response.m_3;
                String bodyText;
                // The returned response never carries this body object; a new one is built from
                // bodyText below.
                bodyText = responseBody != null ? responseBody.h() : null;
                m.c0 contentType = responseBody != null ? responseBody.c() : null;
                // Null, empty or blank bodies skip logging and the error rewrite.
                if (!ContextExtensionsKt.isBlankNullEmpty(bodyText)){
                    ContextExtensionsKt.info("RESPONSE CONTENT TYPE -> " + (response.m_3 != null ? response.m_3.c() : null));
                    ContextExtensionsKt.info("RESPONSE BODY -> " + bodyText);

                    // A body that is not a JSON object, or lacks "statuscode", throws
                    // JSONException here and is passed on unchanged.
                    try {
                        JSONObject jsonObject = new JSONObject(bodyText);
                        // "data" is removed only when statuscode matches "error" and the key
                        // exists, so callers get the error without its payload.
                        if (l.t.e.e(jsonObject.getString("statuscode"), "error", true) && jsonObject.has("data")) {
                            jsonObject.remove("data");
                            bodyText = jsonObject.toString();
                            ContextExtensionsKt.info("RESPONSE BODY ON ERROR-> " + bodyText);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        ContextExtensionsKt.infoError("CONVERTING RESPONSE BODY ON ERROR-> " + j_2.a);
                    }
                }

                e.e(response, "response");
                m0 newBody;
                // A null bodyText gives a response with no body.
                if (bodyText != null) {
                    e.e(bodyText, "$this$toResponseBody");
                    Charset charset = l.t.a.a;
                    if (contentType != null) {
                        Pattern pattern = m.c0.d_4;
                        Charset defaultCharset = charset;
                        charset = contentType.a(null);
                        // With no charset in the content type, "; charset=utf-8" is appended to
                        // the header and the bytes use the charset held before the lookup. With no
                        // content type at all, that charset is used and no type is set.
                        if (charset == null) {
                            m.c0.a companion = m.c0.f;
                            contentType = m.c0.a.b(contentType + "; charset=utf-8");
                            charset = defaultCharset;
                        }
                    }
                    f buffer = new f().o0(bodyText, 0, bodyText.length(), charset);
                    long size = buffer.g;
                    e.e(buffer, "$this$asResponseBody");
                    newBody = new m0(buffer, contentType, size);
                } else {
                    newBody = null;
                }
                // A negative code or a missing request, protocol or message throws here instead of
                // building a response.
                if (response.j_3 < 0) {
                    throw new IllegalStateException("code < 0: " + response.j_3);
                }
                if (response.g == null) {
                    throw new IllegalStateException("request == null");
                }
                if (response.h == null) {
                    throw new IllegalStateException("protocol == null");
                }
                if (response.i == null) {
                    throw new IllegalStateException("message == null");
                }
                // Everything except the body is taken from the original response.
                return new k0(response.g, response.h, response.i, response.j_3, response.k, response.l_3.h().d(), newBody, response.n, response.o, response.p, response.q, response.r, response.s);
            } else {
                throw new IllegalStateException("url == null".toString());
            }
        }
    }

    private final c0 getRetrofit() {
        // Runs one request at a time.
        r dispatcher = new r();
        synchronized (dispatcher) {
            dispatcher.a = 1;
        }
        dispatcher.c();

        e.e(b.a, "logger");
        e0 client = new e0(new e0.a());
        e.e(client, "okHttpClient");

        // Copies the default client's settings into a new builder.
        e0.a builder = new e0.a();
        builder.a = client.f;
        builder.b = client.g;
        j.c.a.c.c.j.a.c(builder.c_3, client.h);
        j.c.a.c.c.j.a.c(builder.d_4, client.i);
        builder.e_2 = client.j_3;
        builder.f = client.k;
        builder.g = client.l_3;
        builder.h = client.m_3;
        builder.i = client.n;
        builder.j = client.o;
        builder.k = client.p;
        builder.l_3 = client.q_2;
        builder.m_3 = client.r;
        builder.n = client.s;
        builder.o = client.t_2;
        builder.p = client.u_2;
        builder.q_2 = client.v;
        builder.r = client.w;
        builder.s = client.x;
        builder.t_2 = client.y;
        builder.u_2 = client.z;
        builder.v = client.A;
        builder.w = client.B;
        builder.x = client.C;
        builder.y = client.D;
        builder.z = client.E;
        builder.A = client.F;
        builder.B = client.G;
        builder.C = client.H;
        builder.D = client.I;

        TimeUnit unit = TimeUnit.SECONDS;
        e.e(unit, "unit");
        // The three timeouts (30, 20 and 30 seconds) overwrite values copied above, so they must
        // stay after the copy.
        builder.y = c.b("timeout", 30L, unit);
        e.e(unit, "unit");
        builder.A = c.b("timeout", 20L, unit);
        e.e(unit, "unit");
        builder.z = c.b("timeout", 30L, unit);
        LoggingInterceptor interceptor = new LoggingInterceptor();
        e.e(interceptor, "interceptor");
        // Added only after the copy above, so the copied entries come first.
        builder.c_3.add(interceptor);

        e.e(dispatcher, "dispatcher");
        // Replaces the dispatcher copied from the default client; it must follow the copy for the
        // one-at-a-time limit to hold.
        builder.a = dispatcher;

        e0 okHttpClient = new e0(builder);
        x platform = x.c;

        List converterFactories = new ArrayList<>();
        List callAdapterFactories = new ArrayList<>();
        e.e("https://api.example/API/CommonApi/", "$this$toHttpUrl");
        a0.a urlBuilder = new a0.a();
        urlBuilder.d(null, "https://api.example/API/CommonApi/");
        a0 baseUrl = urlBuilder.a();
        List<String> pathSegmentList = baseUrl.g;
        // The last path segment must be empty, i.e. the URL ends in "/". For ".../CommonApi/" it
        // is "", so "GetAppData" resolves to ".../CommonApi/GetAppData"; without the slash it
        // would replace "CommonApi".
        if (!"".equals(pathSegmentList.get(pathSegmentList.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        Executor callbackExecutor = platform.a();
        List calls = new ArrayList<>(callAdapterFactories);

        converterFactories.add(new k_2());

        o_2 FIELDS = o_2.h;
        j.c.d.x LONG_OR_DOUBLE = j.c.d.x.DEFAULT;
        j.c.d.c IDENTITY = j.c.d.c.IDENTITY;
        HashMap hashMap = new HashMap<>();
        List list = new ArrayList();
        List list2 = new ArrayList();
        // Both lists are empty, so this starts at capacity 3 and stays empty; list is reversed
        // before list2's reversed copy is appended.
        List<j.c.d.a0> allFactories = new ArrayList<>(list.size() + list2.size() + 3);

        allFactories.addAll(list);
        Collections.reverse(allFactories);
        List continuation = new ArrayList(list2);
        Collections.reverse(continuation);
        allFactories.addAll(continuation);

        // The constructor arguments are positional, so the boolean flags must keep their order.
        j.c.d.j_2 gson = new j.c.d.j_2(FIELDS, IDENTITY, hashMap, false, false, false, true, false, false, false, LONG_OR_DOUBLE, null, 2, 2, list, list2, allFactories);

        converterFactories.add(new p.h0.a.a(gson));
        i_2 executorCallAdapterFactory = new i_2(callbackExecutor);
        // With platform.a set there are two call adapter factories, otherwise only the
        // executor-backed one.
        calls.addAll(platform.a ? Arrays.asList(new p.e.a[]{g_2.a, executorCallAdapterFactory}) : Collections.singletonList(executorCallAdapterFactory));

        // Sized for p.c, the two factories above and the optional platform one: 1 + 0 + 2 = 3, or
        // 4 with platform.a set.
        int capacity = 1 + (platform.a ? 1 : 0) + converterFactories.size();
        List allConverters = new ArrayList<>(capacity);
        // Converter factories are asked in list order, so p.c comes first and the gson-backed one
        // after the factory added before it.
        allConverters.add(new p.c());
        allConverters.addAll(converterFactories);
        allConverters.addAll(platform.a ? Collections.singletonList(t.a) : Collections.emptyList());

        List converters = Collections.unmodifiableList(allConverters);
        List adapters = Collections.unmodifiableList(calls);

        c0 retrofit = new c0(okHttpClient, baseUrl, converters, adapters, callbackExecutor, false);
        e.d(retrofit, "Retrofit.Builder()\n     …ent)\n            .build()");
        return retrofit;
    }

    private RetrofitBuilder() {
    }

    // Checks ApiService and creates its proxy the way Retrofit's create does.
    static {
        c0 retrofit = INSTANCE.getRetrofit();
        Objects.requireNonNull(retrofit);
        Class type = ApiService.class;
        // Proxy can only implement interfaces, so anything else is rejected.
        if (!type.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        ArrayDeque pending = new ArrayDeque(1);
        pending.add(type);

        // Walks ApiService and all its super-interfaces breadth-first; any with type parameters is
        // rejected, and the message names ApiService when the offender is inherited.
        while (!pending.isEmpty()) {
            Class candidate = (Class) pending.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder sb = new StringBuilder();
                sb.append("Type parameters are unsupported on ");
                sb.append(candidate.getName());

                if (candidate != ApiService.class) {
                    sb.append(" which is an interface of ");
                    sb.append(ApiService.class.getName());
                }
                throw new IllegalArgumentException(sb.toString());
            }
            Collections.addAll(pending, candidate.getInterfaces());
        }

        if (retrofit.f) {
            x platform = x.c;
            for (Method method : ApiService.class.getDeclaredMethods()) {
                // retrofit.b runs here only when retrofit.f is set; static methods are always
                // skipped, default methods only with platform.a set.
                if (!(platform.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.b(method);
                }
            }
        }

        // Every call on apiService goes through this proxy and its b0 handler.
        Object create = Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class[]{ApiService.class}, new b0(retrofit, ApiService.class));
        e.d(create, "getRetrofit().create(ApiService::class.java)");
        apiService = (ApiService) create;
    }
}
