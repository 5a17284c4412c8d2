/*
 * Builds signed GET requests to ServerEnvironment.serverUrl plus an API path and sends them
 * through one shared AsyncHttpClient. initClient must succeed before send, because it builds the
 * client with an HTTPS socket factory backed by a bundled BKS trust store. A caller then uses
 * create, addParam and setCallback, and finally calls send. send adds a signature over the sorted
 * parameters plus the app key. ResponseHandler routes the reply back into handleResponse or
 * notifyFailure, which call the ResponseCallback.
 */
package com.elrara.dsp.dtdsp.util.http;

import android.content.Context;
import android.os.Build;

import com.elrara.dsp.dtdsp.DspAdConfigCenter;
import com.elrara.dsp.dtdsp.config.ServerEnvironment;
import com.elrara.dsp.dtdsp.util.SignUtil;
import com.elrara.dsp.dtdsp.util.LogUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.conn.scheme.PlainSocketFactory;
import cz.msebera.android.httpclient.conn.scheme.Scheme;
import cz.msebera.android.httpclient.conn.scheme.SchemeRegistry;
import cz.msebera.android.httpclient.conn.ssl.SSLSocketFactory;

import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest<T> {
    /**
     * Shared by every request; stays null until initClient succeeds, and send does nothing without
     * it.
     */
    private static AsyncHttpClient client;
    private String url;
    private RequestParams params;
    /**
     * Kept sorted by key so the signed string has a stable order.
     */
    private TreeMap<String, String> signParams;
    ResponseCallback<T> callback;

    private ApiRequest(String uri) {
        this.url = ServerEnvironment.serverUrl + uri;
        this.params = new RequestParams();
        this.signParams = new TreeMap<String, String>();
    }

    public static <T> ApiRequest<T> create(String api) {
        return new ApiRequest<T>(api);
    }

    /**
     * A null callback is silently ignored.
     */
    final void notifyFailure(int errCode, String msg, ResponseCallback<T> cb) {
        if (cb != null)
            cb.onFailure(errCode, msg);
    }

    @SuppressWarnings("unchecked")
    void handleResponse(JSONObject json, ResponseCallback<T> cb) throws JSONException {
        if (cb == null)
            return;

        // A "ret" of 0 means success and the callback parses the reply; a missing "ret" throws
        // JSONException, which ResponseHandler turns into a failure. A non-zero value becomes the
        // failure code, with "message" or a default text.
        int res = json.getInt("ret");
        if (res == 0) {
            T result = cb.parseResponse(json);
            cb.onSuccess(result);
        } else {
            cb.onFailure(res, json.optString("message", "网络加载失败"));
        }
    }

    @SuppressWarnings("unchecked")
    public ApiRequest<T> setCallback(ResponseCallback<T> cb) {
        this.callback = cb;
        return this;
    }

    /**
     * Stored in both maps; repeating a key overwrites the earlier value in each.
     */
    public ApiRequest<T> addParam(String k, String v) {
        this.params.put(k, v);
        this.signParams.put(k, v);
        return this;
    }

    @SuppressWarnings("deprecation")
    private static SSLSocketFactory createSslSocketFactory(KeyStore keystore)
            throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
        SSLSocketFactory factory;
        // Below Honeycomb the TLS-specific subclass is used; otherwise the library factory is used
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            factory = new SSLSocketFactory(keystore);
        } else {
            factory = new TlsSocketFactory(keystore);
        }

        if (ServerEnvironment.serverIndex == 1) {
            factory.setHostnameVerifier(SSLSocketFactory.ALLOW_ALL_HOSTNAME_VERIFIER);
        }

        return factory;
    }

    public static boolean initClient(Context context) {
        // Idempotent: once a client exists, later calls return true without reading the context.
        if (client != null)
            return true;
        try {
            // serverIndex 0 loads the asset "clienttrust", any other value loads "clienttrust_t".
            String trustName = ServerEnvironment.serverIndex == 0 ? "clienttrust" : "clienttrust_t";
            final KeyStore trustStore = KeyStore.getInstance("BKS");
            final InputStream trustStream = context.getResources().getAssets().open(trustName);
            trustStore.load(trustStream, "TRUSTSTORE_PASSWORD".toCharArray());

            SchemeRegistry schemeRegistry = new SchemeRegistry();
            final SSLSocketFactory socketFactory = createSslSocketFactory(trustStore);
            schemeRegistry.register(new Scheme("https", socketFactory, 443));
            schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            client = new AsyncHttpClient(schemeRegistry);
            return true;
        } catch (Exception e) {
            LogUtil.log(ApiRequest.class.getSimpleName(), "error:" + e);
            return false;
        }
    }

    private void addSignature() {
        // With no added parameters no "sign" is sent at all.
        if (this.signParams == null || this.signParams.size() == 0)
            return;
        // The app key joins the signed string but is not added to the sent parameters.
        this.signParams.put("appkey", DspAdConfigCenter.getAppKey());
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, String> entry : this.signParams.entrySet()) {
            sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }

        // Drops the trailing '&'; e.g. b=2, a=1 and appkey=K give "a=1&appkey=K&b=2".
        String sign = sb.substring(0, sb.toString().length() - 1);
        this.params.put("sign", SignUtil.sign(sign));
        // After clearing, a repeated send skips signing and reuses the "sign" already in params.
        this.signParams.clear();
    }

    public void send() {
        if (client == null) {
            LogUtil.logError(ApiRequest.class.getSimpleName(), "_client without init");
            return;
        }
        LogUtil.log(ApiRequest.class.getSimpleName(), "send._url=" + this.url);
        addSignature();
        // Parameters go out as the GET query; the handler keeps this request to reach its
        // callback.
        client.get(this.url, this.params, new ResponseHandler(this));
    }
}
