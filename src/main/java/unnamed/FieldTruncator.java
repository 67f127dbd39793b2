/*
 * Request interceptor installed by EventSender that compares the URL and, for body requests, the
 * body against a 250-character limit.
 */
package unnamed;

public final class FieldTruncator implements RequestInterceptor {

    @Override
    public final NetworkRequest intercept(final NetworkRequest networkRequest) {
        final String url = networkRequest.url;
        String.valueOf(networkRequest.headers);
        if (url.length() > 250) {
            url.substring(0, 250);
        }
        if (networkRequest instanceof BodyRequest) {
            final String body = ((BodyRequest) networkRequest).body;
            if (body.length() > 250) {
                body.substring(0, 250);
            }
        }
        return null;
    }
}
