/*
 * Builds a padded avatar header view by inflating its layout into itself and binding the avatar,
 * avatar background and badge children. Each setter then acts on those bound children: images,
 * background tint, click handler and elevation.
 */
package com.instacart.client.home

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.instacart.client.home.databinding.IcHeaderAvatarViewBinding
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Image
import com.instacart.design.view.setOnClick
import kotlin.math.roundToInt

class ICHeaderAvatarView(context: Context) : ConstraintLayout(context) {
  val binding: IcHeaderAvatarViewBinding

  init {
    LayoutInflater.from(context).inflate(R.layout.ic__header_avatar_view, this)
    binding = IcHeaderAvatarViewBinding.bind(this)

    // Turned off so children may draw outside their own bounds and into the padding.
    clipChildren = false
    clipToPadding = false
    // 8dp on every side
    val padding = (8 * context.resources.displayMetrics.density).roundToInt()
    // At a density of 2.75 this gives 22 px per side; at 1.5 it gives 12 px.
    setPadding(padding, padding, padding, padding)
  }

  fun setAvatarImage(image: Image) {
    image.apply(binding.headerAvatarViewAvatar)
  }

  fun setBadgeImage(image: Image) {
    image.apply(binding.headerAvatarViewBadge)
  }

  fun setAvatarBackgroundTint(@ColorInt tint: Int) {
    ViewCompat.setBackgroundTintList(binding.headerAvatarViewAvatarBackground, ColorStateList.valueOf(tint))
  }

  fun setAvatarClickListener(onClick: () -> Unit) {
    binding.root.setOnClick(onClick)
  }

  /**
   * Passes the value to the three children instead of calling super, so the container's own
   * elevation stays unchanged.
   */
  override fun setElevation(elevation: Float) {
    binding.headerAvatarViewAvatarBackground.setElevation(elevation)
    binding.headerAvatarViewAvatar.setElevation(elevation)
    binding.headerAvatarViewBadge.setElevation(elevation)
  }
}
