/*
 * Turns the logged-in configuration stream into a stream of the current user's phone number,
 * formatted for display. Unit loading and throwable error states pass through unchanged.
 */
package com.instacart.client.account.notifications.enableconfirmation

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

class ICAccountEnableSmsUseCaseDataStream(
    private val useCase: ICAccountEnableSmsUseCase
) : RxStream<UCT<ICAccountEnableSmsUseCase.Data>> {
    /**
     * A constant key, so every instance of this stream has the same identity.
     */
    override fun key() = Unit
    override fun observable(): Observable<UCT<ICAccountEnableSmsUseCase.Data>> {
        // For any lce type other than unit loading, content or throwable error, the mapper throws,
        // which ends the stream with an IllegalStateException.
        return useCase.loggedInConfigurationFormula.observable()
            .map { uct: UCT<ICLoggedInAppConfiguration> ->
                when (val type = uct.asLceType()) {
                    is Type.Loading.UnitType -> type
                    is Type.Content -> {
                        val user = type.value.bundle.currentUser
                        val data = try {
                            val phoneUtil = PhoneNumberUtil.getInstance()
                            // Numbers without a leading + are read as US. "4155550123" gets
                            // country code 1 and formats as "(415) 555-0123", while "+44 20 7946
                            // 0958" gets 44 and formats as international.
                            val proto = phoneUtil.parse(user.phoneNumber, "US")
                            // US numbers (or numbers without a country code) are shown in national format
                            val format = when (proto.countryCode) {
                                0, 1 -> PhoneNumberUtil.PhoneNumberFormat.NATIONAL
                                else -> PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
                            }
                            val phone = phoneUtil.format(proto, format)
                            ICAccountEnableSmsUseCase.Data(phone)
                        } catch (ex: NumberParseException) {
                            // On a parse failure, including a null number, the raw number is kept,
                            // or an empty string when it is null.
                            ICAccountEnableSmsUseCase.Data(user.phoneNumber ?: "")
                        }
                        Type.Content(data)
                    }
                    is Type.Error.ThrowableType -> type
                    else -> throw IllegalStateException("this should not happen: $type")
                }
            }
    }
}
