/*
 * Holds an immutable description of one step in a delivery-progress display. It carries the step's
 * label, its progress state and its isFirst/isLast position flags. It may also carry three
 * optional parts: a simple description, an order-changes summary and a pickup map. The nested
 * create factories are @JvmStatic so Java callers can build those parts positionally.
 */
package com.instacart.client.receipt.orderdelivery.model

import com.instacart.client.api.ICLatLng
import com.instacart.client.api.orders.v2.ICOrder
import com.instacart.client.api.orders.v2.ICOrderDelivery
import com.instacart.client.core.views.ICActionable
import com.instacart.client.receipt.orderdelivery.deliverystep.ICDeliveryStepView

data class ICDeliveryStepModel(
    val graphicResId: Int?,
    val itemStatus: String?,
    val label: String,
    val orderChangesDescription: OrderChangesDescription?,
    val order: ICOrder?,
    val orderDelivery: ICOrderDelivery,
    val pickupMap: Map?,
    val shopperLocationShown: Boolean?,
    val simpleDescription: SimpleDescription?,
    val stepProgress: StepProgress,
    val isFirst: Boolean,
    val isLast: Boolean,
    val isContactless: Boolean,
    val listener: ICDeliveryStepView.Listener
) {
    /**
     * A step moves through INACTIVE, STARTED and COMPLETED. Each step has exactly one of these
     * states.
     */
    enum class StepProgress {
        INACTIVE,
        STARTED,
        COMPLETED
    }

    data class SimpleDescription(
        val actionable: ICActionable?,
        val avatarUrl: String?,
        val explanation: String
    ) {
        companion object {
            /**
             * The parameters run avatarUrl, explanation, actionable, which is not the property
             * order. Named arguments map them, so positional callers must follow this order.
             */
            @JvmStatic
            fun create(avatarUrl: String?, explanation: String, actionable: ICActionable?): SimpleDescription {
                return SimpleDescription(
                    actionable = actionable,
                    avatarUrl = avatarUrl,
                    explanation = explanation
                )
            }
        }
    }

    /**
     * Nothing here checks orderChangesCount, so any Int, including zero or a negative value, is
     * accepted.
     */
    data class OrderChangesDescription(
        val actionable: ICActionable?,
        val explanation: String,
        val orderChangesCount: Int
    )

    /**
     * Inside ICDeliveryStepModel, this nested Map shadows kotlin.collections.Map. So pickupMap's
     * type is this class, not a collection.
     */
    data class Map(
        val latLng: ICLatLng,
        val isShopperLocation: Boolean,
        val isViewMapEnabled: Boolean
    ) {
        companion object {
            @JvmStatic
            fun create(latLng: ICLatLng, isShopperLocation: Boolean, isViewMapEnabled: Boolean): Map {
                return Map(
                    latLng = latLng,
                    isShopperLocation = isShopperLocation,
                    isViewMapEnabled = isViewMapEnabled
                )
            }
        }
    }
}
