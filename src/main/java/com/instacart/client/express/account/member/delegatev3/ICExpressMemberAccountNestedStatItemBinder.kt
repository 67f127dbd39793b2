/*
 * Renders one member stat row into a view made by the stat item view factory. Each call sets the
 * row's visibility, icon, value and text from the stat, then resets the info icon and rebuilds it
 * only when a tooltip is present.
 */
package com.instacart.client.express.account.member.delegatev3

import android.graphics.PorterDuff
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.instacart.client.api.express.modules.memberv3.ICExpressMemberAccountStatsData
import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.core.span.toCharSequence
import com.instacart.client.core.views.util.toCoilNonItemImage
import com.instacart.client.express.databinding.IcExpressMemberAccountStatItemBinding
import com.instacart.client.starmarket.R
import com.instacart.design.organisms.coachmarks.TooltipComponent

class ICExpressMemberAccountNestedStatItemBinder(
  private val binding: ViewBinding,
) : (ICExpressMemberAccountStatsData.UserStat) -> Unit {
  override fun invoke(model: ICExpressMemberAccountStatsData.UserStat): Unit = with(binding as IcExpressMemberAccountStatItemBinding) {
    // When shouldShow is false the row is hidden, not skipped, and every other field is still
    // bound.
    rootView.isVisible = model.shouldShow
    model.icon.toCoilNonItemImage().apply(icon)
    value.setFormattedText(model.value)
    text.setFormattedText(model.text)

    // With no tooltip, the info icon is hidden and its click listener cleared so a reused view
    // does not keep an earlier bind's tooltip.
    additionalInfoIcon.isVisible = false
    additionalInfoIcon.setOnClickListener(null)
    model.toolTip?.let { toolTip ->
      val context = rootView.context
      // A tooltip without an icon keeps the info icon hidden, though a click listener is still
      // set.
      additionalInfoIcon.isVisible = toolTip.icon != null
      additionalInfoIcon.contentDescription = toolTip.icon?.name

      // The pepper 30 design color is the default handed to ICColorUtils.parse with the icon's
      // color; SRC_IN then paints the icon's shape in the result.
      val iconColor = ICColorUtils.parse(toolTip.icon?.color, ContextCompat.getColor(context, R.color.ds_pepper_30))
      additionalInfoIcon.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN)

      // A tap shows the tooltip's header and body anchored to the info icon.
      additionalInfoIcon.setOnClickListener {
        // Both texts are resolved at tap time. An empty header shows only the body; otherwise the
        // header and body are joined by a newline.
        val header = toolTip.headerText.toCharSequence(context)
        val body = toolTip.bodyText.toCharSequence(context)
        TooltipComponent(additionalInfoIcon, null, 0).show(if (header.isEmpty()) body else TextUtils.concat(header, "\n", body))
      }
    }
  }
}
