/*
 * Renders the item-details screen from one render model: a toolbar, a list wrapped in a
 * loading/error/content renderer, a footer with a save button and stepper, and a zoomable image
 * overlay. The constructor maps each row model class to its view factory in one delegating
 * adapter. It then installs the adapter and subscribes to list scroll events to fade the toolbar
 * title. Each render call first updates the toolbar menu, then feeds the content event through the
 * LCE renderer into the adapter, then updates the footer and the zoom overlay. The share and
 * favorite menu items are created on a first render and kept on the toolbar view for later
 * renders.
 */
package com.instacart.client.itemdetailsv4

import android.animation.AnimatorSet
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.widget.TextView

import androidx.core.graphics.drawable.toDrawable
import androidx.core.view.doOnNextLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import coil.loadAny
import coil.size.OriginalSize

import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.builder
import com.instacart.client.itemdetailsv4.ui.CreateImageCarouselViewInstance
import com.instacart.client.itemdetailsv4.ui.ICDealCountdownViewFactory
import com.instacart.client.itemdetailsv4.ui.ICItemExpressUpsellViewFactory
import com.instacart.client.itemdetailsv4.ui.ICItemInformationDelegateFactory
import com.instacart.client.itemdetailsv4.ui.ItemTitleDelegateBuilder
import com.instacart.client.itemdetailsv4.ui.nutrition.ICNutritionHeaderRenderModelViewFactory
import com.instacart.client.itemdetailsv4.ui.nutrition.ICNutritionRowRenderModelViewFactory
import com.instacart.client.itemdetailsv4.ui.price.ICItemPromotionViewFactory
import com.instacart.client.itemdetailsv4.ui.price.ICRegularPriceRowViewFactory
import com.instacart.client.itemdetailsv4.ui.price.ICSalePriceRowViewFactory
import com.instacart.client.itemdetailsv4.ui.price.RegularPriceViewFactory
import com.instacart.client.itemdetailsv4.ui.price.SalePriceViewFactory
import com.instacart.client.ui.disclaimer.ids.ICDisclaimerRenderModelIdsDelegateBuilder
import com.instacart.client.core.views.util.bindToLifecycle
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.itemdetailsv4.databinding.IcItemDetailsV4ScreenBinding
import com.instacart.client.itemdetailsv4.ui.ICDealCountdownRenderModel
import com.instacart.client.itemdetailsv4.ui.ICImageCarouselRenderModel
import com.instacart.client.itemdetailsv4.ui.ICItemExpressUpsellRenderModel
import com.instacart.client.itemdetailsv4.ui.ICItemFooterView
import com.instacart.client.itemdetailsv4.ui.ICItemInformationRenderModel
import com.instacart.client.itemdetailsv4.ui.ICItemTitleRenderModel
import com.instacart.client.itemdetailsv4.ui.ICItemToolbarView
import com.instacart.client.itemdetailsv4.ui.ICZoomView
import com.instacart.client.itemdetailsv4.ui.coupon.ICItemCouponDelegateFactory
import com.instacart.client.itemdetailsv4.ui.nutrition.ICNutritionHeaderRenderModel
import com.instacart.client.itemdetailsv4.ui.nutrition.ICNutritionRowRenderModel
import com.instacart.client.itemdetailsv4.ui.price.ICDealPriceDelegateFactory
import com.instacart.client.itemdetailsv4.ui.price.ICItemExpressLabelRenderModel
import com.instacart.client.itemdetailsv4.ui.price.ICItemPromotionRenderModel
import com.instacart.client.itemdetailsv4.ui.price.ICRegularPriceRowRenderModel
import com.instacart.client.itemdetailsv4.ui.price.ICSalePriceRowRenderModel
import com.instacart.client.itemdetailsv4.ui.price.ICWeightsAndMeasuresRegularPriceRenderModel
import com.instacart.client.itemdetailsv4.ui.price.ICWeightsAndMeasuresSalePriceRenderModel
import com.instacart.client.items.ICBadgeRendererFactory
import com.instacart.client.itemvariants.delegates.ICItemVariantThumbnailRowDelegateFactory
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICDividerAdapterDelegate
import com.instacart.client.ui.disclaimer.ids.ICDisclaimerRenderModelIds
import com.instacart.client.ui.itemcards.ICItemCardCarouselDelegateFactory
import com.instacart.client.ui.itemcards.ICItemCardConfig
import com.instacart.design.delegates.ICRowAdapterDelegate
import com.instacart.design.delegates.ICSectionAdapterDelegate
import com.instacart.design.icon.Icon
import com.instacart.design.organisms.coachmarks.CoachmarkComponent
import com.instacart.design.organisms.createLceRenderer
import com.instacart.formula.Listener
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

