/*
 * Packs six unrelated side effects into one Effects class. Each constructor fixes a variant number
 * and stores its two arguments untyped, and execute casts them back. The field error holds the
 * variant's second argument, whatever its type. Variant 0 pushes return items to the returns
 * formula's submission subject; the others close the heavy-delivery screen, fire container view
 * events, route to an item combo, open a chat and update a recipe favorite.
 */
package com.instacart.client.returns.v4

import com.instacart.client.api.checkout.v3.modules.ICCheckoutReviewModuleData
import com.instacart.client.api.order.changes.ICOrderStatusChat
import com.instacart.client.checkout.v3.heavydelivery.ICHeavyDeliveryFormula
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.ICContainerFormula
import com.instacart.client.containers.ICContainerFormulaImpl
import com.instacart.client.containers.state.ICContainerFormulaState
import com.instacart.client.graphql.core.type.OrderIssuesReturnItemParameters
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.ICMainFormula
import com.instacart.client.orderchanges.chatprompt.ICChatPromptFormula
import com.instacart.client.yourrecipes.inspirationdata.ICInspirationData
import com.instacart.client.yourrecipes.inspirationdata.ICUserInspirationDataFormula
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCT

/**
 * Several effects sharing one class; [id] selects which one [execute] runs.
 */
class ICReturnsSubmissionEffect private constructor(
    private val id: Int,
    private val _this: Any,
    private val error: Any
) : Effects {

    constructor(_this: ICReturnsFormulaV4, returnItems: List<OrderIssuesReturnItemParameters>) : this(0, _this, returnItems)
    constructor(_this: UCT<*>, context: TransitionContext<ICHeavyDeliveryFormula.Input, *>) : this(1, _this, context)
    /**
     * Variant 2 stores the context first and the implementation second, so its branch casts _this
     * to the context and error to the implementation; variant 4 also stores the context first.
     */
    constructor(context: TransitionContext<ICContainerFormula.Input, ICContainerFormulaState>, _this: ICContainerFormulaImpl) : this(2, context, _this)
    constructor(_this: ICMainFormula, itemComboModalPath: String) : this(3, _this, itemComboModalPath)
    constructor(context: TransitionContext<ICChatPromptFormula.Input, *>, chatModel: ICOrderStatusChat) : this(4, context, chatModel)
    constructor(_this: ICUserInspirationDataFormula, model: ICInspirationData) : this(5, _this, model)

    @Suppress("UNCHECKED_CAST")
    override fun execute() {
        // Ids 0 to 4 are matched one by one; every other id, which only the sixth constructor
        // produces, lands in else and updates the recipe's favorite status from its id and
        // favorited flag.
        when (id) {
            // Builds the same request type that ICReturnItemsTransition sends, so both feed the
            // same subject.
            0 -> (_this as ICReturnsFormulaV4).submitReturnSubject.accept(
                ICReturnsFormulaV4.ReturnUpdateRequestData(error as List<OrderIssuesReturnItemParameters>)
            )
            // With no content the let never runs; all on an empty retailer list is true, so a
            // review with no retailers also closes the screen.
            1 -> ((_this as UCT<*>).contentOrNull() as ICCheckoutReviewModuleData?)?.let { data ->
                // Close once no retailer has any items left.
                if (data.retailerItems.all { it.items.isEmpty() }) {
                    (error as TransitionContext<ICHeavyDeliveryFormula.Input, *>).run {
                        input.onClose()
                    }
                }
            }
            2 -> (_this as TransitionContext<ICContainerFormula.Input, ICContainerFormulaState>)
                .run {
                    // View events fire only for content container params with a computed container
                    // already in state; a missing event, or one without content, skips the call.
                    val container = state.containerEvent?.contentOrNull() as ICComputedContainer?
                    if (input.containerParams.isContent() && container != null) {
                        (error as ICContainerFormulaImpl).fireViewEvents(input, container)
                    }
                }
            // Routes to the combo container, passing the stored path.
            3 -> (_this as ICMainFormula).mainRouter.routeTo(ICAppRoute.ConfigurableItemComboContainer(error as String))
            4 -> (_this as TransitionContext<ICChatPromptFormula.Input, *>)
                .run {
                    // Only the chat model's delivery id reaches onChatTap.
                    input.onChatTap((error as ICOrderStatusChat).deliveryId)
                }
            else -> (_this as ICUserInspirationDataFormula).recipeFavoriteUseCase.updateRecipeFavoriteStatus((error as ICInspirationData).id, error.favorited)
        }
    }
}
