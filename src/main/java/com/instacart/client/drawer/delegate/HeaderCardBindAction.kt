/*
 * Binds an express header card model onto its inflated card views: it sets the title and its
 * color, the subtitle, and the tooltip icon's visibility and click handler. It then fires the
 * model's appearance callback at most once per view, until a model without a callback clears the
 * marker.
 */
package com.instacart.client.drawer.delegate

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.viewbinding.ViewBinding
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.drawer.model.ICNavigationDrawerHeaderModel
import com.instacart.client.navigationdrawer.databinding.IcNavigationDrawerHeaderCardBinding
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.TextColor
import com.instacart.design.view.setOnClick

class HeaderCardBindAction(
    private val binding: ViewBinding,
    private val arguments: ICViewArguments
) : (Any?) -> Unit {
    override fun invoke(model: Any?) {
        binding as IcNavigationDrawerHeaderCardBinding
        // Both casts throw ClassCastException for any other binding or model type, so this action
        // only fits views built by HeaderCardBindingFactory.
        model as ICNavigationDrawerHeaderModel.ExpressHeaderModel.Card

        binding.title.text = model.title
        val titleColor = model.titleColor
        if (titleColor != null) {
            binding.title.setTextColor(TextColor.toTextColor(titleColor).colorStateList(binding.title))
        } else {
            // With no model color, the title falls back to the grayscale 70 system color.
            binding.title.setTextColor(
                ContextCompat.getColor(arguments.context, R.color.ds_system_grayscale_70)
            )
        }
        binding.subtitle.text = model.subtitle
        // A blank or whitespace-only tooltip hides the info icon, though its click handler is
        // still set.
        binding.infoTooltip.isGone = model.tooltip.isBlank()
        binding.infoTooltip.setOnClick(HeaderCardTooltipAction(model, binding))

        // The view tag marks that the appearance callback already fired for this view
        val view = binding.rootView
        val viewAppeared = model.onViewAppeared
        if (viewAppeared == null) {
            // Clearing the tag lets a later model that has a callback fire it again on this view.
            view.setTag(R.id.ic__analytics_view_event_fired, null)
        } else {
            val eventFired = view.getTag(R.id.ic__analytics_view_event_fired) != null
            if (!eventFired) {
                view.setTag(R.id.ic__analytics_view_event_fired, true)
                viewAppeared()
            }
        }
    }
}
