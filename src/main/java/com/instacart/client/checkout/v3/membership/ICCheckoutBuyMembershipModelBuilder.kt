/*
 * Turns a buy-club-membership checkout step into the flat list of row render models that the
 * checkout screen shows. buildCheckoutStep always emits the header rows from headerFactory and a
 * trailing divider. Only the active step also gets either the factory's loading rows or the body
 * built from step.module, followed by a spacer. Button taps in the body go through toButtonModel,
 * which maps known action types to membershipActions.confirm with the matching result. The step's
 * confirmedValue then decides which subtitle and which pair of buttons are built.
 */
package com.instacart.client.checkout.v3.membership

import android.content.Context
import arrow.core.Option
import arrow.core.toOption
import com.instacart.client.api.action.ICTypedAction
import com.instacart.client.checkout.ui.ICCheckoutFixedWidthButtonBarAdapterDelegate
import com.instacart.client.checkout.ui.ICCheckoutFormattedTextAdapterDelegate
import com.instacart.client.checkout.ui.ICCheckoutStepFactory
import com.instacart.client.checkout.ui.ICCheckoutStepTextHeaderFactory
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.ICCheckoutStepActionDelegate
import com.instacart.client.checkout.v3.ICCheckoutStepModelBuilder
import com.instacart.client.checkout.v3.ICCheckoutV3Relay
import com.instacart.client.checkout.v3.delegate.ICCheckoutBuyMembershipBodyAdapterDelegate
import com.instacart.client.checkout.v3.delegate.ICCheckoutValuePropositionAdapterDelegate
import com.instacart.client.checkout.v3.steps.ICCheckoutBuyMembershipResult
import com.instacart.client.core.recycler.delegate.ICDividerAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.span.toCharSequence
import com.instacart.client.icon.ICIcon
import com.instacart.client.starmarket.R
import com.instacart.client.ui.typedbutton.ICTypedActionRenderModel
import com.instacart.design.atoms.Dimension
import com.instacart.design.internal.tint

