/*
 * Builds the stream of reducers for the international phone checkout step. The user's phone number
 * formula output becomes UCT data, which is combined with the checkout state stream while keeping
 * only the data. Each combined emission restarts the phone input formula through switchMap and
 * maps every render model to a BuildReducerSideEffectsReducer via MapWithPreviousFunction. An
 * error ends the stream with one PhoneStepErrorReducer.
 * copyWithSelectedAndConfirmedValuesIfFirstTime is shared by these reducers to seed a row's values
 * once.
 */
package com.instacart.client.checkout.v3.phone

import androidx.fragment.R.animator
import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.ICCheckoutStepService
import com.instacart.client.checkout.v3.ICCheckoutV3Relay
import com.instacart.client.checkout.v3.ensureMainThread
import com.instacart.client.phonenumber.ICGetUsersPhoneNumberFormula
import com.instacart.client.phonenumber.ICPhoneNumberInputData
import com.instacart.client.phonenumber.ICUsersPhoneNumberType
import com.instacart.client.rate.R.layout
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCT
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables
import kotlin.jvm.internal.Ref

class ICCheckoutInternationalPhoneReducerFactory(
    val getPhoneNumberFormula: ICGetUsersPhoneNumberFormula,
    val checkoutIntlPhoneFormula: ICCheckoutInternationalPhoneNumberFormula,
    val relay: ICCheckoutV3Relay,
    val stepService: ICCheckoutStepService
) {
    fun createIntlPhoneFormulaReducer(observable: Observable<ICCheckoutState>): Observable<(ICCheckoutState) -> ICCheckoutState> {
        val phoneData: Observable<UCT<ICPhoneNumberInputData>> =
            layout.toObservable(getPhoneNumberFormula, ICGetUsersPhoneNumberFormula.Input(ICUsersPhoneNumberType.CHECKOUT))
                .map {
                    it.event.asUCT()
                }
        // combineLatest fires on each new checkout state as well as on new data. Every firing
        // restarts the inner formula and creates a fresh ObjectRef, so the previous model resets
        // to null.
        return ensureMainThread(Observables.combineLatest(phoneData, observable) { data, state -> data })
            .switchMap { phoneData ->
                layout.toObservable(
                    checkoutIntlPhoneFormula,
                    ICCheckoutInternationalPhoneNumberFormula.Input(
                        phoneNumberInputData = phoneData.contentOrNull()
                    )
                )
                    .map(MapWithPreviousFunction(Ref.ObjectRef(), this, relay, stepService, phoneData))
            }
            .onErrorReturn { error -> PhoneStepErrorReducer(this, error) }
    }

    internal fun copyWithSelectedAndConfirmedValuesIfFirstTime(
        phone: ICCheckoutStep.Phone
    ): ICCheckoutStep.Phone {
        return when {
            // A row is left as is once seeding has run, or while its input is still loading, so
            // seeding waits for content or an error.
            phone.initialConfirmedValueCalculated || phone.intlPhone.inputRenderModel.isLoading() -> phone
            else -> {
                // When the marketing opt-in is visible and expanded, the confirmed value stays
                // null and only the selected value is filled.
                val isOptInVisible = phone.module.isMarketingSmsVisible && phone.module.marketingSmsExpanded
                val newSelectedValue = when {
                    // The selected value stays null while SMS opt-in is still needed.
                    ICPhoneStepUtil.isSmsOptInStillNeeded(phone) -> null
                    else -> ICPhoneStepUtil.getSelectedPhoneValueIfValid(phone)
                }
                phone.copy(
                    initialConfirmedValueCalculated = true,
                    selectedValue = newSelectedValue,
                    confirmedValue = if (isOptInVisible) null else newSelectedValue
                )
            }
        }
    }
}
