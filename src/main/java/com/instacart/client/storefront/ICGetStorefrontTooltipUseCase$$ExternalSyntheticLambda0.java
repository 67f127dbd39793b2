/*
 * Implements an RxJava Function whose behavior is picked by classId. It can turn an error into an
 * empty String, convert a Google Pay status, wrap available retailer services in a fetch formula
 * Output, or pull the order delivery out of a query response. The four shared static instances fix
 * classId to 0 through 3.
 */
package com.instacart.client.storefront;

import com.instacart.client.checkout.v3.ICGooglePayStatus;
import com.instacart.client.checkout.v3.payment.googlepay.ICGooglePayService;
import com.instacart.client.home.buyitagain.AvailableRetailerServicesQuery;
import com.instacart.client.home.buyitagain.ICAvailableRetailerServicesFetchFormula;
import com.instacart.client.orderissues.OrderDeliveriesQuery;

import io.reactivex.rxjava3.functions.Function;

// Several merged lambdas share this class; classId selects which body runs.
public final class ICGetStorefrontTooltipUseCase$$ExternalSyntheticLambda0 implements Function {
    public static final ICGetStorefrontTooltipUseCase$$ExternalSyntheticLambda0 INSTANCE = new ICGetStorefrontTooltipUseCase$$ExternalSyntheticLambda0(0);
    public static final ICGetStorefrontTooltipUseCase$$ExternalSyntheticLambda0 GOOGLE_PAY_STATUS = new ICGetStorefrontTooltipUseCase$$ExternalSyntheticLambda0(1);
    public static final ICGetStorefrontTooltipUseCase$$ExternalSyntheticLambda0 AVAILABLE_RETAILER_SERVICES = new ICGetStorefrontTooltipUseCase$$ExternalSyntheticLambda0(2);
    public static final ICGetStorefrontTooltipUseCase$$ExternalSyntheticLambda0 ORDER_DELIVERY = new ICGetStorefrontTooltipUseCase$$ExternalSyntheticLambda0(3);
    public final int classId;

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        // Any classId other than 0, 1 or 2 reaches the default branch, including a value passed to
        // the public constructor.
        switch (this.classId) {
            case 0:
                // The argument is cast but not used, and a non-Throwable input throws
                // ClassCastException.
                Throwable it = (Throwable) obj;
                return "";
            case 1:
                return ICGooglePayService.$r8$lambda$_O_CymWZum7zMckSSwGfgp7DvoA((ICGooglePayStatus) obj);
            case 2:
                AvailableRetailerServicesQuery.Data data = (AvailableRetailerServicesQuery.Data) obj;
                return new ICAvailableRetailerServicesFetchFormula.Output(data.availableRetailerServices);
            default:
                // A null response throws NullPointerException on the field read, and an input of
                // the wrong type throws ClassCastException.
                OrderDeliveriesQuery.Data dataResponse = (OrderDeliveriesQuery.Data) obj;
                return dataResponse.orderDelivery;
        }
    }

    public ICGetStorefrontTooltipUseCase$$ExternalSyntheticLambda0(int i) {
        this.classId = i;
    }
}
