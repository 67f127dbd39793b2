/*
 * Renders one item-variant thumbnail from its render model into an inflated thumbnail binding.
 * Availability decides clickability, image opacity, the ripple background and the accessibility
 * text. Selection picks the foreground frame and the checked state. The image is then loaded with
 * Coil using a placeholder and rounded corners.
 */
package com.instacart.client.itemvariants.delegates

import android.os.Build
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.updateLayoutParams
import androidx.viewbinding.ViewBinding
import coil.loadAny
import coil.transform.RoundedCornersTransformation
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.dpToPx
import com.instacart.client.core.isAppInDarkMode
import com.instacart.client.itemvariants.impl.databinding.IcItemvariantThumbnailBinding
import com.instacart.client.starmarket.R
import com.instacart.design.view.setOnClick
import com.instacart.library.network.images.roundCornersAsPercent

internal class ThumbnailBinder(
    private val binding: ViewBinding
) : (ICItemVariantThumbnailRenderModel) -> Unit {
  override fun invoke(data: ICItemVariantThumbnailRenderModel) {
    // This smart-casts the stored binding, and any other ViewBinding type throws
    // ClassCastException here.
    binding as IcItemvariantThumbnailBinding
    val context = binding.rootView.context

    val contentDescription = if (data.available) {
      data.itemName.orEmpty()
    } else {
      context.getString(R.string.ic__variants_unavailable, data.itemName.orEmpty())
    }

    // The foreground's square side comes from a dimension resource chosen by the model's type, so
    // each thumbnail type can have its own size.
    val iconSize = context.resources.getDimensionPixelSize(data.type.sizeResource)
    binding.variantForeground.updateLayoutParams {
      height = iconSize
      width = iconSize
    }

    val background = if (data.available) {
      binding.variantImage.alpha = 1f
      binding.rootView.setOnClick(data.onSelected)
      ICRippleUtils.rounded(binding.rootView)
    } else {
      // Unavailable thumbnails lose their click handler, are dimmed to half opacity and get no
      // ripple background.
      binding.rootView.setOnClick(null)
      binding.variantImage.alpha = 0.5f
      null
    }

    // Selection is checked before availability, so a selected but unavailable variant still shows
    // the selected frame.
    val selectedDrawable = if (data.selected) {
      R.drawable.ic__itemvariant_selected
    } else if (data.available) {
      R.drawable.ic__itemvariant_deselected
    } else {
      R.drawable.ic__itemvariant_unavailable
    }

    binding.variantThumbnailRoot.isChecked = data.selected
    binding.variantThumbnailRoot.contentDescription = contentDescription
    binding.variantForeground.background = background
    binding.variantForeground.foreground = AppCompatResources.getDrawable(context, selectedDrawable)!!

    binding.variantImage.apply {
      val alt = data.image?.alt
      loadAny(data.image) {
        // Hardware bitmaps are allowed only on API 28 (P) and above.
        allowHardware(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        placeholder(R.drawable.ds_placeholder_square_rounded)
        if (this@apply.context.isAppInDarkMode) {
          roundCornersAsPercent(0.1f)
        }
        // The 4dp radius is converted to pixels and used for all four corners.
        val radius = 4.dpToPx()
        transformations(RoundedCornersTransformation(radius, radius, radius, radius))
      }
      this.contentDescription = alt
    }
  }
}
