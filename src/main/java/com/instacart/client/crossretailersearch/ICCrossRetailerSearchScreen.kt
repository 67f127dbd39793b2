/*
 * Shows cross-retailer search results in a top navigation layout, with a search bar below it and a
 * recycler list. The init block builds the row adapter, an LCE renderer that passes content rows
 * to that adapter, and the button-mode search bar, then wires up the recycler. Each render call
 * stores the model so that the search bar listeners read the latest callbacks. It then fires the
 * appear callback once, shows the query, rows, center image and cart badge, and applies tabs when
 * the model has them. The render lambda reads fields assigned in init, so it must not run during
 * construction.
 */
package com.instacart.client.crossretailersearch

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.instacart.client.analytics.engagement.ICTrackableRowDelegateFactory
import com.instacart.client.browse.impl.databinding.IcContainerScreenIdsBinding
import com.instacart.client.cart.createCartBadgeRenderer
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.orderitems.ICOrderItemsPreviewDelegate
import com.instacart.client.recipes.ui.adapters.ICRecipeCardDelegateFactory
import com.instacart.client.starmarket.R
import com.instacart.client.ui.delegates.ICDividerDelegateFactory
import com.instacart.client.ui.itemcards.ICItemCardCarouselDelegateFactory
import com.instacart.client.ui.itemcards.ICItemCardConfig
import com.instacart.design.icon.Icon
import com.instacart.design.itemcard.ItemCardVariant
import com.instacart.design.organisms.ICEmptyStateAdapterDelegate
import com.instacart.design.organisms.ICStoreRowAdapterDelegate
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.organisms.SearchBar
import com.instacart.design.organisms.createLceRenderer
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCT

class ICCrossRetailerSearchScreen(
    binding: IcContainerScreenIdsBinding,
    delegateFactories: ICCrossRetailerSearchFeatureFactory.Component
) : RenderView<ICCrossRetailerSearchRenderModel> {

    val topBar: ICTopNavigationLayout = binding.icContainerTopNavigationLayout

    /**
     * The renderer is created without locking on the first cart badge render, so it should only be
     * touched from one thread.
     */
    val renderCartBadge by lazy(LazyThreadSafetyMode.NONE) {
        topBar.createCartBadgeRenderer()
    }

    val adapter: ICSimpleDelegatingAdapter
    val renderLce: Renderer<@JvmSuppressWildcards UCT<@JvmSuppressWildcards List<Any>>>
    val searchBar: SearchBar
    /**
     * This stays null until the first render, so search bar taps before then do nothing.
     */
    var currentRenderModel: ICCrossRetailerSearchRenderModel? = null

    override val render = Renderer<@JvmSuppressWildcards ICCrossRetailerSearchRenderModel> { renderModel ->
        currentRenderModel = renderModel

        /**
         * The tag marks that the [onViewAppeared] callback already fired for this view, so it does not
         * fire again. The tag is cleared while the callback is null.
         */
        val tagKey = R.id.ic__analytics_view_event_fired
        // `apply` returns the non-null callback, so the elvis branch runs only when the callback
        // is null. For example, renders with a callback, then a callback, then null, then a
        // callback fire it on the first and fourth renders only.
        renderModel.onViewAppeared?.apply {
            if (topBar.getTag(tagKey) == null) {
                topBar.setTag(tagKey, true)
                invoke()
            }
        } ?: topBar.setTag(tagKey, null)


        // SearchBar
        searchBar.setButtonText(renderModel.query)

        // LCE
        val data: UCT<List<Any>> = renderModel.rowsEvent.asUCT()
        // Content rows from this renderer reach the recycler through adapter.applyChanges.
        renderLce(data)

        // TopBar
        topBar.setCenterImage(renderModel.topImage)
        renderCartBadge(renderModel.cartBadge)


        // Tabs
        renderModel.tabModel?.let { tabModel ->
            // update layout params
            searchBar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // When a tab model is present, the search bar's bottom margin is set to zero so
                // the tabs sit directly under it.
                bottomMargin = 0
            }
            topBar.setTabs(tabModel)
        }
    }

    init {
        // RecyclerView
        binding.recycler.also { recycler ->
            val spanCount = delegateFactories.recipeCardGridDelegateFactory().spanCount(recycler)
            // There is one delegate per row type. Store rows and recipe image cards are wrapped by
            // the trackable row decorator.
            adapter = ICSimpleDelegatingAdapter.build(
                ICCrossRetailerSearchReformulationAdapterDelegate.Delegate(),
                ICOrderItemsPreviewDelegate.ItemsSectionDelegate(
                    R.dimen.ic__cross_retailer_items_preview__image_width,
                    R.dimen.ic__cross_retailer_items_preview__list_height
                ),
                delegateFactories.dividerDelegateFactory().createDelegate(),
                delegateFactories.trackableRowDelegateFactory().decorate(
                    ICStoreRowAdapterDelegate()
                ),
                ICEmptyStateAdapterDelegate(),
                ICSpaceAdapterDelegate(),
                delegateFactories.trackableRowDelegateFactory().decorate(
                    delegateFactories.recipeCardGridDelegateFactory().createImageDelegate()
                ),
                delegateFactories.recipeCardGridDelegateFactory().createImageLockupDelegate(),
                delegateFactories.itemCardCarouselDelegateFactory().createDelegate(
                    ICItemCardConfig(ItemCardVariant.SMALL)
                ),
            )
            renderLce = topBar.createLceRenderer(recycler).build<List<Any>> { rows: List<Any> ->
                adapter.applyChanges(rows)
            }

            // The top bar starts collapsed, with the search bar attached below it as a bottom
            // view.
            topBar.setCollapsed(true)
            searchBar = SearchBar(topBar.context).apply {
                setShownOnSurface(true)
                setMode(SearchBar.Mode.BUTTON)
                // Tapping the bar body passes false and the close icon passes true. Both read
                // currentRenderModel at tap time, not when the listener is set.
                setOnSearchBarSelected {
                    currentRenderModel?.apply {
                        onSearchBarClicked?.invoke(false)
                    }
                }
                setButtonIcon(Icon.CLOSE)
                setButtonIconContentDescription(context.getString(R.string.ic__core_text_clear))
                setOnButtonIconSelected {
                    currentRenderModel?.apply {
                        onSearchBarClicked?.invoke(true)
                    }
                }
            }
            topBar.addBottomView(searchBar, null, null)
            recycler.layoutManager = adapter.createManager(topBar.context)
            // With no item animator, changes from applyChanges appear at once, without animation.
            recycler.itemAnimator = null
            recycler.adapter = adapter
            // The grid factory supplies spacing for recipe cards, measured against this recycler.
            recycler.addItemDecoration(delegateFactories.recipeCardGridDelegateFactory().itemDecorator(recycler))
        }
    }
}
