/*
 * RpcException copy that keeps the original code and message and also carries the RemoteError
 * marker type.
 */
package app.proxy;

import app.sdk.transport.common.error.model.RpcException;
import app.shared.core.api.error.types.markers.RemoteError;

public class WrappedRpcException extends RpcException implements RemoteError {
    public WrappedRpcException(RpcException rpcException) {
        super(Integer.valueOf(rpcException.getCode()), rpcException.getMsg());
    }
}
