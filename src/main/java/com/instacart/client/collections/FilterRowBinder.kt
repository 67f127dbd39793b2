/*
 * Fills one inflated filter row from an ICFilterRowRenderModel on each call. It sets and styles
 * the leading text and the button label, shows a count badge or the filter icon, and wires the
 * buttons container to the model's click callback. The constructor binding must be an
 * IcCollectionsFilterRowBinding, or the cast fails at bind time.
 */
package com.instacart.client.collections

import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.viewbinding.ViewBinding
import com.instacart.client.collections.databinding.IcCollectionsFilterRowBinding
import com.instacart.design.icon.Icon
import com.instacart.design.icon.IconUtils
import com.instacart.design.view.setOnClick
import com.instacart.library.util.isNotNullOrBlank

class FilterRowBinder(
    private val binding: ViewBinding
) : (ICFilterRowRenderModel) -> Unit {
    override fun invoke(model: ICFilterRowRenderModel) {
        val binding = (binding as IcCollectionsFilterRowBinding)
        binding
            .leadingText
            .apply {
                text = model.leadingText
                TextViewCompat.setTextAppearance(this, R.style.ds_subtitle_large)
                // Reads the lineHeight attribute from the same style. The -1 default marks it as
                // absent, and the line height is then left unchanged.
                val a = StyledAttributes.obtain(this, R.style.ds_subtitle_large, intArrayOf(com.stripe.android.R.attr.lineHeight))
                val lineHeightPx =  a.getDimensionPixelSize(0, -1)
                a.recycle()
                if (lineHeightPx > 0) {
                    TextViewCompat.setLineHeight(this, lineHeightPx)
                }
            }
        // Null or blank text hides the view rather than leaving an empty gap.
        binding
            .leadingText
            .isVisible = model.leadingText.isNotNullOrBlank()

        binding
            .buttonText
            .apply {
                text = rootView.context.resources.getString(R.string.ic__filter_filter)
                TextViewCompat.setTextAppearance(this, R.style.ds_body_medium_1)
                val a = StyledAttributes.obtain(this, R.style.ds_body_medium_1, intArrayOf(com.stripe.android.R.attr.lineHeight))
                val lineHeightPx =  a.getDimensionPixelSize(0, -1)
                a.recycle()
                if (lineHeightPx > 0) {
                    TextViewCompat.setLineHeight(this, lineHeightPx)
                }
            }

        binding
            .icon
            .apply {
                setImageDrawable(
                    if (model.enabledFilterCount > 0) {
                        IconUtils.createIdentifierIconDrawable(context, model.enabledFilterCount.toString(), backgroundColor = null)
                    } else {
                        Icon.FILTER.toDrawable(context)
                    }
                )
            }
        // A new click action on each bind keeps the listener pointing at the latest model.
        binding
            .buttonsContainer
            .setOnClick(
                FilterRowClickAction(
                    model
                )
            )
    }

}
