/*
 * Binds an ItemCard.XL model onto the XL card views by sizing and loading the images, wiring the
 * thumbnail strip, and handing the remaining fields to ItemCardHelper. UpdateManager keeps the
 * previously bound card so the main image is reapplied only when its image changes.
 */
package com.instacart.design.itemcard

import android.view.View
import android.view.ViewGroup
import com.instacart.design.databinding.DsInternalItemCardXlBinding
import com.instacart.design.internal.UpdateManager
import kotlin.math.roundToInt

internal class ItemCardComponentXL(val binding: DsInternalItemCardXlBinding) : ItemCardType {

  private var updateManager = UpdateManager<ItemCard.XL>()

  override fun setConfiguration(itemCard: ItemCard) {
    // Passing any other ItemCard subtype throws ClassCastException; after this cast the code uses
    // itemCard as XL.
    itemCard as ItemCard.XL

    binding.image.apply {
      layoutParams = (layoutParams as ViewGroup.LayoutParams).also {
        // The image is a fixed 144 dp square in pixels, so a density of 2.0 gives 288 by 288.
        it.width = (context.resources.displayMetrics.density * 144f).roundToInt()
        it.height = (144f * context.resources.displayMetrics.density).roundToInt()
      }
    }
    // Only reload the main image when it differs from the previously bound card
    val last = updateManager.last
    if (last == null || last.image != itemCard.image) {
      val image = itemCard.image
      binding.image.apply {
        visibility = View.VISIBLE
        alpha = 1f
        image.apply(this)
      }
    }
    // This is stored only after the comparison above, so the next bind compares against this card.
    updateManager.last = itemCard

    binding.secondaryImage.apply {
      visibility = if (itemCard.secondaryImage == null) View.GONE else View.VISIBLE
      itemCard.secondaryImage?.apply(this)
    }

    itemCard.thumbnails.apply {
      // The strip appears only with two or more images; with zero or one it is GONE.
      if (images.size >= 2) {
        binding.thumbnails.apply {
          setThumbnails(images)
          // A thumbnail click swaps it into the main image, then forwards the image and index to
          // the model's listener.
          thumbnailClickListener = { image, index ->
            binding.image.apply {
              visibility = View.VISIBLE
              alpha = 1f
              image.apply(this)
            }
            itemCard.thumbnails.thumbnailClickListener.invoke(image, index)
          }
          // After the model's overflow callback, the root view is clicked programmatically, so the
          // overflow also triggers the root view's click handling.
          overFlowClickListener = {
            thumbnailOverFlowClickListener.invoke()
            binding.rootView.performClick()
          }
          visibility = View.VISIBLE
        }
      } else {
        binding.thumbnails.visibility = View.GONE
      }
    }

    ItemCardHelper.apply {
      setupFeaturedBadge(binding.featuredBadge, itemCard.featuredBadge)
      setupTitle(binding.title, itemCard.title)
      setupSize(binding.size, itemCard.size, visible = true)
      setupWeightsAndMeasures(binding.weightsAndMeasuresExperimentLine1, itemCard.weightsAndMeasuresExperimentLine1)
      setupWeightsAndMeasures(binding.weightsAndMeasuresExperimentLine2, itemCard.weightsAndMeasuresExperimentLine2)
      setupAttributes(binding.attributes, itemCard.attributes, true)
      // Availability is always passed as Available for this card type.
      setupPrice(binding.price, binding.priceLoading, itemCard.price, ItemCard.Availability.Available)
      setupPriceSuffix(binding.priceSuffix, itemCard.price, visible = true)
      setupDynamicProperties(
        binding.dynamicProperties,
        binding.inventoryIcon,
        itemCard.dynamicPropLabel,
        true
      )
      setupAddItemButton(binding.addItem, itemCard.addItemButtonModel)
      setupRating(binding.ratingInfoGroup, binding.ratingText, binding.ratingCountText, itemCard.ratingInfo)
      setupOnSelected(binding.rootView, binding.image, itemCard.onSelected)
      setupOnLongClick(binding.rootView, binding.image, itemCard.onLongClick)
      setupExpressLabel(binding.expressLabel, itemCard.expressLabel)
    }
  }
}
