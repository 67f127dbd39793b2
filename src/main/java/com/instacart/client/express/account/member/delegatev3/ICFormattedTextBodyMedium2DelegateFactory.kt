package com.instacart.client.express.account.member.delegatev3

import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.core.views.text.ICTextView
import com.instacart.client.express.account.member.model.ICFormattedTextBodyMedium2Model
import com.instacart.client.express.databinding.IcBodyMedium2Binding
import com.instacart.client.starmarket.R

/**
 * Rows of body text whose actions go to the model's callback, with the model's side margins.
 */
object ICFormattedTextBodyMedium2DelegateFactory {
    fun createDelegate() = ICAdapterDelegate.builder<ICFormattedTextBodyMedium2Model>().build { arguments ->
        // The layout is a single text view, which is both the root and the text.
        val view = arguments.inflater.inflate(R.layout.ic__body_medium2, arguments.parent, false) as ICTextView
        val binding = IcBodyMedium2Binding(view, view)
        binding.textView.movementMethod = LinkMovementMethod.getInstance()
        ICViewInstance(binding.root, null) { model: ICFormattedTextBodyMedium2Model ->
            binding.textView.setFormattedText(model.formattedText, actionHandler = model.actionCallback)
            (binding.textView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.marginStart = model.horizontalMargin.value(binding.root)
                params.marginEnd = model.horizontalMargin.value(binding.root)
                binding.textView.layoutParams = params
            }
        }
    }
}
