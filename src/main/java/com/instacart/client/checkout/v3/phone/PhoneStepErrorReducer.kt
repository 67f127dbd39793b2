/*
 * Reducer returned when the phone stream fails. Each Phone row's input model is replaced by the
 * error and its saving flag is cleared. The row then goes through first-time seeding, which now
 * runs for unseeded rows because the input is no longer loading.
 */
package com.instacart.client.checkout.v3.phone

import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.pelvora.lce.Type

internal class PhoneStepErrorReducer(
    private val factory: ICCheckoutInternationalPhoneReducerFactory,
    private val error: Throwable
) : Function1<ICCheckoutState, ICCheckoutState> {
    override fun invoke(state: ICCheckoutState): ICCheckoutState {
        return state.copy(
            rows = state.rows
                .map { item ->
                    if (item !is ICCheckoutStep.Phone) return@map item
                    factory.copyWithSelectedAndConfirmedValuesIfFirstTime(
                        item.copy(
                            intlPhone = item.intlPhone.copy(
                                inputRenderModel = Type.Error.ThrowableType(error),
                                isSaving = false
                            )
                        )
                    )
                }
        )
    }
}
