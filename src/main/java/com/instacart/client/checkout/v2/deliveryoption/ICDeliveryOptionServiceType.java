/*
 * Lists the two service types, each tied to a string resource; getLabel resolves that resource
 * through the given Context at call time, following its locale.
 */
package com.instacart.client.checkout.v2.deliveryoption;

import android.content.Context;

import com.instacart.client.starmarket.R;

public enum ICDeliveryOptionServiceType {
    DELIVERY(R.string.ic__deliverytime_text_delivery),
    PICKUP(R.string.ic__core_text_pickup);

    private final int mLabelId;

    ICDeliveryOptionServiceType(int labelId) {
        mLabelId = labelId;
    }

    public String getLabel(Context context) {
        return context.getString(mLabelId);
    }
}
