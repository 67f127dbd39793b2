/*
 * Holds the display data for one shopped-item row, plus an optional click action and an optional
 * second price. The text fields are CharSequence, so they can carry spans. The nested SecondPrice
 * builds its styled text only when it is given a view, because its color is a resource id and
 * needs that view's Context to resolve.
 */
package com.instacart.client.orderchanges.legacy.shoppeditem

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.instacart.client.api.images.ICColoredIcon
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.models.ICIdentifiable
import com.instacart.design.atoms.Text

data class ICShoppedItemRenderModel(
    val quantity: CharSequence,
    val imageUrl: String,
    val icon: ICColoredIcon,
    val name: CharSequence,
    val status: CharSequence,
    val size: CharSequence,
    val price: CharSequence,
    val priceSecond: SecondPrice?,
    val onClick: (() -> Unit)?,
    override val id: String
) : ICIdentifiable, ICUsesCustomPayload {

  data class SecondPrice(
      val text: CharSequence,
      val isStrikethrough: Boolean = false,
      @ColorRes val colorResId: Int
  ) : Text {
    /**
     * The foreground color span always covers the whole text, and the strikethrough span covers
     * the same range only when isStrikethrough is set. For example, text "$4.99" with
     * isStrikethrough true yields five characters that carry both spans.
     */
    override fun asText(view: View): CharSequence {
      val spannedText = SpannableStringBuilder()
      val color = ContextCompat.getColor(view.context, colorResId)
      val span = ForegroundColorSpan(color)
      // Both span starts are 0 because the builder is still empty at this point, and both spans
      // end at the builder's length after the append.
      val spanStart = spannedText.length

      if (isStrikethrough) {
        val strikePriceSpan = StrikethroughSpan()
        val strikePriceSpanStart = spannedText.length
        spannedText.append(text)
        spannedText.setSpan(
          strikePriceSpan,
          strikePriceSpanStart,
          spannedText.length,
          Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
      } else {
        spannedText.append(text)
      }

      spannedText.setSpan(span, spanStart, spannedText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
      // The builder is copied into an immutable SpannedString, so the returned text cannot be
      // changed through the builder.
      return SpannedString(spannedText)
    }
  }
}
