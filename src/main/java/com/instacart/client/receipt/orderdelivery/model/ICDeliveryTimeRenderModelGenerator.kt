/*
 * Builds the delivery-time row for a receipt as a one-element list. If the delivery has shipping
 * information, it emits a shipping-time row built from that information. Otherwise it emits an
 * order-parameter row whose label comes from receiptService.getDeliveryStatusTime, and tapping it
 * calls listener.onReceiptDeliveryTimeSelected with the order and delivery. Both kinds of row use
 * the error color for canceled deliveries.
 */
package com.instacart.client.receipt.orderdelivery.model

import android.content.Context
import androidx.core.content.ContextCompat
import com.instacart.client.api.orders.v2.ICOrder
import com.instacart.client.api.orders.v2.ICOrderDelivery
import com.instacart.client.core.features.order.delegate.ICShippingTimeAdapterDelegate
import com.instacart.client.core.features.order.model.ICOrderParameterRenderModel
import com.instacart.client.core.func.into
import com.instacart.client.receipt.ICReceiptService
import com.instacart.client.receipt.orderdelivery.ICOrderDeliveryAdapter
import com.instacart.client.starmarket.R

object ICDeliveryTimeRenderModelGenerator {

    @JvmStatic
    fun toRenderModel(
        activity: Context,
        order: ICOrder,
        delivery: ICOrderDelivery,
        receiptService: ICReceiptService,
        listener: ICOrderDeliveryAdapter.Listener
    ): List<Any> {
        return buildList {
            // A color resource id is chosen once here and resolved with ContextCompat.getColor in
            // whichever branch runs.
            val deliveryTimeColor = if (delivery.isCanceled) {
                R.color.ic__order_mask_parameter_error
            } else {
                R.color.ic__order_mask_parameter_normal
            }

            val shippingInformation = delivery.shippingInformation
            if (shippingInformation != null) {
                // The block runs only when the property is non-null on this second read. Its
                // parameter shadows the outer val of the same name.
                delivery.shippingInformation?.also { shippingInformation ->
                    val deliveryTimeTitle = shippingInformation.label
                    val deliveryTimeSubtitle = shippingInformation.sublabel
                    val deliveryTimeButtonTitle = shippingInformation.action?.label
                    // When no icon is given, the row falls back to "clock_filled" below.
                    val deliveryTimeIcon = shippingInformation.icon
                    // This is null when the action, its data or the url is missing. In that case
                    // onActionClick is also null, because it is built with ?.into.
                    val deliveryTimeUrl = shippingInformation.action?.data?.url

                    add(
                        ICShippingTimeAdapterDelegate.RenderModel(
                            id = "shipping information ${delivery.id}",
                            label = deliveryTimeTitle,
                            sublabel = deliveryTimeSubtitle,
                            icon = deliveryTimeIcon ?: "clock_filled",
                            color = ContextCompat.getColor(activity, deliveryTimeColor),
                            actionText = deliveryTimeButtonTitle,
                            onActionClick = deliveryTimeUrl?.into(listener::openUrl)
                        )
                    )
                }
            } else {
                // The reschedule button and isEditable use the same condition. Example:
                // editable=true with standby=true gives no button, a non-editable row and the
                // standby subtitle.
                val buttonTitle = if (delivery.isEditable && !delivery.isStandby) {
                    activity.getString(R.string.ic__receipt_reschedule)
                } else {
                    null
                }
                // The standby subtitle formats standByWindowStart into the update-time string.
                // Otherwise the current promise's subtitle is used.
                val deliveryTimeSubtitle = if (delivery.isStandby) {
                    activity.getString(R.string.ic__receipt_text_standby_update_time, delivery.standByWindowStart)
                } else {
                    // A blank promise subtitle is shown as no subtitle
                    delivery.currentPromise.subtitle.ifBlank { null }
                }

                // The id prefix differs from the shipping-information row, so the two kinds of row
                // for one delivery never share an id.
                add(
                    ICOrderParameterRenderModel(
                        id = "delivery time ${delivery.id}",
                        isEditable = !delivery.isStandby && delivery.isEditable,
                        actionLabel = buttonTitle,
                        time = deliveryTimeSubtitle,
                        highlightColor = ContextCompat.getColor(activity, deliveryTimeColor),
                        icon = R.drawable.snacks_clock_filled,
                        label = receiptService.getDeliveryStatusTime(order, delivery),
                        onClick = { listener.onReceiptDeliveryTimeSelected(delivery = delivery, order = order) }
                    )
                )
            }
        }
    }
}
