/*
 * Shows a recipe list inside a top navigation layout: a grid RecyclerView holds recipe cards
 * (lockup, image and video) along with dividers, sections, spacers, empty-state and loading rows,
 * and an optional pills bar sits under the top bar. The constructor wires the adapter, the grid
 * manager and the scroll listeners once. After that, each render call stores the model, sets the
 * title, sends the content event through the LCE renderer into the adapter, updates the cart badge
 * and shows the pills. Scrolling near the end calls the latest model's loadMore. Fast flinging
 * switches the video player pool off, and detaching clears it.
 */
package com.instacart.client.yourrecipes

import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.cart.createCartBadgeRenderer
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.loadMoreOnScrollEvents
import com.instacart.client.core.spanCount
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.builder
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.recycler.fastFlingEvents
import com.instacart.client.core.views.util.bindToLifecycle
import com.instacart.client.promo.detail.databinding.IcPromoDetailScreenBinding
import com.instacart.client.recipes.ui.adapters.ICRecipeCardSizing
import com.instacart.design.delegates.ICDividerRenderModel
import com.instacart.design.delegates.ICSectionAdapterDelegate
import com.instacart.design.delegates.buildDividerDelegate
import com.instacart.design.organisms.ICEmptyStateAdapterDelegate
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.organisms.createLceRenderer
import com.instacart.design.selectors.PillsContainer
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.video.ICDefaultExoPlayerFactory
import com.instacart.video.ICExoMediaSourceFactory
import com.instacart.video.ICExoPlayerPool

internal class ICYourRecipesScreen(
    binding: IcPromoDetailScreenBinding,
    adapterFactory: ICYourRecipesAdapterFactory,
    exoMediaSourceFactory: ICExoMediaSourceFactory
) : RenderView<ICYourRecipesRenderModel> {
    /**
     * Holds the latest model so that the load-more callback, which runs outside render, can reach
     * its loadMore; it is null until the first render, and until then the callback does nothing.
     */
    private var renderModel: ICYourRecipesRenderModel? = null

    private val topBar = binding.root as ICTopNavigationLayout
    private val pillsContainer = PillsContainer(binding.root.context)
    private val renderCardBadge = topBar.createCartBadgeRenderer()
    private val recyclerView: RecyclerView = binding.list
    /**
     * The video card delegate shares this pool, and the fling and detach handlers below control
     * it.
     */
    private val exoPlayerPool = ICExoPlayerPool(binding.root.context, ICDefaultExoPlayerFactory(exoMediaSourceFactory, 2))
    private val adapter: ICSimpleDelegatingAdapter

    init {
        // The column count is worked out once, and the same value goes to every card delegate so
        // that they all size to one grid.
        val numberOfColumns = adapterFactory.recipeCardDelegateFactory.spanCount(recyclerView)
        recyclerView.addItemDecoration(adapterFactory.recipeCardDelegateFactory.itemDecorator(recyclerView))
        adapter = ICSimpleDelegatingAdapter.build(
            ICEmptyStateAdapterDelegate(),
            adapterFactory.recipeCardDelegateFactory.createImageLockupDelegate(numberOfColumns, ICRecipeCardSizing.NineBySixteen),
            adapterFactory.trackableRowDelegateFactory.decorate(adapterFactory.recipeCardDelegateFactory.createImageDelegate(numberOfColumns, ICRecipeCardSizing.NineBySixteen)),
            adapterFactory.trackableRowDelegateFactory.decorate(adapterFactory.recipeCardDelegateFactory.createVideoDelegate(exoPlayerPool, numberOfColumns, ICRecipeCardSizing.NineBySixteen)),
            ICAdapterDelegate.builder(ICDividerRenderModel::class.java, null).apply {
                differ = ICIdentifiableDiffer
                spanCount = null
                shouldCountForAccessibility = false
            }.buildDividerDelegate(),
            ICSectionAdapterDelegate(),
            ICSpaceAdapterDelegate(),
            adapterFactory.loadingDelegateFactory.createDelegate(),
        )
        // The adapter builds the grid manager only after all its delegates are registered.
        val gridLayoutManager = adapter.createManager(recyclerView.context)
        // Caches span group indices in the span size lookup so they are not worked out again on
        // every layout pass.
        gridLayoutManager.spanSizeLookup.isSpanGroupIndexCacheEnabled = true
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = adapter
    }

    /**
     * Property initializers and init blocks run in declaration order, so this runs after the first
     * init block has set up recyclerView and adapter; each list update is passed on to the
     * adapter.
     */
    private val renderLce = topBar.createLceRenderer(recyclerView)
        .build<List<Any>> { updates -> adapter.applyChanges(updates) }

    init {
        topBar.addBottomView(pillsContainer, null, null)
        // The pills bar stays hidden until renderPills first runs.
        pillsContainer.isVisible = false
        binding.root.bindToLifecycle {
            // The trigger comes a number of items before the end equal to twice the column count
            // (2 columns gives 4). Posting delays loadMore until the current scroll pass is done,
            // and the safe calls make it do nothing when there is no model or no loadMore.
            recyclerView.loadMoreOnScrollEvents(recyclerView.spanCount * 2).subscribe { recyclerView.post { renderModel?.loadMore?.invoke() } }
        }
        // Release the players once the attached screen leaves the window.
        binding.root.doOnAttach { view -> view.doOnDetach { exoPlayerPool.clear() } }
        // Keep the player pool disabled while the list is flinging.
        binding.root.bindToLifecycle {
            recyclerView.fastFlingEvents().subscribe { isFlinging ->
                exoPlayerPool.enabled = !isFlinging
                // Runs after every change to enabled so that pending player requests are handled
                // under the new state.
                exoPlayerPool.processRequests()
            }
        }
    }

    private val renderPills = Renderer<PillsContainer.RenderModel> { rm ->
        pillsContainer.isVisible = true
        pillsContainer.bind(rm)
    }

    /**
     * The model is stored before anything else is drawn, so load-more callbacks always see the
     * newest one.
     */
    override val render = Renderer<ICYourRecipesRenderModel> { model ->
        renderModel = model
        topBar.setTitle(model.headerTitle)
        renderLce(model.contentEvent)
        renderCardBadge(model.cartBadge)
        // A null pills model leaves the pills bar as it was.
        model.pillsRenderModel?.let { renderPills(it) }
    }
}
