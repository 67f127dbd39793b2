/*
 * Renders the collections screen from each ICCollectionsRenderModel: the navigation button, the
 * header, the tabs and the rows, with the rows shown through an LCE renderer. On the first render
 * that carries an itemCardConfig, it builds the adapter and grid layout manager and subscribes to
 * scroll events for paging. Paging calls whichever loadMore callback was last taken from a
 * loading-more row, so render must keep refreshing that field.
 */
package com.instacart.client.collections

import android.view.View
import androidx.core.view.isVisible
import com.instacart.client.collections.databinding.IcCollectionsScreenBinding
import com.instacart.client.core.ICRecyclerViews
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.loadMore
import com.instacart.client.ui.itemcards.ICItemCardGridLockupModel
import com.instacart.design.organisms.ICNavigationButton
import com.instacart.design.organisms.createLceRenderer
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.widgets.recylerview.ICGridLayoutManager
import com.pelvora.lce.asUCT

class ICCollectionsScreen(override val rootView: View, adapterFactory: ICCollectionsAdapterFactory) : ICViewProvider, RenderView<ICCollectionsRenderModel> {
    private val binding = IcCollectionsScreenBinding.bind(rootView)
    val layout = binding.topNavigationLayout
    val headerRenderView = ICHeaderRenderView(rootView)
    val tabRenderView = ICTabNavigationRenderView(rootView)
    val recyclerView = binding.list
    val viewPager = binding.viewPager
    /**
     * Rows are applied in a posted runnable, so the update runs after the current pass. Until the
     * adapter exists, the ?. call drops the rows. A lockup row's own loadMore takes priority, and
     * otherwise the screen's loadMore runs only when layoutManager?.loadMore(2) returns true.
     */
    val renderLce = layout.createLceRenderer(recyclerView).build<List<Any>> { rows ->
        recyclerView.isVisible = rows.isNotEmpty()
        if (rows.isNotEmpty()) {
            rootView.post {
                adapter?.applyChanges(rows)
                val lockup = rows.firstOrNull { it is ICItemCardGridLockupModel } as ICItemCardGridLockupModel?
                if (lockup != null) {
                    lockup.loadMore?.invoke()
                } else if (layoutManager?.loadMore(2) == true) {
                    loadMore?.invoke()
                }
            }
        }
    }
    val renderNavigationButton = Renderer<ICNavigationButton?> {
        layout.setNavigationButton(it)
    }

    var adapter: ICSimpleDelegatingAdapter? = null
    var layoutManager: ICGridLayoutManager? = null
    var loadMore: (() -> Unit)? = null

    override val render = Renderer<ICCollectionsRenderModel> { renderModel ->
        renderNavigationButton.invoke(renderModel.navigationButton)

        val itemCardConfig = renderModel.itemCardConfig
        // The adapter and layout manager are built only once, so later itemCardConfig values never
        // replace them.
        if (adapter == null && itemCardConfig != null) {
            adapter = adapterFactory.create(itemCardConfig).apply {
                recyclerView.adapter = this
            }
            layoutManager = ICGridLayoutManager(rootView.context, adapter!!).apply {
                recyclerView.layoutManager = this
            }
            rootView.bindToLifecycle {
                // loadMore is read when each event arrives, not at subscribe time, so callbacks
                // assigned by later renders take effect.
                ICRecyclerViews.loadMoreOnScrollEvents(recyclerView, 2).subscribe {
                    loadMore?.invoke()
                }
            }
        }

        viewPager.isUserInputEnabled = false

        /** Only trigger the callback at most one time */
        val onViewAppeared = renderModel.onViewAppeared
        // Clearing the tag when the callback is absent lets the next non-null onViewAppeared fire
        // again.
        if (onViewAppeared == null) {
            rootView.setTag(com.instacart.client.starmarket.R.id.ic__analytics_view_event_fired, null)
        } else if (rootView.getTag(com.instacart.client.starmarket.R.id.ic__analytics_view_event_fired) == null) {
            rootView.setTag(com.instacart.client.starmarket.R.id.ic__analytics_view_event_fired, true)
            onViewAppeared()
        }

        headerRenderView.render(renderModel.header)
        tabRenderView.render(renderModel.tabs)
        renderLce(renderModel.rowsEvent.asUCT())
        // loadMore is replaced only when a loading-more row is present, and otherwise the previous
        // callback stays.
        renderModel.rowsEvent.contentOrNull()?.firstOrNull { it is ICCollectionsLoadingMoreRenderModel }?.let {
            loadMore = (it as ICCollectionsLoadingMoreRenderModel).loadMore
        }
    }
}
