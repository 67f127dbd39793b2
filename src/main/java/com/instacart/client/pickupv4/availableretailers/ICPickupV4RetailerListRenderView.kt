/*
 * Binds the available-retailers model to a bottom sheet that holds a retailer list and an
 * empty-state view. Construction attaches the adapter to the recycler view, starts the sheet
 * hidden and registers a callback that forwards its visibility to bottomSheetStateListener. Each
 * render then refreshes the rows and empty-state texts and retunes how the sheet can be dragged
 * and half-expanded.
 */
package com.instacart.client.pickupv4.availableretailers

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.ui.delegates.ICCoreDelegateFactory
import com.instacart.design.organisms.ICStoreRowAdapterDelegate
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer

class ICPickupV4RetailerListRenderView(
    bottomSheet: ViewGroup,
    recyclerView: RecyclerView,
    errorViewGroup: View,
    noRetailersTitle: TextView,
    noRetailersSubtitle: TextView,
    coreDelegateFactory: ICCoreDelegateFactory,
    bottomSheetStateListener: (Boolean) -> Unit
) : RenderView<ICPickupV4AvailableRetailersRenderModel> {

    private val adapter = ICSimpleDelegatingAdapter.build(
        ICStoreRowAdapterDelegate(),
        coreDelegateFactory.dividerDelegate()
    ).also {
        recyclerView.adapter = it
    }
    internal val bottomSheetBehavior = BottomSheetBehavior.from<ViewGroup>(bottomSheet).apply {
        state = BottomSheetBehavior.STATE_HIDDEN
        addBottomSheetCallback(ICPickupV4RetailerListBottomSheetCallback(bottomSheetStateListener))
    }

    override val render = Renderer<ICPickupV4AvailableRetailersRenderModel> { model ->
        adapter.applyChanges(model.retailers)
        // With an empty list the error view shows, the sheet cannot be dragged, and half-expanded
        // it covers 0.3 of its parent's height instead of 0.4.
        errorViewGroup.isVisible = model.showNoRetailersUI()
        bottomSheetBehavior.isDraggable = !model.showNoRetailersUI()
        bottomSheetBehavior.halfExpandedRatio = if (model.showNoRetailersUI()) 0.3f else 0.4f

        noRetailersTitle.text = model.noRetailersTitle
        noRetailersSubtitle.text = model.noRetailersSubtitle
    }
}
