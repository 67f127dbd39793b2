/*
 * Diffs ICDeliveryOptionGroup rows by counting any old and new group as the same item.
 */
package com.instacart.client.checkout.v2.deliveryoption

import com.instacart.client.api.delivery.ICDeliveryOptionGroup
import com.instacart.client.core.recycler.diff.ICDiffer

class ICDeliveryOptionGroupDiffer: ICDiffer<ICDeliveryOptionGroup> {

    override fun areContentsTheSame(
        old: ICDeliveryOptionGroup,
        new: ICDeliveryOptionGroup
    ): Boolean = old == new

    /**
     * Since this is always true, a different group in the same place shows up only as a content
     * change, decided by == above.
     */
    override fun areItemsTheSame(
        old: ICDeliveryOptionGroup,
        new: ICDeliveryOptionGroup
    ): Boolean = true

    override fun getChangePayload(
        old: ICDeliveryOptionGroup,
        new: ICDeliveryOptionGroup
    ): Any? = null
}
