/*
 * Creates a recyclable stat row view: it inflates the stat layout, looks up its four required
 * children in a fixed order, builds the generated binding from them, and returns an instance bound
 * by the stat item binder. The lookups are nested, so the first missing child ends the search.
 */
package com.instacart.client.express.account.member.delegatev3

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.api.express.modules.memberv3.ICExpressMemberAccountStatsData
import com.instacart.client.core.views.text.ICTextView
import com.instacart.client.express.databinding.IcExpressMemberAccountStatItemBinding
import com.instacart.client.starmarket.R

class ICExpressMemberAccountNestedStatItemViewFactory : (ICViewArguments) -> ICViewInstance<ICExpressMemberAccountStatsData.UserStat> {
  override fun invoke(arguments: ICViewArguments): ICViewInstance<ICExpressMemberAccountStatsData.UserStat> {
    val view: View = arguments.inflater.inflate(R.layout.ic__express_member_account_stat_item, arguments.parent, false)
    // Tracks the id of the child view being looked up, reported if it is missing
    var missingId = R.id.additional_info_icon
    // missingId is set to each child's id before that child is looked up, so a null result reports
    // exactly that child. For example, if the info icon and icon are found but the text view is
    // not, the message names the text id.
    val additionalInfoIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.additional_info_icon)
    if (additionalInfoIcon != null) {
      missingId = com.google.android.material.R.id.icon
      val icon = ViewBindings.findChildViewById<ImageView>(view, com.google.android.material.R.id.icon)
      if (icon != null) {
        missingId = com.stripe.android.R.id.text
        val text = ViewBindings.findChildViewById<ICTextView>(view, com.stripe.android.R.id.text)
        if (text != null) {
          missingId = R.id.value
          val value = ViewBindings.findChildViewById<ICTextView>(view, R.id.value)
          if (value != null) {
            // The root must be a ConstraintLayout, or the cast throws.
            val binding: ViewBinding = IcExpressMemberAccountStatItemBinding(view as ConstraintLayout, additionalInfoIcon, icon, text, value)
            return ICViewInstance(binding.root, null, bind = ICExpressMemberAccountNestedStatItemBinder(binding))
          }
        }
      }
    }
    // Reached only when a lookup returned null.
    throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
  }
}
