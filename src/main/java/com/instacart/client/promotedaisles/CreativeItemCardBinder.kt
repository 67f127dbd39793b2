/*
 * Binds an ICCreativeItemCard onto the card layout. The root view takes the card's click handler,
 * the logo and hero images load through Coil with their alt text set as content description, and
 * the title and sponsor text fill the text views. One binder is held per inflated view and reused
 * for each card bound to it.
 */
package com.instacart.client.promotedaisles

import android.os.Build
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import coil.loadAny
import com.instacart.client.core.ICContexts
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.promotedaisles.databinding.IcCreativeItemCardBinding
import com.instacart.design.view.setOnClick
import com.instacart.library.network.images.roundCornersAsPercent

internal class CreativeItemCardBinder(
  private val viewBinding: ViewBinding,
) : (
  @JvmSuppressWildcards ICCreativeItemCard
) -> Unit {

  override fun invoke(creativeItemCard: ICCreativeItemCard): Unit = viewBinding.run {
    // This is an unchecked downcast: the view factory always supplies an
    // IcCreativeItemCardBinding, and any other binding would throw ClassCastException.
    this as IcCreativeItemCardBinding
    rootView.setOnClick(creativeItemCard.onClick)

    logoImage.loadImage(
      imageModel = creativeItemCard.logoImage,
    ) { logoImage.contentDescription = it }

    heroImage.loadImage(
      imageModel = creativeItemCard.heroImage,
    ) { heroImage.contentDescription = it }

    title.text = creativeItemCard.title
    sponsoredBy.text = creativeItemCard.sponsoredBy
  }

  // Loads the image with a rounded placeholder on error, then hands back its alt text.
  private inline fun ImageView.loadImage(
    imageModel: ImageModel?,
    onDescription: (String?) -> Unit,
  ) {
    val altText = imageModel?.altText
    val imageView = this
    loadAny(imageModel) {
      // Hardware bitmaps are allowed only on API 28 (P) and above.
      allowHardware(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
      placeholder(null)
      error(R.drawable.ds_placeholder_square_rounded)
      // Corner rounding is applied only in dark mode.
      if (ICContexts.isAppInDarkMode(imageView.context)) {
        roundCornersAsPercent(0.1f)
      }
    }
    onDescription(altText)
  }
}
