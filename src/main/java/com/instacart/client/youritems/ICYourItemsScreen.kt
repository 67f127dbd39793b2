/*
 * Binds ICYourItemsRenderModel values to a collapsed top navigation layout that hosts a
 * RecyclerView, a cart badge and a row of filter pills. Each render stores the latest model and
 * builds the list adapter the first time an item card config is present. It then fires the
 * view-appeared event once per appearance and pushes content, badge, title and pills to the views.
 * The stored model lets the scroll subscription call whichever load-more listener is newest.
 */
package com.instacart.client.youritems

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.instacart.client.about.databinding.IcAboutScreenBinding
import com.instacart.client.cart.createCartBadgeRenderer
import com.instacart.client.core.ICRecyclerViews
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.recycler.ICBottomSpaceItemDecoration
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.views.util.bindToLifecycle
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICTabInsetManager
import com.instacart.client.ui.itemcards.ICItemCardConfig
import com.instacart.design.atoms.Dimension
import com.instacart.design.delegates.ICButtonRenderModel
import com.instacart.design.delegates.ICDividerRenderModel
import com.instacart.design.delegates.ICLoadingItemListRenderModel
import com.instacart.design.delegates.ICRowAdapterDelegate
import com.instacart.design.delegates.ICSectionAdapterDelegate
import com.instacart.design.organisms.ICEmptyStateAdapterDelegate
import com.instacart.design.organisms.ICPillsHorizontalList
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.organisms.createLceRenderer
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.widgets.recylerview.ICGridLayoutManager

internal class ICYourItemsScreen(
    override val rootView: View,
    factory: ICYourItemsAdapterFactory
) : ICViewProvider, RenderView<ICYourItemsRenderModel> {
    /**
     * Stays null until a render brings an item card config; until then, content passed to
     * renderLce is dropped by the safe call.
     */
    private var adapter: ICSimpleDelegatingAdapter? = null
    private var renderModel: ICYourItemsRenderModel? = null
    /**
     * Throws NullPointerException naming the missing id at construction if the root has no child
     * with R.id.list; the cast also requires the root to be an ICTopNavigationLayout.
     */
    private val binding: IcAboutScreenBinding = run {
        val layout = rootView as ICTopNavigationLayout
        val list = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.list)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.list)))
        IcAboutScreenBinding(layout, layout, list, 4)
    }
    private val topBar: ICTopNavigationLayout get() = binding.root as ICTopNavigationLayout
    private val renderCartBadge = topBar.createCartBadgeRenderer()
    private val renderLce = topBar.createLceRenderer(binding.list).build<List<Any>> { contentList ->
        adapter?.applyChanges(contentList)
    }

    init {
        topBar.setCollapsed(true)
        topBar.setNavigationButton(null)
    }

    /**
     * Added under the top bar, with two 4 dp dimensions passed to addBottomView.
     */
    private val filtersPills = ICPillsHorizontalList(binding.root.context).apply {
        topBar.addBottomView(this, Dimension.Dp(4), Dimension.Dp(4))
    }

    init {
        val bottomSpaceDecoration = ICBottomSpaceItemDecoration(binding.list)
        // Each change in the tab inset is passed on to the list's bottom space decoration.
        ICTabInsetManager.registerListener(rootView, ICTabInsetManager.Listener {
            bottomSpaceDecoration.setBottomInset(it.value)
        })
    }

    override val render = Renderer<ICYourItemsRenderModel> { renderModel ->
        this.renderModel = renderModel
        val itemCardConfig: ICItemCardConfig? = renderModel.itemCardConfig
        // The adapter is built only once: later renders, even with a different config, reuse the
        // first adapter and its delegates.
        if (adapter == null && itemCardConfig != null) {
            val newAdapter = ICSimpleDelegatingAdapter.build(
                ICRowAdapterDelegate(),
                ICLoadingItemListRenderModel.Delegate(),
                factory.itemCardBDelegateFactory.createDelegate(config = itemCardConfig),
                factory.itemCardBDelegateFactory.createLockupDelegate(config = itemCardConfig),
                factory.itemCardCDelegateFactory.createDelegate(),
                ICEmptyStateAdapterDelegate(),
                factory.itemCarouselDelegateFactory.createDelegate(config = itemCardConfig),
                factory.trackableDelegateFactory.decorate(factory.itemCarouselDelegateFactory.createDelegate(config = itemCardConfig)),
                ICSpaceAdapterDelegate(),
                ICSectionAdapterDelegate(),
                ICButtonRenderModel.adapterDelegate(),
                ICDividerRenderModel.adapterDelegate()
            )
            adapter = newAdapter
            val list = binding.list
            list.adapter = newAdapter
            list.layoutManager = ICGridLayoutManager(rootView.context, newAdapter)
            // The subscription is tied to the root view's lifecycle. It reads the stored model on
            // each event instead of capturing this render's model, so the newest
            // onAlmostHitListBottom is the one called.
            binding.root.bindToLifecycle {
                ICRecyclerViews.loadMoreOnScrollEvents(list, 3)
                    .subscribe {
                        this@ICYourItemsScreen.renderModel?.onAlmostHitListBottom?.invoke(Unit)
                    }
            }
        }

        // ensures that it only fires once.
        when (val viewEvent = renderModel.onViewAppeared) {
            // A null event clears the tag, so the next non-null onViewAppeared fires again; for
            // example, the sequence null, f, f, null, f calls f twice.
            null -> rootView.setTag(R.id.ic__analytics_view_event_fired, null)
            else -> {
                if (rootView.getTag(R.id.ic__analytics_view_event_fired) == null) {
                    rootView.setTag(R.id.ic__analytics_view_event_fired, true)
                    viewEvent()
                }
            }
        }

        // Content is applied after the adapter setup above, so the first content event that
        // arrives with a config reaches a non-null adapter.
        renderLce(renderModel.contentEvent)
        renderCartBadge(renderModel.cartBadge)

        topBar.setTitle(renderModel.title)
        filtersPills.bind(renderModel.filtersPills)
    }
}
