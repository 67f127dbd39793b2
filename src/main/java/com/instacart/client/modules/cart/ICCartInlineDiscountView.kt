/*
 * A ConstraintLayout row that shows one inline cart discount. bind casts its item to
 * ICCartInlineDiscountModule and fills in the name, the formatted amount and the icon. The child
 * views are resolved lazily through bindView.
 */
package com.instacart.client.modules.cart

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.instacart.client.api.cart.ICCartInlineDiscountModule
import com.instacart.client.core.bindView
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.core.views.util.loadIcon
import com.instacart.client.starmarket.R
import com.instacart.client.ui.delegates.ICBindableView

class ICCartInlineDiscountView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), ICBindableView<Any> {
  private val icon: ImageView by bindView(R.id.ic__cart_discount_icon)
  private val discountName: TextView by bindView(R.id.ic__cart_discount_name)
  private val discountPrice: TextView by bindView(R.id.ic__cart_discount_price)

  override fun bind(item: Any) {
    // Any other item type throws ClassCastException here.
    item as ICCartInlineDiscountModule
    discountName.text = item.name
    discountPrice.setFormattedText(item.formattedAmount)
    icon.loadIcon(item.icon, R.color.ic__cart_text_final_price, false)
  }
}
