package com.instacart.design.delegates

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.models.ICIdentifiable

/**
 * A list item that is still loading, shown as the image-row placeholder; [key] tells such items
 * apart.
 */
data class ICLoadingItemListRenderModel(val key: String) : ICIdentifiable {
    override val id: String
        get() = key

    companion object {
        fun Delegate(): ICItemDelegate<ICLoadingItemListRenderModel> =
            itemDelegate(ICLoadingItemListRenderModel::class.java) { arguments ->
                ICViewInstance(ICImageRowLockupRenderModelDelegateBuild().invoke(arguments).view, bind = {})
            }
    }
}
