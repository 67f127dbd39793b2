package unnamed;

/**
 * Sees every request before it is queued for sending.
 */
public interface RequestInterceptor {
    NetworkRequest intercept(NetworkRequest request);
}
