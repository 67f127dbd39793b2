/*
 * Drives a screen that shows a staggered recipe feed with pull-to-refresh, a search button and a
 * cart badge under a top navigation bar. Each render first stores the model, then pushes its
 * content, refresh state, badge, navigation icon, title and search hint into the views. Listeners
 * set up in init read that stored model later to call its callbacks, so they do nothing until the
 * first render. The scroll, refresh and fling subscriptions are wrapped in the top bar's
 * bindToLifecycle, and the video player pool is shared by the adapter and the fling handler.
 */
package com.instacart.client.inspirationtab

import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.instacart.client.cart.createCartBadgeRenderer
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.core.ICRecyclerViews
import com.instacart.client.core.recycler.flingEvents
import com.instacart.client.core.views.util.bindToLifecycle
import com.instacart.client.inspirationtab.databinding.IcInspirationTabScreenBinding
import com.instacart.design.organisms.createLceRenderer
import com.instacart.design.organisms.ICNavigationIcon
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.organisms.SearchBar
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.video.ICDefaultExoPlayerFactory
import com.instacart.video.ICExoMediaSourceFactory
import com.instacart.video.ICExoPlayerPool
import com.jakewharton.rxbinding4.recyclerview.scrollEvents
import com.jakewharton.rxbinding4.swiperefreshlayout.refreshes
import kotlin.LazyThreadSafetyMode

internal class ICInspirationTabScreen(
    val binding: IcInspirationTabScreenBinding,
    inspirationAdapterFactory: ICInspirationTabAdapterFactory,
    exoMediaSourceFactory: ICExoMediaSourceFactory
) : RenderView<ICInspirationTabRenderModel> {

    private val topBar = binding.root as ICTopNavigationLayout
    private val recyclerView = binding.list as RecyclerView
    private val swipeToRefresh = binding.swipeToRefresh as SwipeRefreshLayout
    /**
     * The adapter built on the next line and the fling handler in init both use this one pool, and
     * it is cleared on detach.
     */
    private val exoPlayerPool = ICExoPlayerPool(topBar.context, ICDefaultExoPlayerFactory(exoMediaSourceFactory, 2))
    private val adapter = inspirationAdapterFactory.createAdapter(exoPlayerPool)

    /**
     * When content has loaded, the list is handed to the adapter through applyChanges; loading and
     * error states are left to the renderer built around recyclerView.
     */
    private val renderLce = topBar.createLceRenderer(recyclerView).build<List<Any>> { renderContent ->
        adapter.applyChanges(renderContent)
    }

    private val renderNavigationIcon = Renderer<ICNavigationIcon?> { icon ->
        topBar.setNavigationIcon(icon)
    }

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the badge renderer is built on the first render
     * and must only be touched from one thread.
     */
    private val renderCardBadge by lazy(LazyThreadSafetyMode.NONE) {
        topBar.createCartBadgeRenderer()
    }

    private val renderRefresh = Renderer<Boolean> { refreshing ->
        if (swipeToRefresh.isRefreshing && !refreshing) {
            // refresh finished, scroll back to the top
            recyclerView.scrollToPosition(0)
        }
        swipeToRefresh.isRefreshing = refreshing
    }
    /**
     * Assigned in init; the render lambda uses it only when called, after construction.
     */
    private val searchBar: SearchBar

    override val render = Renderer<ICInspirationTabRenderModel> { model ->
        renderModel = model
        // A null contentEvent leaves the list as it is.
        model.contentEvent?.let(renderLce)
        renderRefresh(model.isRefreshingFeed)
        renderCardBadge(model.cartBadge)
        renderNavigationIcon(model.navigationIcon)
        topBar.setTitle(model.headerTitle)
        searchBar.setButtonText(model.searchHint)
    }

    /** Latest rendered model, read by the view callbacks */
    private var renderModel: ICInspirationTabRenderModel? = null

    init {
        val staggeredGridLayoutManager = StaggeredGridLayoutManager(
            inspirationAdapterFactory.recipeCardAdapter.spanCount(recyclerView),
            StaggeredGridLayoutManager.VERTICAL
        )
        recyclerView.layoutManager = staggeredGridLayoutManager
        inspirationAdapterFactory.applyItemSpacing(recyclerView)
        recyclerView.adapter = adapter

        topBar.bindToLifecycle {
            // The load-more threshold is twice the span count, for example 4 items for 2 spans.
            ICRecyclerViews.loadMoreOnScrollEvents(
                recyclerView,
                inspirationAdapterFactory.recipeCardAdapter.spanCount(recyclerView) * 2
            )
                .subscribe {
                    // Posting defers loadMore until the current scroll callback has returned,
                    // instead of running it inside that callback.
                    recyclerView.post {
                        renderModel?.loadMore?.invoke()
                    }
                }
        }

        // release the players once the screen leaves the window
        topBar.doOnAttach {
            // The detach listener is registered only once the bar is attached, so a detach that
            // happens before the first attach does not clear the pool.
            topBar.doOnDetach { exoPlayerPool.clear() }
        }

        topBar.bindToLifecycle {
            swipeToRefresh.refreshes()
                .subscribe {
                    renderModel?.onPullToRefresh?.invoke()
                }
        }
        topBar.bindToLifecycle {
            recyclerView.flingEvents()
                .subscribe { isFling ->
                    exoPlayerPool.enabled = !isFling
                    // The pool is told to process its requests right after its enabled flag
                    // changes.
                    exoPlayerPool.processRequests()
                }
        }
        topBar.bindToLifecycle {
            // Only downward scrolls (positive dy) reach onScroll.
            recyclerView.scrollEvents()
                .filter { it.dy > 0 }
                .subscribe {
                    renderModel?.onScroll?.invoke()
                }
        }

        // top bar
        topBar.setCollapsed(true)
        topBar.setLiftOnScroll(true)
        // In button mode the search bar forwards a tap to the model's onSearchClicked.
        searchBar = SearchBar(topBar.context).apply {
            setShownOnSurface(true)
            setMode(SearchBar.Mode.BUTTON)
            setOnSearchBarSelected {
                renderModel?.onSearchClicked?.invoke()
            }
        }
        topBar.addBottomView(searchBar)

        // refresh layout
        swipeToRefresh.setColorSchemeColors(
            binding.root.context.let { context ->
                ICAppStylingConfigProvider.getStyle(context).primaryActionColor
            }
        )
    }
}
