/*
 * Default response listener added by EventSender; it is called once per response and reads the
 * request URL and status code.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.forter.mobile.fortersdk.interfaces.INetworkResponseListener;

public final class ResponseLogger implements INetworkResponseListener {

    @Override
    public final void onResponse(@NonNull final NetworkRequest request, @NonNull final NetworkResponse response) {
        final String url = request.url;
        final int statusCode = response.statusCode;
    }
}