import io.reactivex.rxjava3.core.Observable

import com.jakewharton.rxbinding4.recyclerview.scrollEvents

/**
 * Implements RenderView, so render receives each new screen model. From the injector it reads only
 * the item-card, variant, badge, coupon and deal-price factories; every other delegate is built
 * directly.
 */
class ICItemDetailsV4Screen(val binding: IcItemDetailsV4ScreenBinding, injector: ICItemDetailsV4DelegateFactories)
  : RenderView<ICItemDetailsV4RenderModel> {

  /**
   * The toolbar view holds the shareItem and favoriteItem references, which persist between
   * renders.
   */
  val toolbarView = with(binding) { ICItemToolbarView(topNav) }
  /**
   * The zoom view keeps cachedModel and enterAnimator between renders, and the enter-animation
   * guard reads that state.
   */
  val zoomView = ICZoomView(binding)
  val footerView = ICItemFooterView(binding)
  /**
   * The same view serves as the adapter's host and as the content view given to the LCE renderer.
   */
  val recyclerView = binding.list
  // The delegate factories arrive through the holder's fields.
  val adapter = ICSimpleDelegatingAdapter.build(
      ICAdapterDelegate.builder(ICItemTitleRenderModel::class.java).build(ItemTitleDelegateBuilder()),
      ICAdapterDelegate.builder(ICItemInformationRenderModel::class.java).build(ICItemInformationDelegateFactory()),
      ICAdapterDelegate.builder(ICDisclaimerRenderModelIds::class.java).build(ICDisclaimerRenderModelIdsDelegateBuilder()),
      ICAdapterDelegate.builder(ICNutritionRowRenderModel::class.java).build(ICNutritionRowRenderModelViewFactory()),
      ICAdapterDelegate.builder(ICNutritionHeaderRenderModel::class.java).build(ICNutritionHeaderRenderModelViewFactory()),
      ICDividerAdapterDelegate(),
      ICAdapterDelegate.builder(ICWeightsAndMeasuresRegularPriceRenderModel::class.java).build(RegularPriceViewFactory()),
      ICAdapterDelegate.builder(ICWeightsAndMeasuresSalePriceRenderModel::class.java).build(SalePriceViewFactory()),
      ICAdapterDelegate.builder(ICRegularPriceRowRenderModel::class.java).build(ICRegularPriceRowViewFactory()),
      ICAdapterDelegate.builder(ICSalePriceRowRenderModel::class.java).build(ICSalePriceRowViewFactory()),
      ICAdapterDelegate.builder(ICImageCarouselRenderModel::class.java).build(CreateImageCarouselViewInstance()),
      ICSectionAdapterDelegate(),
      injector.itemCardCarouselDelegateFactory.createDelegate(ICItemCardConfig.DEFAULT),
      injector.variantThumbnailRowDelegateFactory.createDelegate(),
      ICRowAdapterDelegate(),
      ICAdapterDelegate.builder(ICItemPromotionRenderModel::class.java).build(ICItemPromotionViewFactory(injector.badgeRendererFactory)),
      ICAdapterDelegate.builder(ICDealCountdownRenderModel::class.java).build(ICDealCountdownViewFactory()),
      injector.couponDelegateFactory.createDelegate(),
      injector.dealPriceDelegateFactory.createDelegate(),
      ICItemExpressLabelRenderModel.createDelegate(),
      ICAdapterDelegate.builder(ICItemExpressUpsellRenderModel::class.java).build(ICItemExpressUpsellViewFactory())
  )

  /**
   * When the content event carries content, its list of row models goes to adapter.applyChanges,
   * and the adapter's delegates select a view per row class.
   */
  val renderLce = with(binding) { topNav.createLceRenderer(recyclerView) }.build<List<Any>> {
    adapter.applyChanges(it)
  }

  init {
    // The scroll handler reads the first visible position through a cast to LinearLayoutManager;
    // if the manager is not one, the position falls back to 0.
    recyclerView.layoutManager = ICLinearLayoutManager(binding.root.context)
    recyclerView.adapter = adapter
    // The scroll subscription is made inside bindToLifecycle on the root view, so its lifetime
    // follows that helper.
    bindToLifecycle(binding.root) {
      // The flatMap only pairs each event with the first visible position; the subscriber ignores
      // the layout manager half of the pair.
      recyclerView.scrollEvents().flatMap {
        val layoutManager = it.view.layoutManager
        val linearLayoutManager = layoutManager as? LinearLayoutManager?
        val firstItemVisiblePosition: Int = linearLayoutManager?.findFirstVisibleItemPosition() ?: 0
        Observable.just(linearLayoutManager to firstItemVisiblePosition)
      }.subscribe { (_, firstItemVisiblePosition) ->
        // The toolbar title fades in as the item title scrolls out of view.
        val items = adapter.items
        // Finds the first title row by type and takes its index; with no title row the index is
        // null and alpha ends at 0.
        val itemTitleIndex = items.find { item -> item is ICItemTitleRenderModel }
            ?.let { title -> items.indexOf(title) }
        val alpha: Float
        // The title shows only once the first visible row is the title row or a row below it.
        if (itemTitleIndex != null && firstItemVisiblePosition >= itemTitleIndex) {
          // Looks up the displayName view anywhere under the root; if it is absent, alpha goes
          // straight to 1.
          val ctaView = binding.root.findViewById<TextView>(R.id.displayName)
          alpha = when {
            ctaView != null -> {
              val bounds = Rect()
              val ctaViewXRatio = when {
                // When the view is partly visible, alpha is the hidden fraction of its height. For
                // example, with a height of 60 and 15 px visible, alpha is 1 − 15/60 = 0.75. When
                // no part is visible, getGlobalVisibleRect returns false and alpha is 1.
                ctaView.getGlobalVisibleRect(bounds) -> {
                  1 - (bounds.height().toFloat() / ctaView.height)
                }
                else -> {
                  1.0f
                }
              }

              // The partial ratio applies only while the title row is itself the first visible
              // row; once it has scrolled past, the title is fully opaque.
              when (firstItemVisiblePosition) {
                itemTitleIndex -> ctaViewXRatio
                else -> 1.0f
              }
            }
            else -> {
              1.0f
            }
          }
        } else {
          alpha = 0.0f
        }

        // Share and favorite show only while alpha is at most 0, so both hide as soon as the title
        // starts to appear.
        toolbarView.shareItem?.isVisible = alpha <= 0
        toolbarView.favoriteItem?.isVisible = alpha <= 0
        toolbarView.titleView.alpha = alpha
      }
    }
  }

  override val render = Renderer<ICItemDetailsV4RenderModel> { renderModel ->
    with(toolbarView) {
      // Navigation and title text are reset on every render.
      setNavigation(renderModel.onExit)
      titleView.text = renderModel.name

      val share = renderModel.itemShare
      // The share item is added only once, on the first render that has a share action; later
      // renders neither replace nor remove it.
      if (shareItem == null && share != null) {
        shareItem = addMenuAction(
            topNav,
            titleRes = R.string.ic__item_details_share_item_menu_item_title,
            icon = Icon.SHARE,
            action = Listener { share(topNav.context) }
        )
      }

      val itemFavorite = renderModel.itemFavorite
      // With a null itemFavorite, an existing favorite item is left as it was.
      if (itemFavorite != null) {
        if (favoriteItem == null) {
          favoriteItem = addMenuAction(
              topNav,
              titleRes = R.string.ic__item_details_text_add_to_favorites_checked_content_description,
              icon = Icon.LOVE,
              action = itemFavorite.onClick
          )
        }

        // Every render with a favorite model reapplies the icon, description and latest onClick. A
        // filled heart with the checked description means favorited, and the outline means not
        // favorited.
        favoriteItem?.let { item ->
          if (itemFavorite.favorite) {
            updateMenuAction(
                item,
                titleRes = R.string.ic__item_details_text_add_to_favorites_checked_content_description,
                icon = Icon.LOVE,
                action = itemFavorite.onClick,
            )
          } else {
            updateMenuAction(
                item,
                titleRes = R.string.ic__item_details_text_add_to_favorites_unchecked_content_description,
                icon = Icon.LOVE_OUTLINE,
                action = itemFavorite.onClick,
            )
          }
        }
      }
    }

    // The content event decides between the loading, error and content states. Only the content
    // state reaches adapter.applyChanges.
    renderLce(renderModel.contentEvent)

    with (footerView) {
      val footer = renderModel.footer
      // The footer container is hidden when the model has no footer; the button and stepper are
      // configured only when a footer is present.
      footerView.binding.footerContainer.isVisible = footer != null
      if (footer != null) {
        with(button) {
          setButtonText(footer.saveButtonLabel)
          setOnClickListener(footer.onSaveSelected)
          isEnabled = footer.isSaveEnabled
        }
        stepper.setConfiguration(footer.stepper)

        // The tooltip is shown only when a limit label exists and the coachmark is not already
        // showing, so repeated renders do not show it again.
        if (footer.limitReachedLabel != null && !tooltipComponent.coachmarkComponent.isShown) {
          tooltipComponent.show(footer.limitReachedLabel)
        }
      }
    }

    // With no zoomable image in the model, the overlay keeps its current state.
    renderModel.zoomableImage?.let { zoomModel ->
      with(zoomView) {
        cachedModel = zoomModel
        with(zoomModel) {
          val target = overlayView
          // The image is requested again on every render. OriginalSize asks Coil not to scale it
          // down to the view's size, and crossfade is off so the new drawable replaces the old one
          // at once. A load failure shows the square placeholder drawable.
          target.loadAny(image) {
            error(R.drawable.ds_placeholder_square)
            placeholder(placeholder?.toDrawable(overlayView.resources))
            size(OriginalSize)
            crossfade(false)
          }

          if (show) {
            // The enter animation starts only when the overlay is hidden and no earlier enter
            // animation is running, so repeated renders with show set do not restart it.
            if (!overlayView.isVisible && enterAnimator?.isRunning != true) {
              // If the overlay has no bitmap yet, nothing is animated on this render.
              overlayView.bitmap?.let { bitmap ->
                val srcRect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                val startMatrix = Matrix()
                // CENTER scales uniformly to fit the target and centers the result. For example, a
                // 200×100 bitmap fitted to a 100×100 rect scales by 0.5 to 100×50, offset 25 px
                // down.
                startMatrix.setRectToRect(srcRect, startRect(), Matrix.ScaleToFit.CENTER)
                val endMatrix = Matrix()
                endMatrix.setRectToRect(srcRect, endRect(), Matrix.ScaleToFit.CENTER)
                overlayView.imageMatrix = startMatrix
                overlayView.isVisible = true

                // If the overlay is not laid out yet or a layout is pending, the start matrix is
                // applied again after the next layout pass.
                if (overlayView.isLaidOut && !overlayView.isLayoutRequested) {
                  overlayView.imageMatrix = startMatrix
                } else {
                  overlayView.doOnNextLayout { overlayView.imageMatrix = startMatrix }
                }

                // The duration comes from the shared fragment-animation integer resource, and the
                // movement animator runs from the start matrix to the end matrix.
                val animatorSet = AnimatorSet().apply {
                  duration = overlayView.resources.getInteger(
                      R.integer.ic__core_fragment_animation_duration
                  ).toLong()
                  playTogether(
                    overlayView.getImageMovementAnimator(startMatrix, endMatrix)
                  )
                  start()
                }
                // Any earlier animator is cancelled, and the new set is stored so the running
                // check above can see it.
                enterAnimator?.cancel()
                enterAnimator = animatorSet
              }
            }
          } else {
            // When show is false, the viewer is hidden without animation.
            hideViewer(animate = false)
          }
        }
      }
    }
  }
}
