/*
 * Shows a pull-to-refresh, paged list of credit-history transactions, or an empty-state message
 * when there are none. The render function stores the latest model and passes its contentFetch to
 * an LCE renderer built on the top bar. When content arrives, the renderer's lambda updates the
 * views. Scroll and refresh streams, set up in init and tied to the root view's lifecycle, call
 * back through the stored renderModel, so they do nothing until the first render.
 */
package com.instacart.client.promosandcreditshistory

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.core.ICRecyclerViews
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.home.integrations.ICItemForwardIntegration
import com.instacart.client.promocode.databinding.IcPromocodeScreenBinding
import com.instacart.client.promosandcreditshistory.models.PromosAndCreditsHistoryRenderModel
import com.instacart.client.starmarket.R
import com.instacart.client.ui.delegates.ICDividerDelegateFactory
import com.instacart.design.delegates.ICRowAdapterDelegate
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.organisms.createLceRenderer
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.util.isNotNullOrBlank
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import com.jakewharton.rxbinding4.swiperefreshlayout.refreshes

class ICPromosAndCreditsHistoryScreen(
    override val rootView: View,
    binding: IcPromocodeScreenBinding,
    integration: ICItemForwardIntegration
) : ICViewProvider, RenderView<ICPromosAndCreditsHistoryContentRenderModel> {

    val binding = binding
    val topBar = binding.root as ICTopNavigationLayout
    val recyclerView = binding.recycler as RecyclerView
    val noCreditHistoryMessage = binding.leftMargin as ConstraintLayout
    val noCreditHistoryTitle = binding.redeemButton as AppCompatTextView
    val noCreditHistorySubtitle = binding.rightMargin as AppCompatTextView

    /**
     * The cast assumes itemForwardFormula is an ICDividerDelegateFactory and throws
     * ClassCastException otherwise; the adapter pairs that divider delegate with a row delegate.
     */
    val adapter = ICSimpleDelegatingAdapter.build(
        (integration.itemForwardFormula as ICDividerDelegateFactory).createDelegate(),
        ICRowAdapterDelegate()
    )
    /**
     * Looked up by id in rootView rather than read from binding; this is the view swapped against
     * the empty-state message.
     */
    val swipeToRefresh = rootView.findViewById<SwipeRefreshLayout>(R.id.swipe_to_refresh)

    val renderLce = topBar.createLceRenderer(recyclerView)
        .build<PromosAndCreditsHistoryRenderModel> { content ->
        binding.root.post {
            // With zero transactions the refresh layout is removed from layout and the message
            // shows the model's title and subtitle text; with one or more, the adapter receives
            // the list.
            if (content.transactions.isEmpty()) {
                swipeToRefresh.visibility = View.GONE
                noCreditHistoryTitle.text = content.noCreditHistoryTitle
                noCreditHistorySubtitle.text = content.noCreditHistorySubtitle
                noCreditHistoryMessage.visibility = View.VISIBLE
            } else {
                swipeToRefresh.visibility = View.VISIBLE
                // INVISIBLE keeps the message's layout space, whereas the refresh layout uses GONE
                // in the empty case.
                noCreditHistoryMessage.visibility = View.INVISIBLE
                adapter.applyChanges(content.transactions)
            }

            // A null or blank title leaves whatever title the top bar already shows.
            if (content.title.isNotNullOrBlank()) {
                topBar.setTitle(content.title)
            }
        }
    }

    init {
        recyclerView.layoutManager = ICLinearLayoutManager(binding.root.context)
        recyclerView.adapter = adapter
        // A one-element array spread into the varargs gives the spinner a single color, the
        // primary action color.
        swipeToRefresh.setColorSchemeColors(*kotlin.IntArray(1) {
            ICAppStylingConfigProvider.getStyle(rootView.context).primaryActionColor
        })
        binding.root.bindToLifecycle {
            ICRecyclerViews.loadMoreOnScrollEvents(recyclerView, 3)
                .subscribe {
                    // renderModel is null before the first render, so scroll events that arrive
                    // earlier are dropped.
                    renderModel?.onLoadNextPage?.invoke()
                }
        }
        binding.root.bindToLifecycle {
            swipeToRefresh.refreshes()
                .subscribe {
                    renderModel?.onPullToRefresh?.invoke()
                    // The spinner is stopped as soon as the refresh is requested, without waiting
                    // for new data.
                    swipeToRefresh.setRefreshing(false)
                }
        }
    }

    override val render: Renderer<ICPromosAndCreditsHistoryContentRenderModel> = Renderer {
        // Stored before renderLce runs, so the scroll and refresh callbacks use the newest
        // callbacks.
        renderModel = it
        renderLce(it.contentFetch)
    }

    var renderModel: ICPromosAndCreditsHistoryContentRenderModel? = null
}
