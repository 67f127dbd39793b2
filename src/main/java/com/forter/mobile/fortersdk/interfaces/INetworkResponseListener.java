package com.forter.mobile.fortersdk.interfaces;

import unnamed.NetworkRequest;
import unnamed.NetworkResponse;

/**
 * Told of the final response of a request: a reply of the server, or a failure once the retries
 * are used up.
 */
public interface INetworkResponseListener {
    void onResponse(NetworkRequest request, NetworkResponse response);
}
