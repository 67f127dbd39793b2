/*
 * Holds everything needed to render a container's header as one value: links, module tabs,
 * retailer chooser, the filter and sort buttons, filter mode, search hint, cart badge, a
 * search-open callback and an optional collections header.
 */
package com.instacart.client.browse.containers.header

import arrow.core.Option
import com.instacart.client.browse.containers.tabs.data.ICCollectionsHeaderRenderModel
import com.instacart.client.browse.containers.tabs.data.ICModuleTabsRenderModel
import com.instacart.client.cart.ICCartBadgeRenderModel
import com.instacart.client.containers.ui.ICContainerHeaderButtonRenderModel
import com.instacart.client.modules.search.ICSearchRetailerChooserRenderModel

/**
 * The collections header is an Option, so an empty value means the header is omitted;
 * containerLinks is untyped, so callers must know its element types.
 */
data class ICContainerHeaderRenderModel(
    val containerLinks: List<Any>,
    val moduleTabs: ICModuleTabsRenderModel,
    val retailerChooser: ICSearchRetailerChooserRenderModel,
    val searchFilterButton: ICContainerHeaderButtonRenderModel,
    val sortOptionsButton: ICContainerHeaderButtonRenderModel,
    val filterMode: ICFilterMode,
    val searchHint: String,
    val cartBadgeRenderModel: ICCartBadgeRenderModel,
    val onOpenSearch: () -> Unit,
    val collectionsHeader: Option<ICCollectionsHeaderRenderModel>
)
