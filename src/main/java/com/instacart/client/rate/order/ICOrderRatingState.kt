/*
 * Holds the whole state of an order-rating flow as one immutable value: the container event, the
 * stepper module, the current step, per-key ratings, comments, prompts and pills, and the
 * completion modules. Updates are made by copying it with changed fields.
 */
package com.instacart.client.rate.order

import com.instacart.client.api.modules.rating.ICFlowComplete
import com.instacart.client.api.modules.rating.ICRatingsData
import com.instacart.client.api.modules.rating.ICRatingsStepWizardStepper
import com.instacart.client.api.modules.rating.ICReplacementRatingItemData
import com.instacart.client.api.modules.rating.ICStepComplete
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICContainerEvent
import com.instacart.client.rate.order.replacements.ICReplacementRating
import com.pelvora.lce.UCT

/**
 * Most maps are keyed by a List<String>. Lists compare by their contents, so an equal list built
 * elsewhere finds the same entry. Every field has a default, so an empty state needs no arguments.
 */
data class ICOrderRatingState(
    val containerEvent: ICContainerEvent<ICLoggedInAppConfiguration>? = null,
    val stepper: ICComputedModule<ICRatingsStepWizardStepper>? = null,
    val currentStep: String = "",
    val ratings: Map<List<String>, ICRating> = emptyMap(),
    val comments: Map<List<String>, ICComments> = emptyMap(),
    val savedRatingsSteps: Map<List<String>, Boolean> = emptyMap(),
    val commentsPrompts: Map<List<String>, ICRatingsData.Comments> = emptyMap(),
    val pills: Map<List<String>, Set<String>> = emptyMap(),
    val replacements: Map<ICReplacementRatingItemData, ICReplacementRating> = emptyMap(),
    val flowComplete: ICComputedModule<ICFlowComplete>? = null,
    val stepComplete: ICComputedModule<ICStepComplete>? = null,
    val stepLce: UCT<Any>? = null,
    val useNewOrderIssues: Boolean = false
)
