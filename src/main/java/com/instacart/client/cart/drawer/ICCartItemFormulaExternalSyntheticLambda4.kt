/*
 * Maps one value using two captured objects, chosen by id. Id 0 turns a picker update into a
 * reducer for the cart item state. Id 1 forwards store query data, together with the captured
 * input and formula, to ICHomeStoresOpenLateModulesFormula.
 */
package com.instacart.client.cart.drawer

import com.instacart.client.homestoresopenlate.network.ICHomeStoresOpenLateModulesFormula
import com.instacart.client.items.quantity.ICQuantityPickerUpdate
import com.instacart.client.modules.cart.ICCartItemRenderModel
import com.instacart.client.startNewOrder.StoresOpenLateQuery
import com.instacart.client.api.analytics.ICItemPriceAnalytics
import com.instacart.client.api.analytics.ICV3ItemAnalytics
import com.instacart.client.cart.ICQuantityChange
import com.instacart.client.cart.ICSaveItemQuantity
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal

class `ICCartItemFormula$$ExternalSyntheticLambda4` private constructor(
    @JvmField val classId: Int,
    @JvmField val `f$0`: Any,
    @JvmField val `f$1`: Any
) : Function<Any, Any> {

    constructor(formula: ICCartItemFormula, input: ICCartItemRenderModel) : this(0, formula, input)

    constructor(
        input: ICHomeStoresOpenLateModulesFormula.Input,
        formula: ICHomeStoresOpenLateModulesFormula
    ) : this(1, input, formula)

    override fun apply(value: Any): Any {
        return when (classId) {
            0 -> {
                val formula = `f$0` as ICCartItemFormula
                val input = `f$1` as ICCartItemRenderModel
                // The value must be an ICQuantityPickerUpdate, and it is captured into the reducer
                // below.
                val newPickerState = value as ICQuantityPickerUpdate
                // Applying this reducer, not building it, reports the change through
                // onSaveItemQuantity. The change is recorded as original cart quantity to new
                // selection, and the cache is updated. Each application reports again, so it
                // should be applied once per update.
                val quantityUpdate: (ICCartItemFormula.InternalState) -> ICCartItemFormula.InternalState = { state ->
                    val update = newPickerState.update
                    val quantityState = state.quantityState
                    val itemState = state.itemState
                    val selectedItemQuantity = update.selectedItemQuantity
                    val analytics = ICV3ItemAnalytics.create(itemState.item, itemState.trackingParams)
                    val saveItemQuantity = ICSaveItemQuantity.create(
                        itemId = itemState.item.legacyId,
                        itemPrice = ICItemPriceAnalytics.fromItemPrice(itemState.itemPrice),
                        quantityChange = ICQuantityChange(
                            itemState.originalQuantityState.selectedItemQuantity,
                            selectedItemQuantity
                        ),
                        analytics = analytics,
                        defaultPriceReflectsSelectedQuantity = true,
                        interactions = itemState.item.interactions
                    )
                    input.actions.onSaveItemQuantity.invoke(saveItemQuantity)
                    formula.cartQuantityPickerCache.cachedQuantityPair = Pair(itemState.item.id, selectedItemQuantity)
                    if (update.quantity.compareTo(BigDecimal.ZERO) > 0) {
                        // For a positive quantity the picker stays open. For example, going from 2
                        // to 3 sets quantityState to 3 and preUpdateQuantityState to the previous
                        // picker state, while originalQuantityState stays 2 until the picker is
                        // hidden.
                        state.copy(quantityState = update, preUpdateQuantityState = quantityState)
                    } else {
                        // A quantity of zero or less is committed straight to
                        // originalQuantityState and closes the picker, and preUpdateQuantityState
                        // is left as it was.
                        state.copy(
                            itemState = itemState.copy(originalQuantityState = update),
                            showQuantityPicker = false
                        )
                    }
                }
                quantityUpdate
            }
            else -> ICHomeStoresOpenLateModulesFormula.`$r8$lambda$dBTYd9_D_sHCE_MQAZXaZ4GCBJo`(
                `f$0` as ICHomeStoresOpenLateModulesFormula.Input,
                `f$1` as ICHomeStoresOpenLateModulesFormula,
                value as StoresOpenLateQuery.Data
            )
        }
    }
}
