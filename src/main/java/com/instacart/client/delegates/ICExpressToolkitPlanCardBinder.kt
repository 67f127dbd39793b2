/*
 * Fills a plan card from a selected-plan render model: title, subtitle, optional subtext, a
 * selected background, a click listener that reports the plan, and a badge pill. The badge shows
 * only when its text is not blank and its pill color parses. The factory passed in is stored but
 * not read.
 */
package com.instacart.client.delegates

import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.instacart.client.ICExpressToolkitSelectedPlanRenderModel
import com.instacart.client.api.express.modules.ICNonMemberAccountPlanSelectorData
import com.instacart.client.core.toCharSequence
import com.instacart.client.core.span.ICColor
import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.core.views.text.updateCompoundDrawablesRel
import com.instacart.client.expresspartnershiptoolkit.databinding.IcExpressPartnershipToolkitPlanCardBinding
import com.instacart.client.starmarket.R
import com.instacart.design.icon.Icon
import com.instacart.library.util.isNotNullOrBlank
import com.instacart.design.internal.tint

class ICExpressToolkitPlanCardBinder(private val binding: ViewBinding, private val factory: ICExpressToolkitPlanCardDelegateFactory) : Function1<ICExpressToolkitSelectedPlanRenderModel, Unit> {
  private fun bindModel(model: ICExpressToolkitSelectedPlanRenderModel): Unit {
    // The cast expects the plan card binding made by the view factory.
    val cardBinding = binding as IcExpressPartnershipToolkitPlanCardBinding
    val plan = model.data
    cardBinding.title.setFormattedText(plan.title)
    cardBinding.subtitle.setFormattedText(plan.subtitle)
    cardBinding.subtext.apply { 
      val newText = plan.subtext
      text = newText
      // Null or blank subtext sets the view to gone, so it takes no space.
      isVisible = newText.isNotNullOrBlank()
    }
    val clickableContainer = cardBinding.clickableContainer
    // Both branches set the background, so a reused card does not keep the selected look from an
    // earlier model.
    if (model.selected) {
      clickableContainer.setBackgroundResource(R.drawable.ic__express_partnership_toolkit_selected_plan_background)
    } else {
      clickableContainer.background = null
    }
    // A new listener on each bind captures the current model and plan, so a click reports the plan
    // now shown.
    clickableContainer.setOnClickListener(ICExpressToolkitPlanCardClickListener(model, plan))
    val badge = plan.badge
    val context = cardBinding.rootView.context
    // The EMPTY badge hides the pill without reading any of its fields.
    if (badge == ICNonMemberAccountPlanSelectorData.Badge.EMPTY) {
      val badge = cardBinding.badge
      badge.isVisible = false
    } else {
      val css = badge.text.toCharSequence(context, false, false)
      // pillColor is null when the color string does not parse, and that hides the badge below.
      val pillColor = ICColorUtils.parse(badge.pillColor)?.let { ICColor(it) }
      val icon = run {
        // The on-accent text color is passed as the fallback for an icon color that does not
        // parse.
        val iconColor = ICColorUtils.parse(badge.icon.color, ContextCompat.getColor(context, R.color.ic__text_on_accent))
        Icon.fromName(badge.icon.name)?.toDrawable(context, 10)?.tint(iconColor)
      }
      // For example, the text "Save" with an unparsable pill color gives a null pillColor, so the
      // badge stays hidden.
      if (!(css.isNotBlank() && pillColor != null)) {
        val badge = cardBinding.badge
        badge.isVisible = false
      } else {
        val badge = cardBinding.badge
        badge.isVisible = true
        badge.text = css
        // When the icon is null, the start drawable from an earlier bind is cleared.
        if (icon != null) badge.updateCompoundDrawablesRel(icon) else {
          val drawables = badge.compoundDrawablesRelative
          // Index 0 is the start drawable, and indices 1 to 3 keep the top, end and bottom
          // drawables.
          badge.setCompoundDrawablesRelative(null, drawables[1], drawables[2], drawables[3])
        }
        // The pill color is applied only when the badge background is a GradientDrawable.
        val pillBg = (badge.background as? GradientDrawable)
        pillBg?.setColor(pillColor.colorInt)
      }
    }
  }

  override fun invoke(model: ICExpressToolkitSelectedPlanRenderModel): Unit = bindModel(model)
}
