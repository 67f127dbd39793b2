package com.instacart.client.checkout.v2.deliveryoption.model

import com.instacart.client.api.delivery.ICDeliveryOptionGroup
import com.instacart.client.core.recycler.diff.ICDiffer

/**
 * A day card of the day selector.
 */
data class ICServiceDay(
    val deliveryOptionGroup: ICDeliveryOptionGroup,
    val index: Int,
    val isSelected: Boolean
) {
    companion object {
        /**
         * A day is the same item at the same position; its selection changes its contents.
         */
        @JvmField
        val Differ = object : ICDiffer<ICServiceDay> {
            override fun areItemsTheSame(oldItem: ICServiceDay, newItem: ICServiceDay): Boolean = oldItem.index == newItem.index
        }
    }
}
