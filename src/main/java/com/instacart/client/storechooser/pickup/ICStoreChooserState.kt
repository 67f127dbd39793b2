/*
 * Holds what the pickup store chooser screen shows: the container event, header data and module,
 * an optional confirmation overlay, and whether page-load performance is tracked.
 */
package com.instacart.client.storechooser.pickup

import com.instacart.client.api.action.ICOpenConfirmationData
import com.instacart.client.api.modules.retailer.ICStoreChooserHeaderData
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICContainerEvent

data class ICStoreChooserState(
    val containerState: ICContainerEvent<ICLoggedInAppConfiguration>? = null,
    val headerData: ICStoreChooserHeaderData = ICStoreChooserHeaderData.EMPTY,
    val headerModule: ICComputedModule<*>? = null,
    val overlayData: ICOpenConfirmationData? = null,
    val trackPageLoadPerformance: Boolean = true,
)
