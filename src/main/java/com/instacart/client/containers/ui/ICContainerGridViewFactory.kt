package com.instacart.client.containers.ui

import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.containers.grid.ICContainerGridContent
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.core.recycler.diff.ICTypedDiffManager
import com.pelvora.lce.UCT

/**
 * Makes the view component of a container grid: a recycler view with an adapter of the given
 * delegates and a grid layout manager that follows their span sizes.
 */
class ICContainerGridViewFactory {

    fun create(
        recyclerView: RecyclerView,
        delegates: List<ICAdapterDelegate<*, *>>,
        diffManager: ICTypedDiffManager = ICTypedDiffManager(ICDiffer.DEFAULT),
        lceRenderer: ((UCT<ICContainerGridContent>) -> Unit)? = null
    ): ICContainerGridViewComponent {
        val adapter = ICSimpleDelegatingAdapter()
        adapter.registerDelegates(delegates)
        val layoutManager = adapter.createManager(recyclerView.context)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        return ICContainerGridViewComponent(recyclerView, adapter, layoutManager, diffManager, lceRenderer)
    }
}
