package unnamed;

/**
 * Sees every request before it is queued for sending.
 */
public interface Interceptor2 {
    NetworkRequest intercept(NetworkRequest request);
}
