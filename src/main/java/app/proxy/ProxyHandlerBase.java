/*
 * An RpcConfig built straight from RpcOptions that adds nothing to its superclass.
 */
package app.proxy;

import rpc.http.RpcConfig;
import app.sdk.transport.client.http.proxy.impl.RpcOptions;

public class ProxyHandlerBase extends RpcConfig {
    public ProxyHandlerBase(RpcOptions rpcOptions) {
        super(rpcOptions);
    }
}
