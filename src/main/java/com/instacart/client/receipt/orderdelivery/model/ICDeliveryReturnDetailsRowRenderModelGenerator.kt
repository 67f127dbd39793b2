/*
 * Produces the return-details entry for one delivery as a one-element list. The row shows the
 * return action's label with a refund icon and a trailing chevron. Its click handler is built with
 * into from the action's data and the listener's onNavigateToReturn.
 */
package com.instacart.client.receipt.orderdelivery.model

import android.content.Context
import androidx.core.content.ContextCompat
import com.instacart.client.api.orders.v2.ICOrderDelivery
import com.instacart.client.api.orders.v2.ICReturnAction
import com.instacart.client.core.features.order.model.ICOrderParameterRenderModel
import com.instacart.client.core.func.into
import com.instacart.client.receipt.orderdelivery.ICOrderDeliveryAdapter
import com.instacart.client.starmarket.R

object ICDeliveryReturnDetailsRowRenderModelGenerator {
    @JvmStatic
    fun toRenderModel(activity: Context, delivery: ICOrderDelivery, action: ICReturnAction, listener: ICOrderDeliveryAdapter.Listener): List<Any> {
        // The result is typed List<Any> so callers can merge it into a mixed adapter list. This
        // method always adds exactly one element. The row is always editable and has no action
        // label or time.
        return buildList {
            add(
                ICOrderParameterRenderModel(
                    id = "return details ${delivery.id}",
                    isEditable = true,
                    actionLabel = null,
                    time = null,
                    highlightColor = ContextCompat.getColor(activity, R.color.ic__order_mask_parameter_normal),
                    icon = R.drawable.snacks_refund,
                    label = action.label,
                    onClick = action.action.data.into(listener::onNavigateToReturn),
                    trailingIcon = R.drawable.ds_chevron_right
                )
            )
        }
    }
}
