/*
 * Holds helpers that read a Phone step. They report whether SMS opt-in is still missing and which
 * phone value, if any, is valid to submit. The choice between the international input and the
 * plain phone field depends on the loading state of the international input.
 */
package com.instacart.client.checkout.v3.phone

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.library.util.isNotNullOrEmpty
import com.pelvora.lce.Type

object ICPhoneStepUtil {

    fun isSmsOptInStillNeeded(phone: ICCheckoutStep.Phone): Boolean {
        return phone.module.optInRequired && !phone.smsOptInChecked
    }

    fun getSelectedPhoneValueIfValid(step: ICCheckoutStep.Phone): String? {
        // Loading gives null. Error falls back to step.phone. Visible content is built from the
        // country code plus the number. Hidden content uses step.phone. Any other state throws.
        val phoneValue = when (val lceType = step.intlPhone.inputRenderModel.asLceType()) {
            is Type.Loading.UnitType -> null
            is Type.Error.ThrowableType -> {
                val toValidate = step.phone
                toValidate.takeIf { it.isValidUSPhone() }
            }
            is Type.Content -> {
                if(lceType.value.visible) {
                    val model = step.intlPhone.inputRenderModel.contentOrNull()
                    if(model?.phoneNumber.isNotNullOrEmpty()) {
                        // A country code of "44" or "+44" with number "2079460000" gives
                        // "+442079460000". The leading "+" makes parsing use that code instead of
                        // the US default. An empty code yields null.
                        val toValidate = if (model!!.selectedCountryCode.isNotEmpty()) { "+" + model.selectedCountryCode.removePrefix("+") + model.phoneNumber } else { null }
                        toValidate?.takeIf { it.isValidUSPhone() }
                    } else { null }
                } else {
                    val toValidate = step.phone
                    toValidate.takeIf { it.isValidUSPhone() }
                }
            }
            else -> error("this should not happen: $lceType")
        }

        return  phoneValue
    }
}

// Parses with US as the default region.
private fun String.isValidUSPhone(): Boolean {
    return try {
        val phoneNumberUtil = PhoneNumberUtil.getInstance()
        phoneNumberUtil.isValidNumber(phoneNumberUtil.parse(this, "US"))
    } catch (e: NumberParseException) {
        false
    }
}
