/*
 * Tells the list differ that rows match when their ids are equal, and that they changed when their
 * row data differs.
 */
package com.instacart.client.retailerrow

import com.instacart.client.core.recycler.diff.ICDiffer

class ICRetailerRowDiffer : ICDiffer<ICRetailerRowRenderModel> {
    override fun areItemsTheSame(old: ICRetailerRowRenderModel, new: ICRetailerRowRenderModel): Boolean {
        return old.id == new.id
    }

    override fun areContentsTheSame(old: ICRetailerRowRenderModel, new: ICRetailerRowRenderModel): Boolean {
        // Only data is compared, so a new onClick with identical data counts as unchanged and may
        // not rebind the click listener.
        return old.data == new.data
    }

    override fun getChangePayload(old: ICRetailerRowRenderModel, new: ICRetailerRowRenderModel): ICRetailerRowRenderModel {
        return new
    }
}
