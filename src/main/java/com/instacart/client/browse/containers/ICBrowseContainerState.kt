/*
 * Immutable state of a browse container screen; each reducer here returns a changed copy instead
 * of mutating it.
 */
package com.instacart.client.browse.containers

import arrow.core.Option
import com.instacart.client.api.retailer.ICRetailer
import com.instacart.client.browse.containers.header.ICContainerHeaderRenderModel
import com.instacart.client.containers.ICContainerEvent
import com.instacart.client.modules.filters.screen.ICToggleableContainerFilterHolder
import com.instacart.client.performance.ICElapsedTimeTracker
import com.instacart.client.sort.ICSortDialogRenderModel

data class ICBrowseContainerState(
    val pageLoadTracker: ICElapsedTimeTracker?,
    val containerPath: ICBrowseContainerPath,
    val title: String,
    val initialRetailer: ICRetailer? = null,
    val newRetailer: ICRetailer? = null,
    val containerEvent: ICContainerEvent<ICBrowseContainerContext>?,
    val containerHeader: ICContainerHeaderRenderModel?,
    val sortDialogState: Option<ICSortDialogRenderModel>,
    val filterScreenState: ICToggleableContainerFilterHolder
) {
    /**
     * Declared in the body, so it is left out of equals, hashCode and the copy parameters, yet it
     * is recomputed from containerPath each time copy builds a new instance.
     */
    val isSearchContainer: Boolean = containerPath.isSearchContainer
}
