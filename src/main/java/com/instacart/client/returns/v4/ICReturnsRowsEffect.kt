/*
 * Packs six unrelated side effects into one Effects type. Each public constructor fixes a variant
 * number and stores its two arguments as untyped fields, and execute casts them back and runs that
 * variant. The variants open maps for returns, finish a pin-pad checkout, set async item data,
 * track an inspiration-tab page view, route in the main formula and report a selected configurable
 * option. The casts hold only because each constructor pins the argument types for its number, so
 * the numbers and the when branches must stay in step.
 */
package com.instacart.client.returns.v4

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.checkout.ICCompletePinPadResponse
import com.instacart.client.checkout.v3.ebt.pinpad.ICPinPadFormula
import com.instacart.client.containeritem.modules.items.ICItemCollectionData
import com.instacart.client.containeritem.modules.items.core.ICAsyncItemManager
import com.instacart.client.inspirationtab.ICInspirationTabFormula
import com.instacart.client.main.ICMainFormula
import com.instacart.client.orderahead.delegate.ICConfigurableItemOption
import com.instacart.client.orderahead.sectionprovider.ICConfigurableItemModuleGridFormula
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCT

/**
 * Several effects sharing one class; [id] selects which one [execute] runs.
 */
class ICReturnsRowsEffect private constructor(
    private val id: Int,
    private val _this: Any,
    private val context: Any
) : Effects {

    constructor(_this: TransitionContext<ICReturnsFormulaV4.Input, *>, data: ICReturnMapData) : this(0, _this, data)
    constructor(_this: UCT<*>, context: TransitionContext<ICPinPadFormula.Input, *>) : this(1, _this, context)
    constructor(_this: ICAsyncItemManager, data: ICItemCollectionData) : this(2, _this, data)
    constructor(_this: ICInspirationTabFormula, context: TransitionContext<ICInspirationTabFormula.Input, *>) : this(3, _this, context)
    constructor(_this: ICMainFormula, route: ICAction) : this(4, _this, route)
    /**
     * The when has no branch for 5; any id other than 0 to 4 falls to else, which treats _this as
     * the grid input and calls onOptionSelected.
     */
    constructor(input: ICConfigurableItemModuleGridFormula.Input, option: ICConfigurableItemOption) : this(5, input, option)

    /**
     * A constructor and branch that disagree on types would throw ClassCastException when execute
     * runs; generic arguments such as the context's input type are erased, so a mismatch there may
     * only fail later.
     */
    @Suppress("UNCHECKED_CAST")
    override fun execute() {
        when (id) {
            // Variant 0 reads input from the stored returns context, not from the effect itself.
            0 -> (_this as TransitionContext<ICReturnsFormulaV4.Input, *>)
                .run {
                    (context as ICReturnMapData).let { input.openMaps(it.address, it.googleMapsUrl, it.errorMessage) }
                }
            1 -> {
                // A result with no content gives null here and the variant does nothing; with
                // content, the screen is closed first and the response's checkout action is passed
                // on after.
                val content = (_this as UCT<*>).contentOrNull() as ICCompletePinPadResponse?
                if (content != null) {
                    (context as TransitionContext<ICPinPadFormula.Input, *>)
                        .run {
                            input.onCloseScreen()
                            input.onCheckoutAction(content.action)
                        }
                }
            }
            // Overwrites the manager's data with the given collection each time this effect runs.
            2 -> (_this as ICAsyncItemManager).data = context as ICItemCollectionData
            // The page view is tracked with the input's page-load id and initial session id
            // through the formula's analytics.
            3 -> (context as TransitionContext<ICInspirationTabFormula.Input, *>)
                .run {
                    (_this as ICInspirationTabFormula).analytics.trackPageView(input.pageLoadId, input.initialSessionId)
                }
            // The action is passed as given to the main formula's routeIfNotNull.
            4 -> (_this as ICMainFormula).routeIfNotNull(context as ICAction)
            else -> (_this as ICConfigurableItemModuleGridFormula.Input).onOptionSelected(context as ICConfigurableItemOption)
        }
    }
}
