/*
 * Turns events into HTTP requests and hands them to a NetworkSender. A caller decorates an event's
 * JSON with decorateEvent, then passes it to sendRequest. sendRequest may wrap it with
 * compressPayload, builds a GET or body request depending on the configuration, attaches the
 * shared headers and calls enqueue, which runs the interceptors and submits the request to the
 * executor's scheduler. Responses come back through responseHandler, which fans them out to the
 * listeners list. The configuration is read in the constructor and refreshed by each decorateEvent
 * call, and compressPayload and sendRequest use whichever one was stored last.
 */
package unnamed;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.forter.mobile.fortersdk.api.ForterClient;
import com.forter.mobile.fortersdk.interfaces.IForterEvent;
import com.forter.mobile.fortersdk.interfaces.INetworkResponseListener;
import com.forter.mobile.fortersdk.models.ForterSDKConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventSender {

    @NonNull
    public static String baseUrl = "";
    @NonNull
    public static String endpointUrl = "";

    /* Callback for responses; forwards each response to all registered listeners. */
    public INetworkResponseListener responseHandler;
    public Map<String, String> headers;
    public ForterSDKConfiguration config;
    @NonNull
    public NetworkSender executor;
    @NonNull
    public List<RequestInterceptor> interceptors;
    @NonNull
    public List<INetworkResponseListener> listeners;

    /**
     * Constructs and initializes the sender with a new NetworkSender and
     * the default headers, interceptors and listeners.
     */
    public EventSender() {
        NetworkSender executor = new NetworkSender();
        this.config = null;
        this.responseHandler = new INetworkResponseListener() {
            @Override
            public final void onResponse(@NonNull final NetworkRequest request,
                                         @NonNull final NetworkResponse response) {
                // The handler reads the listeners field when a response arrives, so listeners
                // added after construction are reached too, in insertion order.
                for (final INetworkResponseListener listener : listeners) {
                    listener.onResponse(request, response);
                }
            }
        };
        this.executor = executor;
        this.interceptors = new ArrayList<RequestInterceptor>();
        this.listeners = new ArrayList<INetworkResponseListener>();
        final HashMap<String, String> map = new HashMap<String, String>();

        this.config = ForterClient.getInstance().getCurrentConfiguration();
        // Without a configuration the headers map stays empty rather than null, so requests get no
        // identifying headers.
        if (null != this.config) {
            map.put("User-agent", this.config.getDefaultUserAgent());
            map.put("x-forter-siteid", this.config.getSiteId());
            map.put("x-forter-nativeapp", KeyNormalizer.getNativeAppId());
        }

        // Store headers
        this.headers = map;

        this.interceptors.add(new FieldTruncator());

        this.listeners.add(new ResponseLogger());
    }

    @NonNull
    public final JSONObject decorateEvent(@NonNull final IForterEvent event) {
        final JSONObject json = event.toJSON();
        try {
            config = ForterClient.getInstance().getCurrentConfiguration();
            final String uid = (config == null ? null : config.getMobileUid());
            // Missing values are written as JSONObject.NULL, so the keys are still present with a
            // JSON null.
            final Object attr0 = (uid == null ? JSONObject.NULL : uid);
            json.put("mobileUID", attr0);
            final String accountId = (config == null ? null : config.getCurrentAccountId());
            final Object attr1 = (accountId == null ? JSONObject.NULL : accountId);
            json.put("accountID", attr1);
            // Both timestamps are sent as decimal strings: the event's creation time and the time
            // of decoration.
            final String ts = Long.toString(event.getTimestamp());
            json.put("timestamp", ts);
            final String senTS = Long.toString(System.currentTimeMillis());
            json.put("sentTS", senTS);
        } catch (final JSONException ignored) {
        }
        return json;
    }

    public final JSONObject compressPayload(final JSONObject object) {
        try {
            JSONObject json = new JSONObject();

            final String data = object.toString();
            final String compressed = PayloadCodec.encode(data);
            json.put("data", compressed);
            json.put("type", "enc");
            // The signature covers the site id followed by the encoded length: site id "abc" with
            // a 120-character payload signs "abc120".
            json.put("signature", KeyNormalizer.sign(config.getSiteId() + compressed.length()));
            final String uid = config.getMobileUid();
            json.put("mobileUID", (uid == null ? JSONObject.NULL : uid));
            return json;
        } catch (final Exception exception) {
            return object;
        }
    }

    public final void enqueue(@NonNull final NetworkRequest request) {
        try {
            // Interceptors run in list order and their return values are ignored; an exception
            // stops the remaining ones, but the request is still submitted.
            final Iterator<RequestInterceptor> iterator = this.interceptors.iterator();
            while (iterator.hasNext()) {
                final RequestInterceptor interceptor = iterator.next();
                if (interceptor != null) {
                    interceptor.intercept(request);
                }
            }
        } catch (final Exception ignored) {
            ignored.getMessage();
        }
        final NetworkSender executor = this.executor;
        Objects.requireNonNull(executor);
        try {
            // The in-flight counter is raised before the task is handed to the scheduler.
            executor.inFlightCount.incrementAndGet();
            executor.scheduler.submit(new NetworkSender.NetworkTaskRunnable(executor, request));
        } catch (final Exception ignored) {
        }
    }

    public final boolean sendRequest(@NonNull final String event
            , @NonNull String s
            , @NonNull JSONObject object) {
        try {
            // With no stored configuration this throws a NullPointerException, which the outer
            // catch turns into a false return.
            if (config.shouldCompressEvents()) {
                object = this.compressPayload(object);
            }
            NetworkRequest request;
            if (this.config.shouldForceGETRequests()) {
                try {
                    Uri.Builder builder = Uri.parse(s).buildUpon();
                    Iterator<String> keys = object.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        builder.appendQueryParameter(key, object.getString(key));
                    }
                    s = builder.build().toString();
                } catch (Exception e) {
                    // ignored
                }
                request = new GetRequest(s, this.responseHandler);
            } else {
                request = new BodyRequest(s, object, this.responseHandler);
            }

            // Apply the stored headers to the request before enqueueing
            if (this.headers != null) {
                // Every request shares this one map instance rather than a copy.
                request.headers = headers;
            }

            this.enqueue(request);
            return true;
        } catch (final Exception exception) {
            "Failed to create and queue request: ".concat(String.valueOf(event));
            return false;
        }
    }


    public enum RequestType {
        CONNECT,
        DATA
    }

    @NonNull
    public static String buildEndpoint(@NonNull final RequestType requestType) {
        // The path is endpointUrl, a slash and the normalized enum name, so an empty endpointUrl
        // yields a path starting with "/".
        return endpointUrl + '/' + KeyNormalizer.normalize(requestType.toString());
    }
}
