/*
 * Builds dynamic proxies for RPC interfaces whose calls go through an ExceptionTranslatingHandler
 * set up from one shared ProxyHandlerBase.
 */
package app.proxy;

import rpc.http.RpcConfig;
import app.sdk.transport.client.http.proxy.impl.RpcOptions;

import java.lang.reflect.Proxy;

public class ProxyFactory {
    public String config;
    public RpcConfig handler = new ProxyHandlerBase(new RpcOptions() {
    });

    public <T> T createProxy(Class<T> cls) {
        // The cast holds only while handler keeps its first ProxyHandlerBase; assigning another
        // RpcConfig makes this throw ClassCastException.
        ProxyHandlerBase proxyHandlerBase = (ProxyHandlerBase) this.handler;
        return (T) Proxy.newProxyInstance(cls.getClassLoader(), new Class[]{cls}, new ExceptionTranslatingHandler(proxyHandlerBase, proxyHandlerBase.options, cls, proxyHandlerBase.caller));
    }
}
