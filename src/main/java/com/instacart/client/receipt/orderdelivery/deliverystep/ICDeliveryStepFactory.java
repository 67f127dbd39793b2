/*
 * Builds delivery step models for the order delivery screen. It uses its Context to resolve text
 * and attaches its Listener to every model it makes. The listener extends the step view's listener
 * with callbacks for shopped items, reviewing changes, notification settings and pickup
 * instructions.
 */
package com.instacart.client.receipt.orderdelivery.deliverystep;

import android.content.Context;

import com.instacart.client.api.orders.v2.ICOrder;
import com.instacart.client.api.orders.v2.ICOrderDelivery;
import com.instacart.client.receipt.orderdelivery.model.ICDeliveryStepModel;

public class ICDeliveryStepFactory {
    public final Context mContext;
    public Listener mListener;

    /**
     * A single object receives both the step view's own events and these order-level actions.
     */
    public interface Listener extends ICDeliveryStepView.Listener {
        void onViewShoppedItems(ICOrderDelivery orderDelivery, ICOrder order);
        void onReviewChangesSelected(ICOrderDelivery orderDelivery, ICOrder order);
        void onChangeNotificationSettingsSelected();
        void onShowPickupInstructions(String pickupInstructions);
    }

    public ICDeliveryStepFactory(Context context,
            Listener listener) {
        mContext = context;
        mListener = listener;
    }

    /**
     * Builds a step whose only text is the given string resource, resolved now through the stored
     * context. The remaining display fields are null and the final flag is false. Only order,
     * delivery, progress, the support and clickable flags, and the listener come from the caller
     * or this factory.
     */
    public final ICDeliveryStepModel getSimpleStep(ICOrder order, ICOrderDelivery delivery, int stringResId, ICDeliveryStepModel.StepProgress progress, boolean showSupport, boolean clickable) {
        return new ICDeliveryStepModel(
                null, null,
                mContext.getString(stringResId),
                null, order, delivery,
                null, null, null, progress, showSupport, clickable, false, mListener);
    }
}
