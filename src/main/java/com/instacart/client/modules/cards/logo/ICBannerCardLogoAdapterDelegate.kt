/*
 * Binds banner card logo models into RecyclerView rows. onCreate inflates the row layout. The
 * ViewHolder finds the logo ImageView and reads its pixel size once. onBind passes the view, the
 * image and that size to ICBannerCardLogoRenderer, routes clicks to the card's selection callback,
 * and then reports the logo as shown.
 */
package com.instacart.client.modules.cards.logo

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.starmarket.R

class ICBannerCardLogoAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
  /**
   * onBind casts without checking, so it relies on this delegate being chosen only for
   * ICBannerCardLogoRenderModel items.
   */
  override fun isForObject(item: Any): Boolean {
    return item is ICBannerCardLogoRenderModel
  }

  override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
    item as ICBannerCardLogoRenderModel
    holder as ViewHolder
    ICBannerCardLogoRenderer.showLogo(
        holder.logoView,
        item.logo,
        holder.logoViewSize,
        item.contentDescription
    )
    holder.logoView.setOnClickListener(item.onCardSelected)
    // This runs on every bind, so a recycled or rebound row reports the card as shown again.
    item.onLogoShown()
  }

  override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
    return ViewHolder(parent.inflate(R.layout.ic__container_row_banner_card_logo))
  }

  class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val logoView: ImageView = itemView.findViewById(R.id.ic__banner_card_view_logo)
    var logoViewSize = view.resources.getDimensionPixelSize(R.dimen.ic__banner_card_size_logo)
  }
}
