/*
 * Looks up the title, terms and three button views of the share row once per holder and styles
 * them when the holder is created. The share and copy icons are tinted with the app's primary
 * action color. All three buttons get the same ripple background and mask. Text and click
 * listeners are set later by ICSharingOptionsDelegate in onBind.
 */
package com.instacart.client.referral.delegates

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.configuration.styles.ICAppStyleManager
import com.instacart.client.core.ICRecyclerViews
import com.instacart.client.starmarket.R

internal class ICSharingOptionsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

  val title: TextView = itemView.findViewById(R.id.ic__referral_hero_share_row_title)
  val terms: TextView = itemView.findViewById(R.id.ic__referral_hero_share_row_terms)
  val shareButton: ImageView = itemView.findViewById(R.id.ic__referral_hero_share_row_share_button)
  /**
   * This is the middle button view; unlike share and copy, its drawable is not tinted here.
   */
  val facebookButton: ImageView = itemView.findViewById(R.id.ic__referral_hero_share_row_middle_button)
  val copyButton: ImageView = itemView.findViewById(R.id.ic__referral_hero_share_row_copy_button)

  init {
    val primaryActionColor = ICAppStyleManager.getPrimaryActionColor(context)
    shareButton.drawable.setTint(primaryActionColor)
    copyButton.drawable.setTint(primaryActionColor)

    ICAppStyleManager.applyRippleDrawableToView(shareButton, R.drawable.ic__referral_bg_share_button, R.drawable.ic__referral_bg_share_button_mask)
    ICAppStyleManager.applyRippleDrawableToView(facebookButton, R.drawable.ic__referral_bg_share_button, R.drawable.ic__referral_bg_share_button_mask)
    ICAppStyleManager.applyRippleDrawableToView(copyButton, R.drawable.ic__referral_bg_share_button, R.drawable.ic__referral_bg_share_button_mask)
  }

  /**
   * Because this property has only a getter and no backing field, init can read it even though it
   * is declared below.
   */
  private val context: Context
    get() = ICRecyclerViews.getContext(this)
}
