/*
 * Diffs ICDeliveryOption rows: two options are the same item when their ids match, and that item's
 * contents changed when the two objects differ by ==.
 */
package com.instacart.client.checkout.v2.deliveryoption

import com.instacart.client.api.delivery.ICDeliveryOption
import com.instacart.client.core.recycler.diff.ICDiffer

class ICDeliveryOptionDiffer : ICDiffer<ICDeliveryOption> {

    override fun areContentsTheSame(
        old: ICDeliveryOption,
        new: ICDeliveryOption
    ): Boolean = old == new

    override fun areItemsTheSame(
        old: ICDeliveryOption,
        new: ICDeliveryOption
    ): Boolean = old.id == new.id

    override fun getChangePayload(
        old: ICDeliveryOption,
        new: ICDeliveryOption
    ): Any? = null
}
