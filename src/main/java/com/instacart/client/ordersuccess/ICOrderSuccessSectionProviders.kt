/*
 * Maps each order-success module type to the provider that builds its sections, collecting them
 * into one registry. Injected providers are registered as they are, the two formulas are adapted
 * with toSectionProvider, and the pickup status provider is created here so its actions reach the
 * relay as PerformAction effects. The registry is built once, during construction. Kotlin runs
 * property initializers in declaration order, so pickupStatusSectionProvider must stay above
 * providers or it would still be null when it is registered.
 */
package com.instacart.client.ordersuccess

import com.instacart.client.api.modules.ICModules
import com.instacart.client.modules.sections.ICModuleSectionProviders
import com.instacart.client.modules.sections.toSectionProvider
import com.instacart.client.ordersuccess.didyouforget.ICDidYouForgetFormula
import com.instacart.client.ordersuccess.didyouforget.ICDidYouForgetHeaderSectionProvider
import com.instacart.client.ordersuccess.expresscountdown.ICExpressCountdownProvider
import com.instacart.client.ordersuccess.pickupinstructions.ICOrderSuccessPickupInstructionsHeadingProvider
import com.instacart.client.ordersuccess.referrals.ICReferralModuleSectionProvider
import com.instacart.client.ordersuccess.replacements.ICReplacementsV4ShimModuleFormula
import com.instacart.client.ordersuccess.replacementsV3.ICOrderSuccessReplacementApprovalSectionProvider
import com.instacart.client.ordersuccess.replacementsV3.ICOrderSuccessReplacementHeaderSectionProvider
import com.instacart.client.ordersuccess.universaltrials.ICExpressUniversalTrialsOrderSuccessProvider
import com.instacart.client.pickup.provider.ICPickupStatusSectionProvider

/**
 * The relay is a plain constructor parameter rather than a property, and only the pickup status
 * lambda captures it, so other sections cannot post to it through this class.
 */
class ICOrderSuccessSectionProviders(
    relay: ICOrderSuccessRelay,
    val referralsModuleSectionProvider: ICReferralModuleSectionProvider,
    val expressCountdownProvider: ICExpressCountdownProvider,
    val expressUniversalTrialsProvider: ICExpressUniversalTrialsOrderSuccessProvider,
    val replacementHeaderProvider: ICOrderSuccessReplacementHeaderSectionProvider,
    val replacementApprovalProvider: ICOrderSuccessReplacementApprovalSectionProvider,
    val pickupInstructionsHeading: ICOrderSuccessPickupInstructionsHeadingProvider,
    val didYouForgetHeaderProvider: ICDidYouForgetHeaderSectionProvider,
    val didYouForgetFormula: ICDidYouForgetFormula,
    val replacementsV4Formula: ICReplacementsV4ShimModuleFormula
) {
    // Forwards actions from the pickup status section to the order success relay.
    val pickupStatusSectionProvider = ICPickupStatusSectionProvider { action ->
        relay.post(ICOrderSuccessEffect.PerformAction(action))
    }

    /**
     * The builder is filled inside apply and built straight away, so the registry is fixed once
     * construction finishes. Each ICModules type constant is registered exactly once in this list.
     */
    val providers = ICModuleSectionProviders.Builder().apply {
        register(ICModules.TYPE_ORDER_SUCCESS_EXPRESS_COUNTDOWN, expressCountdownProvider)
        register(ICModules.TYPE_ORDER_SUCCESS_UNIVERSAL_TRIALS, expressUniversalTrialsProvider)
        register(ICModules.TYPE_REFERRALS, referralsModuleSectionProvider)
        register(ICModules.TYPE_ORDER_SUCCESS_REPLACEMENT_HEADER, replacementHeaderProvider)
        register(ICModules.TYPE_ORDER_SUCCESS_REPLACEMENT_APPROVAL, replacementApprovalProvider)
        register(ICModules.TYPE_ORDER_SUCCESS_PICKUP_INSTRUCTIONS_HEADING, pickupInstructionsHeading)
        register(ICModules.TYPE_PICKUP_STATUS_SECTION, pickupStatusSectionProvider)
        register(ICModules.TYPE_ORDER_SUCCESS_DID_YOU_FORGET_HEADER, didYouForgetHeaderProvider)
        // Formulas are not section providers, so toSectionProvider adapts them to the registry;
        // the V4 replacements shim on the next line is wrapped the same way.
        register(ICModules.TYPE_ORDER_SUCCESS_DID_YOU_FORGET, didYouForgetFormula.toSectionProvider())
        register(ICModules.TYPE_ORDER_SUCCESS_REPLACEMENTS_V4_SHIM, replacementsV4Formula.toSectionProvider())
    }.build()
}
