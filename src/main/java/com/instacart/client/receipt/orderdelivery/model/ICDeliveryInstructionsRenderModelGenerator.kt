/*
 * Builds the render model for an order receipt's delivery-instructions row from the order's
 * delivery instructions. toRenderModel picks the row text from the unattended opt-in flag and the
 * description, and marks the row filled when either one is present. It wires the row's action to
 * open the instructions dialog through the passed ICOrderDeliveryRenderModel.
 */
package com.instacart.client.receipt.orderdelivery.model

import android.content.Context
import arrow.core.toOption
import com.instacart.client.receipt.orderdelivery.ICOrderDeliveryRenderModel
import com.instacart.client.receipt.orderdelivery.delegates.ICDeliveryInstructionsDelegate
import com.instacart.client.api.orders.v2.ICOrder
import com.instacart.client.starmarket.R

object ICDeliveryInstructionsRenderModelGenerator {
    @JvmStatic
    fun toRenderModel(
        renderModel: ICOrderDeliveryRenderModel,
        activity: Context,
        order: ICOrder
    ): ICDeliveryInstructionsDelegate.RenderModel {
        val deliveryInstructionBody = order.deliveryInstructions
        // There are three cases. If the order is opted in and has a non-blank description, the
        // text is the formatted pattern of checkbox label plus description. If it is opted in
        // only, the text is the checkbox label. Otherwise the text is the description, which may
        // be empty.
        val deliveryInstructionsBodyLabel = when {
            deliveryInstructionBody.isOptedInForUnattended && deliveryInstructionBody.description.isNotBlank() -> {
                activity.resources.getString(
                    R.string.ic__deliverytime_text_del_instructions_pattern,
                    deliveryInstructionBody.checkboxLabel,
                    deliveryInstructionBody.description
                )
            }
            deliveryInstructionBody.isOptedInForUnattended -> {
                deliveryInstructionBody.checkboxLabel
            }
            else -> {
                deliveryInstructionBody.description
            }
        }

        // The id embeds the order id, so rows for different orders stay distinct. The dialog
        // receives the instructions wrapped by toOption, and that value is non-null here.
        return ICDeliveryInstructionsDelegate.RenderModel(
            id = "separate instructions ${order.id}",
            isFilled = deliveryInstructionBody.description.isNotEmpty() || deliveryInstructionBody.isOptedInForUnattended,
            instructions = deliveryInstructionsBodyLabel,
            onAction = {
                renderModel.showDeliveryInstructionsDialog(deliveryInstructionBody.toOption())
            }
        )
    }
}
