/*
 * Binds the order history layout to render models. Each render stores the model, configures the
 * top bar, gates pull-to-refresh and passes the row content through an LCE renderer into a
 * delegating RecyclerView adapter. Scroll, swipe and fragment start and stop events are turned
 * into calls on the callbacks of the last stored model, so none of them fire before the first
 * render. Loading state is also reported through the accessibility messenger on each render.
 */
package com.instacart.client.orderhistory

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.core.ICRecyclerViews
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.accessibility.ICLceAccessibilityMessages
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.recycler.loadMore
import com.instacart.client.core.views.util.bindToLifecycle
import com.instacart.client.orderhistory.empty.ICOrderHistoryEmptyDelegate
import com.instacart.client.orderhistory.error.ICOrderHistoryErrorRowDelegate
import com.instacart.client.orderhistory.order.ICOrderHistoryOrderDelegate
import com.instacart.client.orderhistory.order.ICOrderHistoryOrderLoadingDelegate
import com.instacart.client.orderstatus.notifications.ICNotificationCarouselDelegateFactory
import com.instacart.client.starmarket.R
import com.instacart.client.ui.lce.ICLoadingAccessibilityMessenger
import com.instacart.design.delegates.ICDividerRenderModel
import com.instacart.design.organisms.ICNavigationIcon
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.organisms.createLceRenderer
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.formula.android.FragmentLifecycleCallback
import com.jakewharton.rxbinding4.swiperefreshlayout.refreshes

class ICOrderHistoryScreen(
    override val rootView: View,
    axSink: ICAccessibilitySink,
    notificationCarouselDelegateFactory: ICNotificationCarouselDelegateFactory
) : ICViewProvider, RenderView<ICOrderHistoryRenderModel>, FragmentLifecycleCallback {
    /**
     * The top navigation layout is found under the screen's root id, and the LCE renderer below is
     * built on top of it.
     */
    private val topBar: ICTopNavigationLayout = rootView.findViewById(R.id.ic__orderhistory_screen_root)
    private val recyclerView: RecyclerView = rootView.findViewById(R.id.ic__orderhistory_screen_list)
    private val swipeToRefresh: SwipeRefreshLayout = rootView.findViewById(R.id.swipe_to_refresh)
    private val axHandler = ICLoadingAccessibilityMessenger(
        axSink,
        ICLceAccessibilityMessages.create(rootView.context)
    )
    private val layoutManager = LinearLayoutManager(rootView.context, RecyclerView.VERTICAL, false)
    /**
     * Row models in the content list are matched to these delegates, so a new row type needs a
     * delegate registered here.
     */
    private val adapter = ICSimpleDelegatingAdapter().apply {
        registerDelegate(ICOrderHistoryOrderDelegate.delegate())
        registerDelegate(ICDividerRenderModel.delegate())
        registerDelegate(ICOrderHistoryOrderLoadingDelegate.delegate())
        registerDelegate(ICOrderHistoryEmptyDelegate.delegate())
        registerDelegate(ICOrderHistoryErrorRowDelegate.delegate())
        registerDelegate(notificationCarouselDelegateFactory.createDelegate())
        registerDelegate(ICSpaceAdapterDelegate())
    }
    /**
     * The list is hidden while there are no rows, and the adapter is then left untouched.
     * Non-empty rows are applied inside a post to the root view, so the update and the load-more
     * check run on a later main-thread pass.
     */
    private val renderLce = topBar.createLceRenderer(recyclerView).build<List<Any>> { rows ->
        recyclerView.isVisible = rows.isNotEmpty()
        if (rows.isNotEmpty()) {
            rootView.post {
                adapter.applyChanges(rows)
                // This reads the model that is current when the posted block runs, not the one
                // that was current when the rows arrived.
                val pm = renderModel
                if (pm != null) {
                    // The same threshold of 3 as the scroll listener is checked after each update,
                    // which covers rows that already sit near the end without any scroll event.
                    // The check is skipped while isLoading is true.
                    if (!pm.isLoading && layoutManager.loadMore(3)) {
                        pm.onLoadNextPage()
                    }
                }
            }
        }
    }

    /**
     * Both subscriptions are tied to the root view's lifecycle, and both go through the
     * renderModel field, so they act on whichever model was rendered last.
     */
    init {
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        swipeToRefresh.setColorSchemeColors(ICAppStylingConfigProvider.getStyle(rootView.context).primaryActionColor)
        bindToLifecycle(rootView) {
            // Unlike the check after rows are applied, this path calls onLoadNextPage without
            // looking at isLoading.
            ICRecyclerViews.loadMoreOnScrollEvents(recyclerView, 3)
                .subscribe {
                    renderModel?.onLoadNextPage?.invoke()
                }
        }
        bindToLifecycle(rootView) {
            swipeToRefresh.refreshes()
                .subscribe {
                    renderModel?.onPullToRefresh?.invoke()
                    // The swipe spinner is cleared at once. After that, loading feedback comes
                    // from isLoading through render, which also disables the swipe while loading.
                    swipeToRefresh.isRefreshing = false
                }

        }
    }

    /**
     * This is null until the first render, and until then every event handler in this class does
     * nothing.
     */
    private var renderModel: ICOrderHistoryRenderModel? = null

    private val renderNavigationIcon = Renderer<ICNavigationIcon?> {
        topBar.setNavigationIcon(it)
    }

    override val render = Renderer<ICOrderHistoryRenderModel> { renderModel ->
        this.renderModel = renderModel
        renderModel.topBarConfigurator.applyTo(topBar)
        renderNavigationIcon(renderModel.navigationIcon)
        // Pull-to-refresh is enabled only when no load is running and contentEvent reports
        // content.
        swipeToRefresh.isEnabled= !renderModel.isLoading && renderModel.contentEvent.isContent()
        renderLce(renderModel.contentEvent)

        // Loading state goes to the accessibility messenger on every render, whether or not
        // isLoading changed.
        if (renderModel.isLoading) {
            axHandler.notifyLoading()
        } else {
            axHandler.notifyLoaded()
        }
    }

    /**
     * Start and stop events that arrive before the first render are dropped, because renderModel
     * is still null.
     */
    override fun onStart() {
        renderModel?.onLifecycleEvent(ICOrderHistoryFormula.LifecycleEvent.Start)
    }

    override fun onStop() {
        renderModel?.onLifecycleEvent(ICOrderHistoryFormula.LifecycleEvent.Stop)
    }

    /**
     * Smoothly scrolls the order list back to position zero (the tab's reselect action).
     */
    fun scrollToTop() {
        recyclerView.smoothScrollToPosition(0)
    }
}
