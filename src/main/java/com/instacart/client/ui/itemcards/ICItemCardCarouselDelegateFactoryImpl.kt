/*
 * Builds the adapter delegate for an item card carousel row: each row inflates a horizontal list
 * whose inner adapter shows section headers, placeholder lockups or A-style item cards. The bound
 * carousel model is kept in a closure variable, so the scroll subscription and the first-load post
 * act on whichever model is bound at that moment. While loading, four lockups fill the list;
 * otherwise the model's cards are applied to the inner adapter. Any carousel state is drawn by a
 * view sized to the minimum card height.
 */
package com.instacart.client.ui.itemcards

import com.instacart.client.core.views.util.bindToLifecycle
import android.view.ViewGroup
import androidx.core.R
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.ICRecyclerViews
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.builder
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.ui.databinding.IcItemCardARowBinding
import com.instacart.client.ui.databinding.IcItemCardLockupBinding
import com.instacart.client.ui.recyclerview.ICCarouselStateRenderViewFactory
import com.instacart.design.delegates.ICSectionAdapterDelegate
import com.instacart.design.itemcard.ItemCard
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import com.instacart.snacks.utils.dpToPx

class ICItemCardCarouselDelegateFactoryImpl(
  private val carouselStateRenderViewFactory: ICCarouselStateRenderViewFactory,
  private val cardADelegateFactory: ICItemCardADelegateFactoryImpl
) : ICItemCardCarouselDelegateFactory {

  override fun createDelegate(
    itemCardConfig: ICItemCardConfig,
    initialRecyclerViewSetup: (RecyclerView) -> Unit
  ): ICAdapterDelegate<*, ICItemCardCarousel> {
    val builder = ICAdapterDelegate.builder(ICItemCardCarousel::class.java, null)
    builder.differ = object : ICDiffer<ICItemCardCarousel> {
      // Rows match by id, so a carousel with changed content is updated in place; the whole new
      // model serves as the change payload.
      override fun areItemsTheSame(old: ICItemCardCarousel, new: ICItemCardCarousel) = old.id == new.id

      override fun areContentsTheSame(old: ICItemCardCarousel, new: ICItemCardCarousel) = old == new

      override fun getChangePayload(old: ICItemCardCarousel, new: ICItemCardCarousel) = new
    }
    builder.spanCount = null
    builder.shouldCountForAccessibility = null
    return builder.build { args ->
      val binding = IcItemCardARowBinding.inflate(args.inflater, args.parent, false)
      with(binding) {
        val context = rootView.context
        // Saved so a recycled row that had a custom color can get back its inflated background;
        // newDrawable gives a fresh drawable on each bind.
        val defaultBackgroundState = rootView.background?.constantState
        // Set on every bind and read later by the scroll subscription and the first-load post.
        var currentRenderModel: ICItemCardCarousel? = null
        val itemCardWidth = itemCardConfig.sizeVariant.toItemCardAWidthDp()

        val adapter = ICSimpleDelegatingAdapter.build(
          ICSectionAdapterDelegate(),
          createLockupDelegate(itemCardWidth),
          cardADelegateFactory.createDelegate()
        )

        // The Deals surface forces the sale row on, which makes cards taller, so the minimum
        // height passed on below counts it too.
        val showSaleRow = itemCardConfig.showSaleRow || itemCardConfig.surface == ICItemCardConfig.Surface.Deals
        val carouselStateRenderView = carouselStateRenderViewFactory.build(
          horizontalList,
          ItemCard.A.calculateMinimumCardHeight(
            args.context,
            itemCardConfig.sizeVariant,
            showSaleRow,
            itemCardConfig.withRoundedCornersBackground
          ),
        )

        horizontalList.adapter = adapter
        horizontalList.layoutManager = ICLinearLayoutManager(root.context, RecyclerView.HORIZONTAL)
        // Runs after the adapter and layout manager are set, so the caller's setup can use them,
        // and before the animator is cleared, so that null overrides any animator the setup sets.
        initialRecyclerViewSetup(horizontalList)
        horizontalList.itemAnimator = null

        // Requests the next page while the list is scrolled near its end.
        bindToLifecycle(rootView) {
          // Bound to the root view's lifecycle; a scroll event does nothing unless the bound model
          // has an onLoadNextPage callback.
          ICRecyclerViews.loadMoreOnScrollEvents(horizontalList, 2)
            .subscribe { currentRenderModel?.onLoadNextPage?.invoke() }
        }

        ICViewInstance<ICItemCardCarousel>(root, null) { carousel ->
          currentRenderModel = carousel
          val backgroundColor = carousel.backgroundColor
          if (backgroundColor != null) {
            rootView.setBackgroundColor(backgroundColor.value(rootView))
          } else {
            rootView.background = defaultBackgroundState?.newDrawable(rootView.resources)
          }

          if (carousel.showLoading()) {
            // Four placeholders stand in for cards while loading; the lockup delegate sizes each
            // one to the card width.
            adapter.applyChanges(List(4) { ICItemCarouselLockupRenderModel })
          } else {
            adapter.applyChanges(carousel.itemCards)
          }

          carousel.carouselState?.let { carouselState -> carouselStateRenderView.render(carouselState) }

          if (carousel.firstLoad) {
            // Posted so the request runs after this bind returns; when firstLoad is true,
            // onLoadNextPage must be set, or the !! throws.
            rootView.post { carousel.onLoadNextPage!!.invoke() }
          }
        }
      }
    }
  }

  /**
   * Placeholder cells bind nothing and use no differ; each one fills the list's height and takes
   * widthDp converted to pixels, so it lines up with real cards.
   */
  private fun createLockupDelegate(widthDp: Int): ICAdapterDelegate<*, ICItemCarouselLockupRenderModel> {
    val builder = ICAdapterDelegate.builder(ICItemCarouselLockupRenderModel::class.java, null)
    builder.differ = null
    builder.spanCount = null
    builder.shouldCountForAccessibility = null
    return builder.build { args ->
      val binding = IcItemCardLockupBinding.inflate(args.inflater, args.parent, false)
      binding.rootView.updateLayoutParams {
        height = ViewGroup.LayoutParams.MATCH_PARENT
        width = widthDp.dpToPx()
      }

      ICViewInstance<ICItemCarouselLockupRenderModel>(binding.root, null) { }
    }
  }
}
