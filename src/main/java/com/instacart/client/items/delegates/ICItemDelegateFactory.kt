/*
 * Defines how list screens obtain adapter delegates for item rows and their loading skeletons. It
 * also supplies the default grid column count and carousel item width those rows are sized with.
 */
package com.instacart.client.items.delegates

import android.content.Context
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.items.ICItemViewRow
import com.instacart.client.items.ICV3ItemRenderView
import com.instacart.client.modules.items.ICSkeletonItemRenderModel

interface ICItemDelegateFactory {

    fun defaultCarouselItemWidth(context: Context): Int

    fun defaultItemColumnCount(context: Context): Int

    fun skeletonItemDelegate(type: Int = -1, columnCount: Int? = null, isOld: Boolean = false): ICAdapterDelegate<*, ICSkeletonItemRenderModel>

    fun createItemDelegate(type: Int, columnCount: Int? = null, onV3ItemView: ((ICV3ItemRenderView) -> Unit)? = null, isOld: Boolean = false): ICAdapterDelegate<*, ICItemViewRow>
}
