/*
 * Inflates a large title layout and returns a view instance whose bind step writes the model's
 * formatted text and horizontal margins into the text view.
 */
package com.instacart.client.express.account.member.delegatev3

import android.view.ViewGroup
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.span.toCharSequence
import com.instacart.client.express.account.member.model.ICFormattedTextTitleLargeModel
import com.instacart.client.express.databinding.IcTitleLargeBinding

class ICFormattedTextTitleLargeViewBuilder : (ICViewArguments) -> ICViewInstance<ICFormattedTextTitleLargeModel> {
    override fun invoke(build: ICViewArguments): ICViewInstance<ICFormattedTextTitleLargeModel> {
        // Passing false leaves the view unattached while still letting parent shape its layout
        // params.
        val binding = IcTitleLargeBinding.inflate(build.inflater, build.parent, false)
        val view = binding.root
        return ICViewInstance(view, null, bind = { model: ICFormattedTextTitleLargeModel ->
            binding.textView.text = model.formattedText.toCharSequence(binding.root.context)
            // Margins are only applied when the text view sits in a margin-aware layout
            (binding.textView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.marginStart = model.horizontalMargin.value(binding.root)
                params.marginEnd = model.horizontalMargin.value(binding.root)
                // Reassigning the params makes the view request a new layout, so the changed
                // margins take effect.
                binding.textView.layoutParams = params
            }
        })
    }
}
