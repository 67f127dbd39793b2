/*
 * Fills the banner view from a render model: background color picked by theme, image, header texts
 * shown only when non-empty, and up to two buttons whose clicks go to the model's onClick.
 */
package com.instacart.client.browse.storefront

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import coil.loadAny
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.browse.impl.databinding.IcActionableAwarenessBannerBinding
import com.instacart.client.core.ICContexts
import com.instacart.client.core.span.setFormattedText

class ICActionableAwarenessBannerBinder(
    private val viewBinding: ViewBinding
) : (ICActionableAwarenessBannerRenderModel) -> Unit {
    override fun invoke(model: ICActionableAwarenessBannerRenderModel) {
        // The cast throws ClassCastException if the binding comes from a different layout.
        val binding = viewBinding as IcActionableAwarenessBannerBinding
        binding.rootView.apply {
            // The dark color is used only in dark mode and only when set; Color.parseColor throws
            // IllegalArgumentException for an unparseable string.
            background = if (ICContexts.isAppInDarkMode(context) && model.darkThemeBackgroundColor != null) {
                ColorDrawable(Color.parseColor(model.darkThemeBackgroundColor))
            } else {
                ColorDrawable(Color.parseColor(model.backgroundColor))
            }
        }

        binding.image.loadAny(data = model.image.url)

        // GONE when equal to ICFormattedText.EMPTY, so an empty header takes no space.
        binding.header.visibility = if (model.header != ICFormattedText.EMPTY) View.VISIBLE else View.GONE
        binding.header.setFormattedText(model.header)
        binding.subHeader.visibility = if (model.subHeader != ICFormattedText.EMPTY) View.VISIBLE else View.GONE
        binding.subHeader.setFormattedText(model.subHeader)

        // Visibility is set on every bind, so a recycled view hides a button left from an earlier
        // model.
        binding.button1.isVisible = model.primaryAction != null
        if (model.primaryAction != null) {
            binding.button1.apply {
                val labeledAction = model.primaryAction.labeledAction
                text = labeledAction.label
                // Each bind sets a new listener, replacing the old one so clicks use the current
                // model.
                setOnClickListener(PrimaryActionClickListener(model, labeledAction))
            }
        }
        binding.button2.isVisible = model.secondaryAction != null
        if (model.secondaryAction != null) {
            binding.button2.apply {
                val labeledAction = model.secondaryAction.labeledAction
                text = labeledAction.label
                setOnClickListener(SecondaryActionClickListener(model, labeledAction))
            }
        }
    }
}
