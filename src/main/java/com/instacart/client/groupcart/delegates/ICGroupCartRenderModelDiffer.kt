/*
 * Tells the list diffing how to compare group cart render models: by id for identity and by equals
 * for content.
 */
package com.instacart.client.groupcart.delegates

import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.groupcart.model.ICGroupCartRenderModel

internal class ICGroupCartRenderModelDiffer : ICDiffer<ICGroupCartRenderModel> {
    override fun areItemsTheSame(old: ICGroupCartRenderModel, new: ICGroupCartRenderModel): Boolean {
        return old.id == new.id
    }

    override fun areContentsTheSame(old: ICGroupCartRenderModel, new: ICGroupCartRenderModel): Boolean {
        return old == new
    }

    /**
     * Always returns null, so no partial change payload is given.
     */
    override fun getChangePayload(old: ICGroupCartRenderModel, new: ICGroupCartRenderModel): Any? {
        super.getChangePayload(old, new)

        return null
    }
}
