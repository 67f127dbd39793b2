/*
 * Fills an inflated plan card from a RenderModel: its texts, selection state, click handling,
 * optional footer and badge. PlanCardViewFactory creates the binder with the card's binding and
 * view arguments. The binder is then invoked with an untyped model, which it casts to RenderModel.
 * Each optional part is shown or hidden on every bind, so a card bound earlier keeps no stale
 * state.
 */
package com.instacart.client.express.account.nonmember.delegate

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import coil.imageLoader
import coil.load
import com.instacart.client.images.load
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.api.express.modules.ICNonMemberAccountPlanSelectorData
import com.instacart.client.core.span.ICColor
import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.core.toCharSequence
import com.instacart.client.core.views.text.updateCompoundDrawables
import com.instacart.client.express.databinding.IcExpressNonmemberAccountPlanCardBinding
import com.instacart.design.icon.Icon
import com.instacart.library.util.isNotNullOrBlank
import com.instacart.design.internal.tint
import com.instacart.client.starmarket.R

class PlanCardBinder(private val binding: ViewBinding, private val thisFromBinding: ICViewArguments) : (Any?) -> Unit {
    override fun invoke(model: Any?) {
        // The cast throws ClassCastException for any other model type, including null.
        bindModel(model as ICExpressNonMemberAccountPlanCardDelegateFactory.RenderModel)
    }

    fun bindModel(model: ICExpressNonMemberAccountPlanCardDelegateFactory.RenderModel) {
        model.apply {
            // The stored binding is typed only as ViewBinding, so this cast relies on the plan
            // card layout inflated by PlanCardViewFactory.
            val binding = binding as IcExpressNonmemberAccountPlanCardBinding
            binding.title.text = title.toCharSequence(thisFromBinding.context)
            binding.subtitle.text = subtitle.toCharSequence(thisFromBinding.context)
            binding.subtext.apply {
                text = subtext
                // Hidden when subtext is null, empty or whitespace only.
                isVisible = subtext.isNotNullOrBlank()
            }

            // Selected cards get the highlight background and the foreground overlay; unselected
            // cards clear both.
            if (selected) {
                binding.clickableContainer.setBackgroundResource(R.drawable.ic__express_nonmember_account_selected_plan_background)
                binding.foreground.isVisible = true
            } else {
                binding.clickableContainer.background = null
                binding.foreground.isVisible = false
            }
            // A new listener is set on each bind and captures this model's plan.
            binding.clickableContainer.setOnClickListener { onClicked(plan) }

            if (footer != null) {
                binding.footer.isVisible = true
                val footer = footer
                binding.footerImage.apply {
                    val image = footer.image
                    val imageLoader = context.imageLoader
                    contentDescription = image.alt
                    load(image, imageLoader)
                }
                binding.footerText.setFormattedText(footer.text)
                // If backgroundColor cannot be parsed, the let is skipped and the footer
                // background becomes null.
                binding.footer.background = ICColorUtils.parse(footer.backgroundColor)?.let { ColorDrawable(it) }
            } else {
                binding.footer.isVisible = false
            }

            // EMPTY hides the badge outright. Any other badge is shown only when its text is not
            // blank and its pill colour parses.
            when (val badge = badge) {
                ICNonMemberAccountPlanSelectorData.Badge.EMPTY -> {
                    binding.badge.isGone = true
                }
                else -> {
                    val title = badge.text.toCharSequence(binding.rootView.context)
                    val pillColor = ICColorUtils.parse(badge.pillColor)?.let { ICColor(it) }

                    // The second argument is the theme's text-on-accent colour, passed alongside
                    // the icon's colour string.
                    val badgeIconColor = ICColorUtils.parse(
                        badge.icon.color,
                        ContextCompat.getColor(binding.rootView.context, R.color.ic__text_on_accent)
                    )
                    // If fromName returns null, the whole chain yields null and no compound
                    // drawable is set below.
                    val badgeIcon = Icon.fromName(badge.icon.name)
                        ?.toDrawable(binding.rootView.context, 10)
                        ?.tint(badgeIconColor)

                    if (title.isNotBlank() && pillColor != null) {
                        binding.badge.apply {
                            text = title
                            isVisible = true
                            badgeIcon?.let { updateCompoundDrawables(it) }
                            (background as? GradientDrawable)?.apply {
                                setColor(pillColor.colorInt)
                            }
                        }
                    } else {
                        binding.badge.isGone = true
                    }
                }
            }
        }
    }
}
