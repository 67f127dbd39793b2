/*
 * Renders an ICRichTextRenderModel into the coupon redemption text block view by joining its
 * pieces into one styled string. Regular pieces are appended as they are. Bold and colored pieces
 * each get a span that covers only the range they were appended to. The style resource is applied
 * before the text is set.
 */
package com.instacart.client.couponredemption.adapterdelegate

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.widget.TextViewCompat
import androidx.viewbinding.ViewBinding
import com.instacart.client.couponredemption.api.ICCouponRedemptionData.RichTextPiece
import com.instacart.client.couponredemption.databinding.IcCouponRedemptionTextBlockBinding

class RichTextBinder(private val binding: ViewBinding) : (Any?) -> Unit {
    override fun invoke(model: Any?) {
        bind(binding, model)
    }

    /**
     * Both casts are unchecked, so a binding or model of any other type throws ClassCastException.
     */
    private fun bind(binding: ViewBinding, model: Any?) = with(binding as IcCouponRedemptionTextBlockBinding) {
        val richTextModel = model as ICRichTextRenderModel
        TextViewCompat.setTextAppearance(rootView, richTextModel.styleResId)
        rootView.text = with(SpannableStringBuilder()) {
            richTextModel.text.pieces.forEach { textPiece ->
                when (textPiece) {
                    is RichTextPiece.Regular -> append(textPiece.text)
                    is RichTextPiece.Bold -> {
                        val span = StyleSpan(Typeface.BOLD)
                        // Taking the length before the append limits the span to this piece. For
                        // example, after "Save " (5 chars), appending "now" gives a span from 5 to
                        // 8.
                        val start = length
                        append(textPiece.text)
                        // INCLUSIVE_EXCLUSIVE widens the span for text inserted at its start, but
                        // not for text added at its end.
                        setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    is RichTextPiece.Colored -> {
                        // The piece's color is resolved against the root view before the span is
                        // built.
                        val span = ForegroundColorSpan(textPiece.color.value(root))
                        val start = length
                        append(textPiece.text)
                        setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
            }
            // Copies the builder into an immutable SpannedString, which becomes the view's text.
            SpannedString(this)
        }
    }
}
