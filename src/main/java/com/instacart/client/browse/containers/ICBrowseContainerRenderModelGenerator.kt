/*
 * Turns an ICBrowseContainerState into an ICBrowseContainerRenderModel on each toRenderModel call,
 * pairing state fields with the callbacks given to the constructor. It builds the title, a back
 * handler, the toolbar and, in top-icon filter mode, a filter icon. It then gathers these with the
 * header, sort, filter and grid parts of the state. The back handler captures the state it was
 * built from, so it acts on that state and not a later one.
 */
package com.instacart.client.browse.containers

import android.content.Context
import com.instacart.client.analytics.path.ICPathMetrics
import com.instacart.client.browse.containers.header.ICFilterMode
import com.instacart.client.core.func.orNoOp
import com.instacart.client.core.views.util.CoilNonItemImage
import com.instacart.client.starmarket.R
import com.instacart.design.icon.IconDrawableImpl
import com.instacart.design.icon.IconResourceImpl
import com.instacart.design.icon.IconUtils
import com.instacart.design.organisms.ICNavigationButton
import com.instacart.design.organisms.ICNavigationIcon
import com.instacart.formula.RenderModelGenerator
import com.instacart.formula.android.BackCallback

internal class ICBrowseContainerRenderModelGenerator(
    private val context: Context,
    private val toolbarNavigationModel: ICNavigationButton?,
    private val pathMetrics: ICPathMetrics,
    private val showCart: () -> Unit,
    private val openSearch: () -> Unit,
    private val openFilters: () -> Unit,
    private val onShowStoreChooser: () -> Unit,
    private val onExitContainerScreen: (ICBrowseContainerState) -> Unit
) : RenderModelGenerator<ICBrowseContainerState, ICBrowseContainerRenderModel> {
    override fun toRenderModel(state: ICBrowseContainerState): ICBrowseContainerRenderModel {
        // Only a search container gets a clickable title, and that click opens search; other
        // containers show the title with clickable set to false.
        val titleModel = when {
            state.isSearchContainer -> {
                // search icon in action bar should open up the search interface directly
                ICContainerTitleRenderModel(title = state.title, clickable = true, onClick = openSearch)
            }
            else -> {
                ICContainerTitleRenderModel(title = state.title, clickable = false)
            }
        }

        // While the filter screen's render model is present, back applies the filters through
        // onDoneSelected; otherwise it reports the exit along with this state. Both branches
        // return true, so every back press is marked as handled here.
        val onBackPressed = object : BackCallback {
            override fun onBackPressed(): Boolean {
                val filterScreenRenderModel = state.filterScreenState.renderModel
                if (filterScreenRenderModel != null) {
                    // Back on the filter screen applies the current filters
                    filterScreenRenderModel.onDoneSelected()
                    return true
                } else {
                    onExitContainerScreen(state)
                    return true
                }
            }
        }

        // A navigation button passed to the constructor takes priority; without one, a back arrow
        // is made whose tap runs the same handler as a system back press.
        val navigationButtonModel = toolbarNavigationModel ?: ICNavigationButton(
            icon = ICNavigationIcon.BACK,
            onSelectedOverride = { onBackPressed.onBackPressed() }
        )

        val toolbarModel = ICBrowseContainerToolbarRenderModel(
            toolbarNavigation = navigationButtonModel,
            retailerImage = state.initialRetailer?.logo?.let { CoilNonItemImage.V3Image(it) },
            onStoreIconSelected = onShowStoreChooser,
            onSearchToolbarIconSelected = openSearch,
            onCartIconSelected = showCart,
            onFilterIconSelected = openFilters
        )
        val containerHeader = state.containerHeader
        val cartBadgeRenderModel = containerHeader?.cartBadgeRenderModel
        val sortDialogRenderModel = state.sortDialogState.orNull()
        val filterRenderModel = state.filterScreenState.renderModel

        // The top filter icon appears only when a header exists and its filter mode is TOPICON; in
        // every other case topFilterIconRenderModel is null.
        val filterEnabled = containerHeader != null && containerHeader.filterMode == ICFilterMode.TOPICON
        val topFilterIconRenderModel = if (filterEnabled) {
            val appliedFilterCount = containerHeader.searchFilterButton.appliedFilterCount
            // For example, 3 applied filters give the filled icon and a drawable labelled "3",
            // while 0 gives the plain icon and the organize-filter resource.
            val isFiltered = appliedFilterCount > 0
            ICBrowseTopFilterIconRenderModel(
                iconRes = if (isFiltered) R.drawable.ic__search_filter_filled else R.drawable.ic__search_filter,
                iconResource = if (isFiltered) {
                    IconDrawableImpl(IconUtils.createIdentifierIconDrawable(context, appliedFilterCount.toString()))
                } else {
                    IconResourceImpl(R.drawable.ds_organize_filter)
                }
            )
        } else {
            null
        }

        // Without a header the search hint is an empty string; without a container event the grid
        // is null and trackCloseEvent comes from orNoOp on a null value.
        return ICBrowseContainerRenderModel(
            titleRenderModel = titleModel,
            toolbarRenderModel = toolbarModel,
            cartBadge = cartBadgeRenderModel,
            containerRenderModel = state.containerEvent?.gridRenderModel,
            sortDialog = sortDialogRenderModel,
            filterRenderModel = filterRenderModel,
            topFilterIconRenderModel = topFilterIconRenderModel,
            searchHint = containerHeader?.searchHint ?: "",
            onBackPressed = onBackPressed,
            onViewAppeared = pathMetrics::onViewAppeared,
            trackCloseEvent = state.containerEvent?.trackCloseEvent.orNoOp()
        )
    }
}
