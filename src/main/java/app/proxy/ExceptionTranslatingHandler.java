/*
 * Invocation handler for RPC proxies. It passes each call to the base RPC handler and turns any
 * RpcException into a WrappedRpcException that keeps the same code and message.
 */
package app.proxy;

import rpc.http.RpcCaller;
import app.sdk.transport.client.http.proxy.impl.RpcInvocationHandler;
import app.sdk.transport.client.http.proxy.impl.RpcOptions;
import app.sdk.transport.common.error.model.RpcException;

import java.lang.reflect.Method;

public class ExceptionTranslatingHandler extends RpcInvocationHandler {

    public ExceptionTranslatingHandler(ProxyHandlerBase proxyHandlerBase, RpcOptions rpcOptions, Class<?> cls, RpcCaller rpcCaller) {
        super(rpcOptions, cls, rpcCaller);
    }

    // Rethrows RPC failures wrapped in WrappedRpcException.
    @Override // app.sdk.transport.client.http.proxy.impl.RpcInvocationHandler
    public Object invoke(Object obj, Method method, Object[] objArr) throws RpcException {
        try {
            return super.invoke(obj, method, objArr);
        } catch (RpcException rpcException) {
            // WrappedRpcException is itself an RpcException, so it still fits the throws clause.
            // Callers that catch RpcException still catch it, and it is now also typed as
            // RemoteError.
            throw new WrappedRpcException(rpcException);
        }
    }
}
