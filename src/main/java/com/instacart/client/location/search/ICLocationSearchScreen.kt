/*
 * Renders the location search screen from one render model at a time. The autocomplete input row
 * is always updated. Then the model's content picks the view: a list of address rows in the
 * recycler, or a loading, error or no-pickup-locations state in the empty-state area. The newest
 * model is kept so the lifecycle-bound started stream always reaches that model's callback.
 * Address rows are set directly the first time and diffed against the old list after that.
 */
package com.instacart.client.location.search

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import com.instacart.client.api.retailer.ICRetailerNoPickupLocations
import com.instacart.client.configuration.styles.setUp
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.diff.ICTypedDiffManager
import com.instacart.client.core.views.util.bindToLifecycle
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.starmarket.R
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.util.ILKeyboardUtils
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

class ICLocationSearchScreen(
    override val rootView: View,
    private val isStartedRelay: Observable<Boolean>,
    sink: ICAccessibilitySink
) : ICViewProvider, RenderView<ICLocationSearchRenderModel> {
    /**
     * Null until the first render, so started values that arrive before any render are dropped.
     */
    private var state: ICLocationSearchRenderModel? = null
    private val toolbar: Toolbar = rootView.findViewById(R.id.ic__pickup_location_toolbar)
    private val autoCompleteInputRow = rootView.findViewById<ICLocationSearchAutocompleteRowLayout>(
        R.id.ic__pickup_autocomplete_row_container
    )

    private val addressRecycler: RecyclerView = rootView.findViewById(R.id.ic__pickup_location_search_recycler)
    private val emptyStateRoot: FrameLayout = rootView.findViewById(R.id.ic__pickup_retailer_request_container)
    private val emptyStateContainer: ViewGroup = rootView.findViewById(R.id.ic__pickup_empty_state_container)
    private val emptyStateHeader: TextView = rootView.findViewById(R.id.ic__pickup_empty_state_header)
    private val emptyStateSubheader: TextView = rootView.findViewById(R.id.ic__pickup_empty_state_subheader)

    /**
     * Only ICAddressRow is registered, and it is the only row type the adapter delegate handles.
     */
    private val diffManager = ICTypedDiffManager {
        register(ICAddressRow::class, ICAddressRow.Differ())
    }

    private val adapter = ICSimpleDelegatingAdapter().apply {
        registerDelegate(ICAddressRowAdapterDelegate())
    }

    init {
        // The started stream is read through `state` each time it emits, not captured once, so the
        // callback always comes from the most recent render model.
        rootView.bindToLifecycle {
            isStartedRelay.subscribe {
                state?.isStartedCallback?.invoke(it)
            }
        }
        toolbar.setUp()
        toolbar.title = rootView.context.getString(R.string.ic__pickup_location_search_toolbar_title)
        // Gives accessibility focus to the toolbar when the screen is built.
        sink.focus(toolbar)
        addressRecycler.layoutManager = ICLinearLayoutManager(rootView.context)
        addressRecycler.adapter = adapter
    }

    override val render = Renderer<ICLocationSearchRenderModel> { renderModel ->
        state = renderModel
        autoCompleteInputRow.setState(renderModel)
        // Right carries address rows to list. Left carries the no-pickup-locations LCE state,
        // which is drawn in the empty-state area.
        when (val content = renderModel.content) {
            is Either.Right -> {
                showEmptyState(false)
                autocompleteRenderer.invoke(content.value)
            }
            is Either.Left -> {
                val emptyState = content.value
                showEmptyState(true)
                renderLce.invoke(emptyState)
            }
        }
    }

    /**
     * Keeps exactly one of the empty-state area and the address list visible.
     */
    private fun showEmptyState(isVisible: Boolean) {
        emptyStateRoot.isVisible = isVisible
        addressRecycler.isVisible = !isVisible
    }

    /**
     * The loading and error views are drawn inside emptyStateRoot. The visibility callback toggles
     * the header and subheader container and hides the keyboard every time it is called.
     */
    private val renderLce: Renderer<UCT<ICRetailerNoPickupLocations>> =
        ICLceRenderer.Builder(
            ICLoadingErrorScreen(emptyStateRoot.toViewParent()),
            { isVisible: Boolean ->
                emptyStateContainer.isVisible = isVisible
                ILKeyboardUtils.hideKeyboard(rootView)
            }
        ).build { loadData: ICRetailerNoPickupLocations ->
            emptyStateHeader.text = loadData.header
            emptyStateSubheader.text = loadData.subheader
        }

    private val autocompleteRenderer = Renderer<List<ICAddressRow>> { rows ->
        if (adapter.items.isEmpty()) {
            adapter.items = rows
            adapter.notifyDataSetChanged()
        } else {
            val olList = adapter.items
            val diffCallback = diffManager.createDiffCallback(adapter, olList, rows)

            // Passing true makes DiffUtil detect moved rows, so reordered addresses animate as
            // moves instead of removals and inserts.
            val result = DiffUtil.calculateDiff(diffCallback, true)
            // The items are replaced before the updates are sent, so positions the diff reports
            // bind to the new rows. The list also scrolls back to the top, so new results start at
            // the first row.
            adapter.items = rows
            addressRecycler.scrollToPosition(0)
            result.dispatchUpdatesTo(adapter)
        }
    }
}
