/*
 * Wraps an observable that is built elsewhere for adding items to an order, and keeps the order id
 * and parameters so callers can read back what was sent. execute registers the stored observable
 * with the server through setObservable and only then calls the base execute, so the observable
 * must be supplied at construction. This class does not build the server or the observable itself.
 */
package com.instacart.client.api.v2;

import com.instacart.client.api.ICInstacartApiServer;
import com.instacart.client.api.network.ICNewRxNetworkRequest;
import com.instacart.client.api.orders.v2.ICOrder;
import com.instacart.library.network.v2.ILDataModel;

import io.reactivex.rxjava3.core.Observable;

public class ICAddItemsToOrderRequest extends ICNewRxNetworkRequest<ILDataModel<ICOrder>> {
    private final Observable<ILDataModel<ICOrder>> mRequest;
    private final ICInstacartApiServer mServer;
    private final String mOrderId;

    private final ICAddItemsToOrderParameters mParameters;

    public ICAddItemsToOrderRequest(String orderId, ICAddItemsToOrderParameters parameters, ICInstacartApiServer server, Observable<ILDataModel<ICOrder>> request) {
        mServer = server;
        mOrderId = orderId;
        mParameters = parameters;
        mRequest = request;
    }

    public String getOrderId()  {
        return mOrderId;
    }

    public ICAddItemsToOrderParameters getParameters() {
        return mParameters;
    }

    @Override
    public void execute() {
        setObservable(mServer, mRequest);
        super.execute();
    }
}
