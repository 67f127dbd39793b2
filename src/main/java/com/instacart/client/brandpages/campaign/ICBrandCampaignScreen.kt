/*
 * Renders the brand campaign page into a top navigation bar and a vertical list. The adapter
 * combines row, item card grid and hero banner delegates, with the hero banner delegate wrapped
 * for trackable rows. Each render first stores the item card grid found in the content. It then
 * passes the content to the LCE renderer built from the top bar and updates the top image and the
 * cart badge. Scroll events near the end of the list call the stored grid's onLoadNextPage, so
 * paging uses the grid from the latest render.
 */
package com.instacart.client.brandpages.campaign

import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.util.GAuthToken
import com.instacart.client.analytics.engagement.ICTrackableRowDelegateFactory
import com.instacart.client.brandpages.databinding.IcBrandPagesScreenBinding
import com.instacart.client.cart.createCartBadgeRenderer
import com.instacart.client.core.ICRecyclerViews
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.views.util.bindToLifecycle
import com.instacart.client.hero.banner.ICImageOnlyHeroBannerAdapterDelegate
import com.instacart.client.ui.itemcards.ICItemCardConfig
import com.instacart.client.ui.itemcards.ICItemCardGrid
import com.instacart.client.ui.itemcards.ICItemCardGridDelegateFactory
import com.instacart.design.delegates.ICRowAdapterDelegate
import com.instacart.design.itemcard.ItemCardVariant
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.organisms.createLceRenderer
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

internal class ICBrandCampaignScreen(
  binding: IcBrandPagesScreenBinding,
  token: GAuthToken,
) : RenderView<ICBrandCampaignRenderModel> {
  private val topBar: ICTopNavigationLayout = binding.root as ICTopNavigationLayout
  private val recyclerView: RecyclerView = binding.list as RecyclerView
  // token.token holds the item card grid delegate factory, token.auth the trackable row delegate factory
  private val adapter: ICSimpleDelegatingAdapter = ICSimpleDelegatingAdapter.build(
    ICRowAdapterDelegate(),
    (token.token as ICItemCardGridDelegateFactory).createDelegate(ICItemCardConfig(sizeVariant = ItemCardVariant.CONTROL)),
    (token.auth as ICTrackableRowDelegateFactory).decorate(ICImageOnlyHeroBannerAdapterDelegate()),
  )
  /**
   * When the content event carries content, its rows are passed to adapter.applyChanges.
   */
  private val renderLce = topBar.createLceRenderer(recyclerView).build<List<Any>> { rows -> adapter.applyChanges(rows) }
  /**
   * This is created on first use, which is the first render. NONE skips synchronization, so it
   * must only be touched from one thread.
   */
  private val renderCartBadge by lazy(LazyThreadSafetyMode.NONE) { topBar.createCartBadgeRenderer() }
  /**
   * Null until a render whose content holds an ICItemCardGrid. While it is null, scroll-triggered
   * paging does nothing.
   */
  private var gridRenderModel: ICItemCardGrid? = null

  init {
    topBar.setCollapsed(true)

    recyclerView.layoutManager = ICLinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
    recyclerView.adapter = adapter

    // The scroll subscription follows the root view's lifecycle, so it does not keep running after
    // the view is gone.
    binding.root.bindToLifecycle {
      ICRecyclerViews.loadMoreOnScrollEvents(recyclerView, 2)
        .subscribe { gridRenderModel?.onLoadNextPage?.invoke() }
    }
  }

  /**
   * find takes the first ICItemCardGrid in the rows, so a second grid never drives paging. If
   * there is no content or no grid, the field goes back to null.
   */
  override val render = Renderer<ICBrandCampaignRenderModel> { model ->
    gridRenderModel = model.contentEvent.contentOrNull()?.find { it is ICItemCardGrid } as ICItemCardGrid?
    renderLce(model.contentEvent)
    topBar.setCenterImage(model.topImage)
    renderCartBadge(model.cartBadge)
  }
}
