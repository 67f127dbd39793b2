/*
 * Sets the connect timeout for each send attempt, grows it on retries, and stores it back on the
 * request so the next attempt starts from it. It also refreshes the sender's shared configuration
 * before reading the timeout settings.
 */
package unnamed;

import com.forter.mobile.fortersdk.api.ForterClient;

import java.net.HttpURLConnection;

public final class HeaderInjector implements ConnectionConfigurer {
    final private NetworkSender owner;
    final private NetworkRequest request;

    public HeaderInjector(NetworkSender owner, NetworkRequest request) {
        this.owner = owner;
        this.request = request;
    }

    public void configure(HttpURLConnection connection) {
        final float multiplier = (owner.configuration = ForterClient.getInstance().getCurrentConfiguration()).getNetworkTimeoutBackoffMultiplier();
        final int defaultTimeout = owner.configuration.getNetworkInitialSocketTimeout();
        final int attempts = request.attempts.get();
        float timeoutMs = request.currentTimeout;

        // Attempt 0 uses the initial timeout, and each later attempt multiplies it by (1 +
        // multiplier). For example, 1000 ms with 0.5 gives 1000, then 1500, then 2250.
        if (attempts == 0) {
            timeoutMs = defaultTimeout;
        } else if (attempts > 0) {
            timeoutMs += (multiplier * timeoutMs);
        }
        request.currentTimeout = timeoutMs;

        int connectTimeout = Math.round(timeoutMs);
        connection.setConnectTimeout(connectTimeout);
        final int maxConnectAttempts = owner.configuration.getNetworkMaxRetries();
    }
}
