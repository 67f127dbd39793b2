/*
 * Shows a horizontally scrolling RecyclerView of group buttons, pill-row skeletons and spacers
 * through one delegating adapter. The group button delegate is a public field and is the same
 * instance registered with the adapter. Its view type is looked up only after the adapter is set,
 * and the recycled pool keeps no views of that type.
 */
package com.instacart.design.organisms

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.design.delegates.ICGroupButtonRenderModel
import com.instacart.design.delegates.ICPillsRowSkeletonRenderModel
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

class ICGroupButtonsHorizontalList(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    val groupButtonDelegate: ICItemDelegate<ICGroupButtonRenderModel> = ICGroupButtonRenderModel.Delegate()

    private val adapter = ICSimpleDelegatingAdapter().apply {
        registerDelegate(groupButtonDelegate)
        registerDelegate(ICPillsRowSkeletonRenderModel.Delegate())
        registerDelegate(ICSpaceAdapterDelegate(0))
    }

    init {
        layoutManager = ICLinearLayoutManager(context, RecyclerView.HORIZONTAL)
        setAdapter(adapter)
        // Group button views are never taken from the recycled pool
        val viewType = adapter.getDelegateViewType(groupButtonDelegate)
        // getDelegateViewType can return null; in that case the pool limit is left unchanged.
        viewType?.also {
            recycledViewPool.setMaxRecycledViews(it, 0)
        }
    }
}
