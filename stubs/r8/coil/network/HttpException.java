// Bridge: coil's HttpException as R8 reused it for an unreachable when-branch throw (HttpException(0)).
package r8.coil.network;

/** R8 merged kotlin.NoWhenBranchMatchedException-like throws into coil's HttpException(Response); only the throw matters. */
public final class HttpException extends RuntimeException {
    public HttpException(int code) { super("unreachable branch (" + code + ")"); }
}
