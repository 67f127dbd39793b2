/*
 * Diffs ICPickupModel rows by counting any old and new model as the same item.
 */
package com.instacart.client.checkout.v2.deliveryoption

import com.instacart.client.checkout.v2.deliveryoption.model.ICPickupModel
import com.instacart.client.core.recycler.diff.ICDiffer

class ICPickupModelDiffer : ICDiffer<ICPickupModel> {

    override fun areContentsTheSame(
        old: ICPickupModel,
        new: ICPickupModel
    ): Boolean = old == new

    /**
     * Since this is always true, a new pickup model shows up only as a content change, decided by
     * == above.
     */
    override fun areItemsTheSame(
        old: ICPickupModel,
        new: ICPickupModel
    ): Boolean = true

    override fun getChangePayload(
        old: ICPickupModel,
        new: ICPickupModel
    ): Any? = null
}
