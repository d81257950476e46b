/*
 * Performs one blocking RPC over HTTP. It builds a form-encoded body from an optional per-thread
 * extension map, the operation type, an id and the JSON-serialized parameters. That body goes in
 * an RpcHttpRequest aimed at the configured remote URL with fixed headers, and the method waits on
 * a lazily created shared RpcHttpClient for the response bytes. Failures at each stage become
 * RpcException with numeric codes. Callers put values in extParams on their own thread before
 * calling.
 */
package rpc.http;

import android.content.Context;
import android.util.Log;

import lib.mobile.sdk.common.rpc.exception.RpcException;
import lib.mobile.sdk.rpc.env.RpcEnvironment;
import lib.mobile.service.app.rpc.proxy.ProxyConfig;
import util.SerializationUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.http.Header;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;

public class RpcCaller {
    public RpcConfig config;
    public static final ThreadLocal<Object> threadObject = new ThreadLocal<>();
    /**
     * Per-thread extension parameters read by sendRequest and reset to null after a response is
     * obtained, so each thread's values travel with its next request.
     */
    public static final ThreadLocal<Map<String, Object>> extParams = new ThreadLocal<>();
    public AtomicInteger requestCount;

    public RpcCaller(RpcConfig config) {
        this.config = config;
        this.requestCount = new AtomicInteger();
    }

    /**
     * httpMethod is sent both as the operationType form field and as a request parameter; async is
     * copied onto the request, but this method still blocks on the client's future either way.
     */
    public final byte[] sendRequest(Method method, Object[] params, String httpMethod, int id, boolean async) throws RpcException {
        ArrayList arrayList;
        Map<String, Object> map = null;
        if (extParams.get() != null) {
            map = extParams.get();
        }

        byte[] bytes;

        try {
            arrayList = new ArrayList();
            if (map != null) {
                arrayList.add(new BasicNameValuePair("extParam", SerializationUtils.toJson(map)));
            }

            arrayList.add(new BasicNameValuePair("operationType", httpMethod));
            arrayList.add(new BasicNameValuePair("", "" + id));
            Log.d("JsonSerializer", "mParams is:" + params);
            // Null params serialize as an empty JSON array literal, so the body always carries a
            // requestData field.
            arrayList.add(new BasicNameValuePair("requestData", params == null ? "[]" : SerializationUtils.toJson(params)));

            String temp = URLEncodedUtils.format(arrayList, "utf-8");

            Log.i("JsonSerializer", "request = " + temp);

            // The formatted text is already percent-encoded, so converting it with the default
            // charset yields plain ASCII bytes.
            bytes = temp.getBytes();
        } catch (Exception e) {
            // Any failure while building the body becomes code 9, carrying the params' string form
            // and the cause's message.
            throw new RpcException(9, "" + params + ":" + (e != null ? e.getMessage() : ""), e);
        }

        // Remote URL held by the proxy configuration that owns the callback
        ProxyConfig.Callback callback = (ProxyConfig.Callback) this.config.proxy;
        Log.w("AlipayRpcService", "getUrl() : mRemoteUrl=" + callback.this$0.remoteUrl);
        String url = callback.this$0.remoteUrl;
        RpcHttpRequest request = new RpcHttpRequest(url);
        request.body = bytes;
        // The content type matches the URL-encoded name=value body built above.
        request.contentType = "application/x-www-form-urlencoded";
        request.async = async;

        request.addParam("", String.valueOf(id));
        request.addParam("operationType", httpMethod);
        request.addParam("gzip", String.valueOf(true));

        // A fresh random UUID gives every request a distinct uuid header value.
        Header header = new BasicHeader("uuid", UUID.randomUUID().toString());

        request.headers.add(header);

        ArrayList<Header> headers = new ArrayList<>();
        headers.add(new BasicHeader("AppId", ""));
        headers.add(new BasicHeader("WorkspaceId", "prod"));
        Log.w("AlipayRpcService", "getHeaders() : headers=" + headers);

        if (!headers.isEmpty()) {
            for (Header h : headers) {
                request.headers.add(h);
            }
        }

        Log.i("HttpCaller", "threadid = " + Thread.currentThread().getId() + "; " + request.toString());
        byte[] responseBody;

        try {
            // The context is only needed if the shared client has not been created yet.
            Context context = RpcEnvironment.getInstance().context;
            // Lazily created shared client (double-checked locking)
            RpcHttpClient httpClient = RpcHttpClient.instance;
            if (httpClient == null) {
                // The second read under the class lock stops two threads that both saw null from
                // each constructing a client.
                synchronized (RpcHttpClient.class) {
                    httpClient = RpcHttpClient.instance;
                    if (httpClient == null) {
                        httpClient = new RpcHttpClient(context);
                        RpcHttpClient.instance = httpClient;
                    }
                }
            }
            // get() blocks until the response arrives and wraps failures from the task in
            // ExecutionException, which is handled below.
            RpcHttpResponse httpResponse = (RpcHttpResponse) ((FutureTask) httpClient.send(request)).get();
            if (httpResponse == null) {
                // A missing response object is reported as the generic code 9.
                throw new RpcException(9, "");
            }

            responseBody = httpResponse.body;
        } catch (InterruptedException e) {
            // An interrupted wait is reported as code 13.
            throw new RpcException(13, "", e);
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            // Only a ServiceException cause keeps its code and message; any other or missing cause
            // becomes the generic code 9.
            if (cause == null || !(cause instanceof ServiceException)) {
                throw new RpcException(9, "", e);
            }

            ServiceException serviceException = (ServiceException) cause;
            int code = serviceException.getCode();
            // Service codes 1 to 7 shift up by one, 8 becomes 15 and 9 becomes 16; for example
            // service code 3 is rethrown as 4, while any other code passes through unchanged.
            switch (code) {
                case 1:
                    code = 2;
                    break;
                case 2:
                    code = 3;
                    break;
                case 3:
                    code = 4;
                    break;
                case 4:
                    code = 5;
                    break;
                case 5:
                    code = 6;
                    break;
                case 6:
                    code = 7;
                    break;
                case 7:
                    code = 8;
                    break;
                case 8:
                    code = 15;
                    break;
                case 9:
                    code = 16;
                    break;
                default:
                    break;
            }

            throw new RpcException(code, serviceException.getMsg());
        } catch (CancellationException e) {
            // A cancelled task is reported with the same code 13 as an interruption.
            throw new RpcException(13, "", e);
        }

        // Clearing here keeps this thread's extension map from being sent again with its next
        // call; the line runs only once a response body was obtained.
        extParams.set(null);
        return responseBody;
    }

}
