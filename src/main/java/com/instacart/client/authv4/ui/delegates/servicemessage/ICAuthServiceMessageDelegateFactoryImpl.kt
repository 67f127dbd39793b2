/*
 * Builds the recycler adapter delegate for auth service messages. It inflates the service-message
 * layout once per view. On each bind it tints the root background and the icon with the model's
 * colors, then builds the message text from the model's pieces. Items are compared with
 * ICIdentifiableDiffer against the model's id.
 */
package com.instacart.client.authv4.ui.delegates.servicemessage

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import androidx.core.text.inSpans
import androidx.core.view.ViewCompat
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.authv4.ui.impl.databinding.IcAuthServiceMessageBinding
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.design.internal.tint

class ICAuthServiceMessageDelegateFactoryImpl {

    fun createDelegate(): ICAdapterDelegate<*, ICAuthServiceMessageRenderModel> {
        return ICAdapterDelegate.builder(ICAuthServiceMessageRenderModel::class.java, null).apply {
            differ = ICIdentifiableDiffer
            spanCount = null
            shouldCountForAccessibility = null
        }.build { arguments ->
            val binding = IcAuthServiceMessageBinding.inflate(arguments.inflater, arguments.parent, false)
            ICViewInstance(binding.root, null) { renderModel: ICAuthServiceMessageRenderModel ->
                ViewCompat.setBackgroundTintList(binding.root, ColorStateList.valueOf(renderModel.backgroundColor.value(binding.root)))
                binding.icon.apply {
                    // If toDrawable returns null, the safe call skips tinting and setImageDrawable
                    // receives null, which clears any icon left from an earlier bind.
                    setImageDrawable(renderModel.icon.toDrawable(context)?.tint(renderModel.iconColor.value(this)))
                }
                binding.text.text = SpannableStringBuilder().let { spannable ->
                    renderModel.textPieces.forEach { pieces ->
                        if (pieces.isBold) {
                            // inSpans covers only the text appended inside its block, so the bold
                            // style stays on this piece and does not spread to later ones.
                            spannable.inSpans(StyleSpan(Typeface.BOLD)) { append(pieces.text) }
                        } else {
                            spannable.append(pieces.text)
                        }
                    }

                    // The builder is wrapped in an immutable SpannedString before it is set on the
                    // view.
                    SpannedString(spannable)
                }
            }
        }
    }
}
