/*
 * Response-listener type for an ILResponse whose request is an ICNewRxNetworkRequest of the same
 * result type T. It adds no members of its own.
 */
package com.instacart.client.api.network;

import com.instacart.library.network.ILResponse;
import com.instacart.library.network.ILResponseListener;

@Deprecated
public class ICNewRxNetworkResponse<T> extends ILResponseListener<ILResponse<ICNewRxNetworkRequest<T>, T>> {

}
