package unnamed;

import com.forter.mobile.fortersdk.interfaces.INetworkResponseListener;

/**
 * GET request; its data, if any, travels in the URL.
 */
public class GetRequest extends NetworkRequest {
    public GetRequest(String url, INetworkResponseListener listener) {
        super(NetworkRequest.HttpMethod.GET, url, listener);
    }
}
