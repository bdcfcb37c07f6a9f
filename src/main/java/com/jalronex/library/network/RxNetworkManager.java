package com.jalronex.library.network;

import android.content.Context;
import android.text.TextUtils;

import com.jalronex.library.constants.Const;
import com.jalronex.library.network.interceptor.LogInterceptor;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rxhttp.RxHttpPlugins;

/**
 * Sets up RxHttp: relative paths ("/api/...") go to {@link Const#host}. Requests to that host carry
 * the login token ("Authorization: Bearer <accessToken>"), except the token call itself, which carries
 * the client credentials {@link Const#AUTHORIZATION}, and the requests marked with the header
 * {@value #NO_CHECK_TOKEN} (public data, sent without a token).
 * <p>
 * When the system property {@value #API_HOST_PROPERTY} (e.g. "http://127.0.0.1:8080") is set, every
 * request goes to that scheme/host/port instead, path and query unchanged, with the original host in
 * the header "X-Original-Host". The property is read per request.
 */
public class RxNetworkManager {

    public static final String API_HOST_PROPERTY = "tbt.api.host";
    public static final String NO_CHECK_TOKEN = "sp_no_check_token_request";

    public static void init(Context context, boolean debug) {
        OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(RxNetworkManager::authorize)
            .addInterceptor(RxNetworkManager::redirect)
            .addInterceptor(new LogInterceptor(debug))
            .build();
        RxHttpPlugins.init(client);
        RxHttpPlugins.setOnParamAssembly(param -> {
            String url = param.getSimpleUrl();
            if (!url.startsWith("http")) {
                param.setUrl(Const.host + (url.startsWith("/") ? url : "/" + url));
            }
            return param;
        });
    }

    private static Response authorize(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        boolean noCheckToken = request.header(NO_CHECK_TOKEN) != null;
        Request.Builder builder = request.newBuilder().removeHeader(NO_CHECK_TOKEN);
        if (request.url().host().equals(HttpUrl.get(Const.host).host()) && request.header("Authorization") == null) {
            if (request.url().encodedPath().endsWith("/auth/token")) {
                builder.header("Authorization", Const.AUTHORIZATION);
            } else if (!noCheckToken) {
                String token = MMKV.defaultMMKV().decodeString(Const.user.accessToken);
                if (!TextUtils.isEmpty(token)) builder.header("Authorization", "Bearer " + token);
            }
        }
        return chain.proceed(builder.build());
    }

    private static Response redirect(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String target = System.getProperty(API_HOST_PROPERTY);
        if (TextUtils.isEmpty(target)) return chain.proceed(request);
        HttpUrl to = HttpUrl.get(target);
        HttpUrl url = request.url().newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
        return chain.proceed(request.newBuilder()
            .url(url)
            .header("X-Original-Host", request.url().host())
            .build());
    }
}
