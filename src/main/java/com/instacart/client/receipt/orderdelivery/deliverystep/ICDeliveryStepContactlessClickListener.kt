/*
 * Click handler for a delivery step's contactless button that passes the step view's current order
 * delivery, possibly null, to the model's listener.
 */
package com.instacart.client.receipt.orderdelivery.deliverystep

import android.view.View

import com.instacart.client.receipt.orderdelivery.model.ICDeliveryStepModel

class ICDeliveryStepContactlessClickListener(
    private val stepView: ICDeliveryStepView,
    private val model: ICDeliveryStepModel
) : View.OnClickListener {
    override fun onClick(view: View?) {
        model.listener.onContactlessSelected(stepView.mOrderDelivery)
    }
}
