/*
 * Packs four unrelated side effects into one Effects type. Each public constructor stores its two
 * arguments together with a fixed classId, and execute casts them back and runs the matching
 * action. Because the primary constructor is private, classId always matches the argument types,
 * which the unchecked casts rely on.
 */
package com.instacart.client.browse.items

import com.instacart.client.addpromocode.ICCloseAddPromoCodeScreen
import com.instacart.client.analytics.path.ICPathEndpoint
import com.instacart.client.analytics.path.ICPathMetrics
import com.instacart.client.authv4.existinguser.ICAuthExistingUserContentFactory
import com.instacart.client.authv4.sso.ICAuthSsoButtonRenderModel
import com.instacart.client.express.account.member.ICExpressMemberAccountFormula
import com.instacart.client.items.ICItemState
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

// Shared effect holder; classId selects which action execute() runs.
class QuickActionEffects private constructor(
    val classId: Int,
    val first: Any,
    val second: Any?
): Effects {

    constructor(screen: ICCloseAddPromoCodeScreen, input: ICExpressMemberAccountFormula.Input) : this(2, screen, input)

    constructor(metrics: ICPathMetrics, endpoint: ICPathEndpoint?) : this(3, metrics, endpoint)

    constructor(model: ICAuthSsoButtonRenderModel, factory: ICAuthExistingUserContentFactory) : this(1, model, factory)

    constructor(formula: ICItemFormula, context: TransitionContext<*, ICItemState>) : this(0, formula, context)

    @Suppress("UNCHECKED_CAST")
    override fun execute() {
        // Ids 0, 1 and 2 are matched explicitly; the else branch serves id 3, which only the
        // metrics constructor sets.
        when (classId) {
            0 -> {
                val formula = first as ICItemFormula
                val context = second as TransitionContext<*, ICItemState>
                // Calls onSelected, if it is set, with the current item state and null as its
                // second argument.
                formula.onSelected?.invoke(context.state, null)
            }
            1 -> {
                val model = first as ICAuthSsoButtonRenderModel
                val factory = second as ICAuthExistingUserContentFactory
                // The tap callback runs first, then the two analytics calls in a fixed order.
                model.onTap?.invoke()
                factory.analytics.trackGoogleSsoButtonPress()
                factory.analytics.trackGoogleSsoFormSubmit()
            }
            2 -> {
                val screen = first as ICCloseAddPromoCodeScreen
                val input = second as ICExpressMemberAccountFormula.Input
                // Refreshes the container only when the closed screen reports a redeemed promo
                // code description; when it is null, nothing happens.
                if (screen.redeemedPromoCodeDescription != null) {
                    input.refreshContainer.invoke()
                }
            }
            else -> {
                val metrics = first as ICPathMetrics
                // The endpoint may be null, in which case the metrics endpoint is set to null.
                val endpoint = second as ICPathEndpoint?
                metrics.endpoint = endpoint
            }
        }
    }
}
