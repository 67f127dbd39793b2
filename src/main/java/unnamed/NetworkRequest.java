/*
 * Holds one HTTP request's method, URL, headers and listener, plus the retry count and timeout
 * that carry over between its send attempts.
 */
package unnamed;

import com.forter.mobile.fortersdk.interfaces.INetworkResponseListener;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class NetworkRequest {
    /**
     * NetworkSender.handleFailure increments this on each failure, and HeaderInjector reads it to
     * choose between the initial timeout and a grown one.
     */
    public final AtomicInteger attempts = new AtomicInteger(0);
    public float currentTimeout = 0;
    public Map<String, String> headers = null;
    public int method = NetworkRequest.HttpMethod.GET;
    public String url = null;
    public INetworkResponseListener listener = null;

    public NetworkRequest(int method, String url, INetworkResponseListener listener) {
        this.method = method;
        this.url = url;
        this.listener = listener;
    }

    public static final class HttpMethod {
        public static final int GET = 1;
        /**
         * The method constants are bit values 1 and 2. The sender treats any value other than POST
         * as a plain send.
         */
        public static final int POST = 1 << 1;

        private static final int[] values = new int[]{
                GET,
                POST
        };

        /**
         * @return a new array of the allowed values of the HttpMethod enum
         */
        @SuppressWarnings("unused")
        public static int[] copyValues() {
            // Returns a clone so callers cannot alter the shared array.
            return values.clone();
        }
    }
}
