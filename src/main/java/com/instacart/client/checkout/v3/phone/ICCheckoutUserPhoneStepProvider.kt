/*
 * Turns a user-phone module into a checkout section made of one Phone step row. The prefilled
 * phone is first formatted by formatPhoneNumber and then checked with isValidUSPhone. That result,
 * together with the SMS opt-in flags, decides whether the phone is passed on as already confirmed
 * and as the marketing-SMS number.
 */
package com.instacart.client.checkout.v3.phone

import android.content.Context
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import com.instacart.client.api.checkout.v3.modules.ICCheckoutUserPhoneModuleData
import com.instacart.client.checkout.v3.ICAsyncModuleState
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.icon.ICIcon
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider

class ICCheckoutUserPhoneStepProvider(
    val context: Context
) : ICModuleSectionProvider<ICCheckoutUserPhoneModuleData> {

    override fun createType(module: ICComputedModule<ICCheckoutUserPhoneModuleData>): ICModuleSection {
        val data = module.data

        // A null phone becomes an empty string. Text that can't be parsed is kept as it is and
        // then fails validation.
        val formattedPhone = data.preselectedUserPhone.formatPhoneNumber() ?: ""
        val preselectedSmsOptIn = data.optInRequired && data.preselectedSmsOptIn
        val isPrefilledPhoneValid = formattedPhone.isValidUSPhone()
        // When opt-in isn't required, this is true. For example, optInRequired=false with a valid
        // prefilled phone marks the data as confirmed.
        val isPrefilledPhoneOptedIn = !data.optInRequired || preselectedSmsOptIn
        val markPrefilledDataAsConfirmed = isPrefilledPhoneValid && isPrefilledPhoneOptedIn
        // A visible, expanded marketing-SMS option always blocks the prefilled marketing number,
        // even when the phone is confirmed.
        val sendMarketingSms = if (data.isMarketingSmsVisible && data.marketingSmsExpanded) false else markPrefilledDataAsConfirmed

        val step = ICCheckoutStep.Phone(
            null,
            null,
            formattedPhone,
            true,
            preselectedSmsOptIn,
            false,
            ICCheckoutStep.Phone.IntlPhoneRenderModel(),
            false,
            ICAsyncModuleState.create(module, data.useAsyncCounterForRefresh),
            module.id,
            ICIcon.fromSnacks(data.icon, true)?.toDrawable(context),
            // Only passed on when the prefilled phone is valid and opted in
            if (markPrefilledDataAsConfirmed) formattedPhone else null,
            if (sendMarketingSms) formattedPhone else null,
            data
        )
        return ICModuleSection.fromSingleRow(step)
    }
}

// Formats in national form for US numbers, international otherwise; keeps the input if it can't be parsed.
private fun String?.formatPhoneNumber(): String? {
    return try {
        val phoneNumberUtil = PhoneNumberUtil.getInstance()
        val number: PhoneNumber = phoneNumberUtil.parse(this, "US")
        val countryCode = number.countryCode
        // For example, "4155550100" parses with country code 1 and formats as "(415) 555-0100". A
        // "+44…" number is written in international form instead.
        val format = if (countryCode == 0 || countryCode == 1) {
            PhoneNumberUtil.PhoneNumberFormat.NATIONAL
        } else {
            PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
        }
        phoneNumberUtil.format(number, format)
    } catch (e: NumberParseException) {
        this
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
