/*
 * Caches the badge text, badge icon and limit text views found under one root view, plus its
 * context, so ICBadgedPriceViewController can bind a price without repeated lookups.
 */
package com.instacart.client.itemdetail.fullscreen

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.instacart.client.core.ICViewProvider
import com.instacart.client.starmarket.R

class ICBadgedPriceView(override val rootView: View) : ICViewProvider {
    val context: Context = rootView.context
    val badgeView: TextView = rootView.findViewById(R.id.ic__itemdetail_text_discount)
    val badgeIcon: ImageView = rootView.findViewById(R.id.ic__itemdetail_image_discounticon)
    val limitView: TextView = rootView.findViewById(R.id.ic__itemdetail_text_limit)
}
