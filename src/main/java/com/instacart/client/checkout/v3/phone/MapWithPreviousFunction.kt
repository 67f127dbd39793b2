/*
 * Turns each phone render model into a reducer and passes along the model from the call before as
 * the old model. The shared ref starts empty, so the first reducer gets null. The ref is updated
 * only after the reducer is built, so each reducer compares against the earlier model.
 */
package com.instacart.client.checkout.v3.phone

import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.checkout.v3.ICCheckoutStepService
import com.instacart.client.checkout.v3.ICCheckoutV3Relay
import com.instacart.client.phonenumber.ICPhoneNumberInputData
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref

internal class MapWithPreviousFunction(
    private val latest: Ref.ObjectRef<Any>,
    private val factory: ICCheckoutInternationalPhoneReducerFactory,
    private val relay: ICCheckoutV3Relay,
    private val stepService: ICCheckoutStepService,
    private val phoneData: UCT<ICPhoneNumberInputData>
) : Function<ICCheckoutInternationalPhoneNumberRenderModel, (ICCheckoutState) -> ICCheckoutState> {
    override fun apply(model: ICCheckoutInternationalPhoneNumberRenderModel) = BuildReducerSideEffectsReducer(model, factory, relay, stepService, phoneData, latest.element as ICCheckoutInternationalPhoneNumberRenderModel?)
        .also {
            latest.element = model
        }
}
