/*
 * Builds the recycler delegate that draws an order status notification card inside a carousel. The
 * delegate claims only carousel cards whose type model is an ICOrderStatusCard and inflates one
 * card layout for each view. Each view holds its own adapter for the card's menu item rows. On
 * every bind the render block resets the header, body, action icon, click handler, divider, coupon
 * banner and bottom padding, so a reused view carries no state over from an earlier card.
 */
package com.instacart.client.orderstatus.notifications.orderstatus

import android.graphics.Color
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.instacart.client.images.load
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.builder
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.orderstatus.notifications.impl.databinding.IcOrderStatusNotificationCardRowBinding
import com.instacart.client.starmarket.R
import com.instacart.client.ui.carouselcard.ICCarouselCard
import com.instacart.design.view.setOnClick
import com.instacart.formula.Renderer
import com.instacart.library.network.images.transformations.ICRoundCutOutTransformation
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import com.instacart.snacks.utils.SnacksUtils
import kotlin.math.roundToInt
import com.instacart.design.internal.tint

class ICOrderStatusDelegateFactory {
  fun createDelegate(): ICAdapterDelegate<*, ICCarouselCard<ICOrderStatusCard>> {
    // The cast is unchecked because the class literal loses its generic argument, so isForObject
    // checks the type model at runtime.
    @Suppress("UNCHECKED_CAST")
    val builder = ICAdapterDelegate.builder(
      type = ICCarouselCard::class.java as Class<ICCarouselCard<ICOrderStatusCard>>,
      isForObject = {
        it is ICCarouselCard<*> && it.typeModel is ICOrderStatusCard
      }
    )
    // Rows match by id, and a matched row redraws only when the cards are unequal, with the new
    // card passed as the change payload.
    builder.differ = ICDiffer<ICCarouselCard<ICOrderStatusCard>>(
      areItemsTheSame = { oldItem, newItem -> oldItem.id == newItem.id },
      getChangePayload = { oldItem, newItem -> newItem },
      areContentsTheSame = { oldItem, newItem -> oldItem == newItem }
    )
    builder.spanCount = null
    builder.shouldCountForAccessibility = null
    return builder.build { args ->
      val binding = IcOrderStatusNotificationCardRowBinding.inflate(args.inflater, args.parent, false)
      val context = binding.root.context
      // Each inflated card gets its own menu adapter, which is fed by the renderer below.
      val menuItemAdapter = ICSimpleDelegatingAdapter()
      menuItemAdapter.registerDelegates(ICOrderStatusMenuItemAdapterDelegate())
      // Each render replaces the whole row list and redraws every row, with no diffing.
      val renderMenuItems = Renderer.create<List<ICOrderStatusMenuItemAdapterDelegate.RenderModel>> { menuItemRows ->
        menuItemAdapter.setItems(menuItemRows)
        menuItemAdapter.notifyDataSetChanged()
      }
      binding.container.background = ICRippleUtils.rounded(binding.container, null)
      binding.menuItems.apply {
        layoutManager = ICLinearLayoutManager(context)
        adapter = menuItemAdapter
      }
      // The !! throws at inflation if the drawable cannot be loaded.
      binding.headerImage.background = AppCompatResources.getDrawable(context, R.drawable.ic__notification_card_logo_shape)!!
      val borderColor = ContextCompat.getColor(context, R.color.il__core_border_retailer)
      // Converts a 1dp border to whole pixels, so a density of 2.75 gives 3 px.
      val transformationSize = (1 * context.resources.displayMetrics.density).roundToInt()
      val transformation = ICRoundCutOutTransformation(
        context,
        transformationSize,
        borderColor,
        0,
        Color.WHITE
      )
      // Bottom padding of the container when no coupon banner is shown
      val containerBottomPadding = SnacksUtils.dpToPx(16, context)
      ICViewInstance(binding.root, null) { renderModel ->
        val model = renderModel.typeModel

        binding.headerTitle.setText(model.headerTitle)

        binding.headerContent.setText(model.headerText)
        // Hidden when the header text is null or empty.
        binding.headerContent.isVisible = model.headerText?.value?.isNotEmpty() == true

        binding.headerImage.contentDescription = model.headerImage?.alt
        binding.headerImage.load(model.headerImage) {
          transformations(transformation)
        }

        binding.bodyContent.setText(model.bodyText)

        // This is null when there is no action, the action has no icon, or the icon yields no
        // drawable.
        val actionDrawable = model.action?.icon?.let { icon ->
          icon.icon.toDrawable(binding.headerActionIcon.context)?.tint(icon.color, binding.headerActionIcon)
        }
        if (actionDrawable != null) {
          binding.headerActionIcon.isVisible = true
          binding.headerActionIcon.setImageDrawable(actionDrawable)
          // With no icon the card is not clickable, and the listener is cleared so a reused view
          // cannot fire the previous card's action.
          binding.container.setOnClick(model.action?.onSelected)
        } else {
          binding.headerActionIcon.isVisible = false
          binding.container.setOnClick(null)
        }

        // The divider shows only when there is at least one menu row.
        binding.cardDivider.isVisible = model.primaryActions.isNotEmpty()

        // Bottom padding is set on every bind because a reused view may still carry the other
        // case's padding: 16dp without a banner and 0 with one.
        if (model.couponBanner == null) {
          binding.orderCoupon.isVisible = false
          binding.container.setPadding(binding.container.paddingLeft, binding.container.paddingTop, binding.container.paddingRight, containerBottomPadding)
        } else {
          binding.orderCoupon.isVisible = true
          binding.orderCoupon.bind(model.couponBanner)
          binding.container.setPadding(binding.container.paddingLeft, binding.container.paddingTop, binding.container.paddingRight, 0)
        }

        renderMenuItems(model.primaryActions)
      }
    }
  }

  /**
   * A null text clears the view instead of leaving the old value behind.
   */
  private fun TextView.setText(text: ICFormattedText.Text?) {
    this.text = text?.value
  }
}
