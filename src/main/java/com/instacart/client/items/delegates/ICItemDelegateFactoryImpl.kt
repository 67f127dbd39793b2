/*
 * Reads the column count from an integer resource and derives the carousel width from it. It
 * forwards its arguments unchanged into the skeleton and item adapter delegates.
 */
package com.instacart.client.items.delegates

import android.content.Context
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.items.ICItemViewAdapterDelegate
import com.instacart.client.items.ICItemViewRow
import com.instacart.client.items.ICV3ItemRenderView
import com.instacart.client.modules.items.ICSkeletonItemAdapterDelegate
import com.instacart.client.modules.items.ICSkeletonItemRenderModel
import com.instacart.client.starmarket.R
import com.instacart.library.util.ILDisplayUtils

class ICItemDelegateFactoryImpl : ICItemDelegateFactory {

    override fun defaultCarouselItemWidth(context: Context): Int {
        // Divides the screen width by the column count plus half an item, truncating. For example,
        // 1080 px with 3 columns gives 1080 / 3.5 = 308.57, which becomes 308.
        return (ILDisplayUtils.getScreenWidth().toFloat() / (defaultItemColumnCount(context) + 0.5f)).toInt()
    }

    override fun defaultItemColumnCount(context: Context): Int {
        // Being a resource, the value can differ per device configuration through resource
        // qualifiers.
        return context.resources.getInteger(R.integer.ic__displays_columns_browsegrid)
    }

    override fun skeletonItemDelegate(type: Int, columnCount: Int?, isOld: Boolean): ICAdapterDelegate<*, ICSkeletonItemRenderModel> {
        // The type argument is passed as itemWidth, and ids are enabled exactly when isOld is
        // false.
        return ICSkeletonItemAdapterDelegate(
            itemWidth = type,
            spanCount = columnCount,
            isIdsEnabled = !isOld
        )
    }

    override fun createItemDelegate(
        type: Int,
        columnCount: Int?,
        onV3ItemView: ((ICV3ItemRenderView) -> Unit)?,
        isOld: Boolean
    ): ICAdapterDelegate<*, ICItemViewRow> {
        return ICItemViewAdapterDelegate(
            type = type,
            columnCount = columnCount,
            onV3ItemView = onV3ItemView,
            isOld = isOld
        )
    }
}
