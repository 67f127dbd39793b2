/*
 * Turns checkout updates and user actions on the tip-choice screen into new ICTipChoiceState
 * values and effects. onNewCheckoutState rebuilds the tip options from the checkout payload. It
 * keeps typed custom amounts and a selection that is still offered. onInitialLoad, onTipOptionTap
 * and onCustomAmountChanged then change the selection and amounts. onSaveTip and onUpNav only read
 * the state to emit effects.
 */
package com.instacart.client.checkout.v3.tip

import arrow.core.toOption
import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.starmarket.R
import com.instacart.formula.Next
import com.instacart.formula.Reducers

class ICTipChoiceReducers(
    val choiceHelper: ICTipChoiceHelper
) : Reducers<ICTipChoiceState, ICTipChoiceEffect>() {

    fun onNewCheckoutState(checkoutState: ICCheckoutState) = reduce { state ->
        val payload = checkoutState.tipChoicePayload
        if (!payload.explicitTipData.isEmpty) {
            val tips = checkoutState.tipChoicePayload.explicitTipData.tipOptions.map { option ->
                if (option.isCustom) {
                    // A custom option keeps the amount already held in state for the same option
                    // data. The payload value is used only when no matching CustomTip exists, so a
                    // checkout refresh does not wipe what the user typed.
                    val customAmount = (state.tips.find { it.data == option } as? ICTipOption.CustomTip)?.amount ?: option.value
                    ICTipOption.CustomTip(data = option, amount = customAmount)
                } else {
                    ICTipOption.StaticTip(data = option)
                }
            }
            // A tip the user already selected wins over the server's selection while it is still offered.
            val selectedTip = state.selectedTip.fold(
                { null },
                { current -> current.takeIf { tips.any { tip -> tip.data == current.data } } }
            ) ?: tips.find { it.data.isSelected }
            // True only while state data is still empty, so OnShow is sent on the first non-empty
            // payload. Later updates find data already set and send no OnShow.
            val loadingInitialData = payload.explicitTipData.isNotEmpty && state.data.isEmpty

            val show = payload.explicitTipData.takeIf { loadingInitialData }?.let {
                ICTipChoiceEffect.OnShow(
                    explicitTip = it,
                    moduleTrackingParams = payload.moduleTrackingParams
                )
            }
            Next(
                state.copy(
                    payload.explicitTipData,
                    selectedTip.toOption(),
                    tips,
                    payload.moduleTrackingParams,
                    loadingInitialData
                ),
                show?.let { setOf(it) } ?: emptySet()
            )
        } else {
            // An empty payload leaves the state as it is, so an update without explicit tip data
            // does not clear the options or the selection.
            Next(state, emptySet())
        }
    }

    fun onInitialLoad() = reduce { state ->
        val keyboard = if (state.selectedTip.fold({ false }, { it is ICTipOption.CustomTip })) {
            ICTipChoiceEffect.ToggleKeyboard(showKeyboard = true)
        } else {
            null
        }
        Next(
            state.copy(isFirstLoad = false),
            keyboard?.let { setOf(it) } ?: emptySet()
        )
    }

    fun onTipOptionTap(tappedTip: ICTipOption) = reduce { state ->
        val alreadySelected = state.selectedTip.fold({ false }, { it == tappedTip })
        if (alreadySelected) {
            Next(state, emptySet())
        } else {
            Next(
                state.copy(
                    selectedTip = tappedTip.toOption(),
                ),
                setOf(
                    ICTipChoiceEffect.ToggleKeyboard(tappedTip.data.isCustom)
                )
            )
        }
    }

    fun onCustomAmountChanged(changedTip: ICTipOption) = withoutEffects { state ->
        val newCustomTips = state.tips.map {
            if (it.data == changedTip.data) changedTip else it
        }
        state.copy(
            selectedTip = state.selectedTip.map { selectedTip ->
                if (selectedTip.data == changedTip.data) changedTip else selectedTip
            },
            tips = newCustomTips
        )
    }

    fun onSaveTip() = onlyEffect { state ->
        val invalidTipToast: ICTipChoiceEffect = ICTipChoiceEffect.ShowToast(
            choiceHelper.resourceLocator.getString(R.string.ic__checkout_v3_invalid_tip)
        )
        // Both a missing selection and a blank amount end in the same invalid-tip toast instead of
        // SaveTip.
        state.selectedTip.fold({ invalidTipToast }, { tip ->
            val tipAmount = tip.tipAmount()
            if (tipAmount.isNotBlank()) {
                ICTipChoiceEffect.SaveTip(
                    amount = tipAmount,
                    explicitTipData = state.data,
                    trackingAmount = tip.trackingAmount(tipAmount),
                    moduleTrackingParams = state.moduleTrackingParams
                )
            } else {
                invalidTipToast
            }
        })
    }

    fun onUpNav() = onlyEffect { state ->
        ICTipChoiceEffect.OnUpNav(
            explicitTip = state.data,
            moduleTrackingParams = state.moduleTrackingParams
        )
    }
}
