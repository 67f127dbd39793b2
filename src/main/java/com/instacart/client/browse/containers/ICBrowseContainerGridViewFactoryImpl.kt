package com.instacart.client.browse.containers

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.containers.grid.ICContainerAdapterFactory
import com.instacart.client.containers.grid.ICContainerGridContent
import com.instacart.client.containers.grid.ICGridEvent
import com.instacart.client.containers.ui.ICContainerGridViewComponent
import com.instacart.client.containers.ui.ICContainerGridViewFactory
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICTypedDiffManager
import com.pelvora.lce.UCT

class ICBrowseContainerGridViewFactoryImpl(
    private val gridViewFactory: ICContainerGridViewFactory,
    private val adapterFactory: ICContainerAdapterFactory
) : ICBrowseContainerGridViewFactory {

    override fun createComponent(
        recyclerView: RecyclerView,
        savedState: Parcelable?,
        extraDelegates: List<ICAdapterDelegate<*, *>>,
        diffConfig: ICTypedDiffManager.Builder.() -> Unit,
        impressionTracker: ((UCT<Pair<ICContainerGridContent, ICGridEvent>?>) -> Unit)?,
        isIdsEnabled: Boolean,
        renderLce: ((UCT<ICContainerGridContent>) -> Unit)?
    ): ICContainerGridViewComponent {
        val delegates = adapterFactory.createDelegates(recyclerView.context, isIdsEnabled) + extraDelegates
        val lceRenderer: ((UCT<ICContainerGridContent>) -> Unit)? = if (impressionTracker == null) {
            renderLce
        } else {
            { uct ->
                renderLce?.invoke(uct)
                impressionTracker(uct.map { content -> content to ICGridEvent.KeepPreviousState(content.rows) })
            }
        }
        val component = gridViewFactory.create(recyclerView, delegates, ICTypedDiffManager.build(diffConfig), lceRenderer)
        // The list position of a recreated screen comes back once the layout manager is set.
        if (savedState != null) {
            component.layoutManager.onRestoreInstanceState(savedState)
        }
        return component
    }
}
