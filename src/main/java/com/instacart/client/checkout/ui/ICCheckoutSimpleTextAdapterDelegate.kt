/*
 * Renders a RenderModel as a single styled TextView row in a RecyclerView. onCreate inflates the
 * row layout, and Holder installs LinkMovementMethod once so taps on clickable spans reach them.
 * onBind then reapplies text, size, colour, font, gravity and max lines from the model every time
 * a row is bound. When onClick is set, the whole text is wrapped in a clickable span coloured with
 * the app's primary action colour.
 */
package com.instacart.client.checkout.ui

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.configuration.styles.ICAppStyleManager
import com.instacart.client.core.getFontCompat
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.span.ICClickableSpan
import com.instacart.client.core.span.ICSpanStyle
import com.instacart.client.core.views.util.setTextColorResId
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R

class ICCheckoutSimpleTextAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

  /**
   * Claims any item whose runtime type is RenderModel, which the casts in onBind rely on.
   */
  override fun isForObject(item: Any): Boolean {
    return item is RenderModel
  }

  override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
    // These casts throw ClassCastException unless onCreate built the holder and isForObject
    // accepted the item.
    holder as Holder
    item as RenderModel

    // The span runs from 0 to the full length, so the entire text is tappable; with no onClick the
    // text is used unchanged.
    val text = if (item.onClick != null) {
      val color = ICAppStyleManager.getPrimaryActionICColor(holder.itemView.context)
      val clickableSpan = ICClickableSpan(ICSpanStyle(textColor = color), onClick = item.onClick)
      val clickableString = SpannableStringBuilder()
      clickableString.append(item.text)
      clickableString.setSpan(clickableSpan, 0, clickableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
      clickableString
    } else {
      item.text
    }

    holder.text.text = text
    holder.text.textSize = item.textSizeSp
    holder.text.setTextColorResId(item.textColorId)
    // Both branches set a typeface so a recycled holder never keeps the previous row's bold or
    // regular font.
    if (item.isBold) {
      holder.text.typeface = holder.text.context.getFontCompat(R.font.ds_bold)
    } else {
      holder.text.typeface = holder.text.context.getFontCompat(R.font.ds_regular)
    }
    holder.text.gravity = item.gravity
    // The default Int.MAX_VALUE leaves the line count effectively unlimited.
    holder.text.maxLines = item.maxLines
  }


  override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
    return Holder(parent.inflate(R.layout.ic__checkout_simple_text))
  }

  class Holder(view: View) : RecyclerView.ViewHolder(view) {
    val text: TextView = itemView.findViewById(R.id.ic__checkout_simple_text)

    init {
      // Set once per holder because it does not depend on the bound item.
      text.movementMethod = LinkMovementMethod.getInstance()
    }
  }

  /**
   * textColorId is a colour resource id, textSizeSp is applied through TextView.textSize in sp,
   * and gravity takes Gravity flags.
   */
  data class RenderModel(
      override val id: String,
      val text: CharSequence = "",
      val textSizeSp: Float = 14f,
      val textColorId: Int = R.color.ic__checkout_text_color_secondary,
      val isBold: Boolean = false,
      val maxLines: Int = Int.MAX_VALUE,
      val gravity: Int = Gravity.START,
      val onClick: (() -> Unit)? = null
  ) : ICIdentifiable
}
