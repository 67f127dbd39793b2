package com.instacart.client.replacements.choice

import com.instacart.client.api.modules.replacement.choice.ICPickReplacement
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.replacements.choice.delegates.ICPickReplacementFooter

/**
 * A replacement picked in the module: the choice is saved and the pick is tracked.
 */
fun ICPickReplacementRelay.onReplacementSelected(event: ICReplacementSelected) {
    post(ICPickReplacementEffect.SaveReplacementChoice(event.choice))
    post(ICPickReplacementEffect.PickedReplacement(event.module, event.itemTrackingParams))
}

/**
 * "Do not replace" chosen in the footer of [module]: the footer's choice is saved and the rejection
 * is tracked.
 */
fun ICPickReplacementRelay.onDoNotReplace(module: ICComputedModule<ICPickReplacement>, footer: ICPickReplacementFooter) {
    post(ICPickReplacementEffect.SaveReplacementChoice(footer.payload))
    post(ICPickReplacementEffect.RejectedReplacement(module))
}
