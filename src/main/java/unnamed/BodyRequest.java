package unnamed;

import com.forter.mobile.fortersdk.interfaces.INetworkResponseListener;

import org.json.JSONObject;

/**
 * POST request whose body is the JSON text of the given object.
 */
public class BodyRequest extends NetworkRequest {
    public String body;

    public BodyRequest(String url, JSONObject body, INetworkResponseListener listener) {
        super(NetworkRequest.HttpMethod.POST, url, listener);
        this.body = body.toString();
    }
}
