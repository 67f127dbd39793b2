package com.instacart.client.browse.containers

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.containers.grid.ICContainerGridContent
import com.instacart.client.containers.grid.ICGridEvent
import com.instacart.client.containers.ui.ICContainerGridViewComponent
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICTypedDiffManager
import com.pelvora.lce.UCT

/**
 * Makes the grid view component of a browse container: the container's delegates plus
 * [extraDelegates], the differs that [diffConfig] registers, the list state restored from
 * [savedState]; [impressionTracker] receives each rendered content state with its grid event.
 */
interface ICBrowseContainerGridViewFactory {
    fun createComponent(
        recyclerView: RecyclerView,
        savedState: Parcelable? = null,
        extraDelegates: List<ICAdapterDelegate<*, *>> = emptyList(),
        diffConfig: ICTypedDiffManager.Builder.() -> Unit = {},
        impressionTracker: ((UCT<Pair<ICContainerGridContent, ICGridEvent>?>) -> Unit)? = null,
        isIdsEnabled: Boolean = false,
        renderLce: ((UCT<ICContainerGridContent>) -> Unit)? = null
    ): ICContainerGridViewComponent
}
