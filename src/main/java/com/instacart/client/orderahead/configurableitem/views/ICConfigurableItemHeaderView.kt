/*
 * Frame layout whose only addition is an imageView property, found through bindView by the
 * item_image id among its children.
 */
package com.instacart.client.orderahead.configurableitem.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.instacart.client.core.bindView
import com.instacart.client.starmarket.R

class ICConfigurableItemHeaderView(
  context: Context,
  attrs: AttributeSet?
) : FrameLayout(context, attrs) {

  val imageView by bindView<ImageView>(R.id.item_image)
}
