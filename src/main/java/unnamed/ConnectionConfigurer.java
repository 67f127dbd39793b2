package unnamed;

import java.net.HttpURLConnection;

/**
 * Adjusts a connection before it is used.
 */
public interface ConnectionConfigurer {
    void configure(HttpURLConnection connection);
}