class ICCheckoutBuyMembershipModelBuilder(
    val context: Context,
    val stepActions: ICCheckoutStepActionDelegate,
    val membershipActions: ICCheckoutBuyMembershipActionDelegate,
    val relay: ICCheckoutV3Relay,
    val headerFactory: ICCheckoutStepTextHeaderFactory,
    val stepFactory: ICCheckoutStepFactory
) : ICCheckoutStepModelBuilder<ICCheckoutStep.BuyClubMembership> {

    /**
     * Lets a caller pick this builder for a data object; only BuyClubMembership steps match.
     */
    override fun isForObject(data: Any): Boolean {
        return data is ICCheckoutStep.BuyClubMembership
    }

    override fun buildCheckoutStep(
        step: ICCheckoutStep.BuyClubMembership,
        index: Int,
        total: Int,
        isActive: Boolean
    ): List<Any> {
        // Order matters for display: header first, then the active-only content, then the divider
        // that every step gets, active or not.
        return buildList {
            addAll(buildHeader(step, index, total, isActive))
            if (isActive) {
                // While the step is loading, the factory's loading rows replace the whole body,
                // buttons and disclaimer included.
                if (step.loadingState.isLoading) {
                    addAll(stepFactory.defaultLoading(step))
                } else {
                    addAll(buildBody(step))
                }
                // Transparent spacer built with 0dp and 8dp dimensions; keying its id by step id
                // keeps each step's spacer distinct.
                add(
                    ICSpaceAdapterDelegate.RenderModel(
                        "space ${step.id}",
                        Dimension.Dp(0),
                        Dimension.Dp(8),
                        R.color.ic__transparent
                    )
                )
            }
            add(ICDividerAdapterDelegate.RenderModel(id = "divider ${step.id}"))
        }
    }

    private fun buildHeader(
        step: ICCheckoutStep.BuyClubMembership,
        index: Int,
        total: Int,
        isActive: Boolean
    ): List<Any> {
        return headerFactory.buildHeader(
            ICCheckoutStepTextHeaderFactory.Model(
                step = step,
                index = index,
                incompleteStepIndex = total,
                isExpanded = isActive,
                buildSubtitle = { buildFormattedSubtitle(this) ?: "" },
                onHeaderClick = stepActions::onHeaderClick
            )
        )
    }

    private fun buildFormattedSubtitle(step: ICCheckoutStep.BuyClubMembership): CharSequence? {
        // A Subscribed confirmation switches to the selected-state subtitle; Initial, Declined or
        // a null confirmedValue all use the default subtitle.
        return if (step.confirmedValue is ICCheckoutBuyMembershipResult.Subscribed) {
            step.module.formattedSubtitleSelected.toCharSequence(context)
        } else {
            step.module.formattedSubtitle.toCharSequence(context)
        }
    }

    private fun buildBody(step: ICCheckoutStep.BuyClubMembership): List<Any> {
        val module = step.module
        return buildList {
            // One row per value proposition, in module order; each id joins the proposition label
            // and the step id.
            module.valuePropositions.forEach { propositionData ->
                add(
                    ICCheckoutValuePropositionAdapterDelegate.RenderModel(
                        id = "buy club membership proposition ${propositionData.label} / ${step.id}",
                        text = propositionData.label.toCharSequence(context),
                        icon = ICIcon.fromSnacks(propositionData.icon, false)?.toDrawable(context)?.tint(propositionData.iconColor)
                    )
                )
            }
            add(
                ICCheckoutBuyMembershipBodyAdapterDelegate.RenderModel(
                    id = "buy club membership lower body ${step.id}",
                    price = module.formattedMembershipPrice.toCharSequence(context),
                    membershipName = module.membershipName,
                    logo = module.retailerLogo,
                )
            )
            // Subscribed: the start slot is empty and the end slot offers removal. Any other
            // state, null included: decline goes in the start slot and add in the end slot.
            val (declineAction, confirmAction) = if (step.confirmedValue is ICCheckoutBuyMembershipResult.Subscribed) {
                Pair(Option.empty(), toButtonModel(module.removeClubMembershipTypedLabelAction, step))
            } else {
                Pair(
                    toButtonModel(module.declineClubMembershipTypedLabelAction, step),
                    toButtonModel(module.addClubMembershipTypedLabelAction, step)
                )
            }
            add(
                ICCheckoutFixedWidthButtonBarAdapterDelegate.RenderModel(
                    id = "buy club membership ${step.id}",
                    startButton = declineAction,
                    endButton = confirmAction,
                )
            )

            add(
                ICCheckoutFormattedTextAdapterDelegate.RenderModel(
                    id = "buy club membership description ${step.id}",
                    text = step.module.formattedDisclaimer,
                    functions = ICCheckoutFormattedTextAdapterDelegate.Functions { action ->
                        relay.onAction(action)
                    }
                )
            )
        }
    }

    /**
     * Wraps a typed action as a button; toOption on a non-null model always yields a present
     * Option, so the only empty slot is the one chosen in buildBody.
     */
    fun toButtonModel(
        typedAction: ICTypedAction,
        step: ICCheckoutStep.BuyClubMembership
    ): Option<ICTypedActionRenderModel> {
        return ICTypedActionRenderModel(
            label = typedAction.labeledAction.label,
            type = typedAction.type,
            functions = ICTypedActionRenderModel.Functions {
                // The action's type string picks the result: add gives Subscribed, remove goes
                // back to Initial, decline gives Declined. Any other type falls through to
                // membershipActions.relay.
                val action = typedAction.labeledAction.action
                // Membership actions update the step's result; anything else goes to the relay.
                when (action.type) {
                    "checkout/add_club_membership" -> membershipActions.confirm(action, step, ICCheckoutBuyMembershipResult.Subscribed)
                    "checkout/remove_club_membership" -> membershipActions.confirm(action, step, ICCheckoutBuyMembershipResult.Initial)
                    "checkout/decline_club_membership" -> membershipActions.confirm(action, step, ICCheckoutBuyMembershipResult.Declined)
                    else -> membershipActions.relay.onAction(action)
                }
            }
        ).toOption()
    }

}
