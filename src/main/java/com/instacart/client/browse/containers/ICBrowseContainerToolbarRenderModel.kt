/*
 * Holds what the browse container toolbar shows: an optional navigation button and retailer image,
 * plus one callback each for the store, search, cart and filter icons.
 */
package com.instacart.client.browse.containers

import com.instacart.design.atoms.Image
import com.instacart.design.organisms.ICNavigationButton

data class ICBrowseContainerToolbarRenderModel(
    val toolbarNavigation: ICNavigationButton?,
    val retailerImage: Image?,
    val onStoreIconSelected: (() -> Unit),
    val onSearchToolbarIconSelected: (() -> Unit),
    val onCartIconSelected: (() -> Unit),
    val onFilterIconSelected: (() -> Unit)
)
