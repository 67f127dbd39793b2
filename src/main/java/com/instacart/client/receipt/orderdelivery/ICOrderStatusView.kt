/*
 * Custom LinearLayout that exposes the status image, header text and explanation text of a receipt
 * status block for callers to fill.
 */
package com.instacart.client.receipt.orderdelivery

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.instacart.client.core.bindView
import com.instacart.client.starmarket.R

class ICOrderStatusView(
  context: Context,
  attrs: AttributeSet
) : LinearLayout(context, attrs) {

  /**
   * Each view is looked up by resource id through bindView instead of being set up at
   * construction.
   */
  val imageView : ImageView by bindView(R.id.ic__receipt_image_status)
  val headerView : TextView by bindView(R.id.ic__receipt_text_header)
  val explanationView : TextView by bindView(R.id.ic__receipt_text_explanation)

}
