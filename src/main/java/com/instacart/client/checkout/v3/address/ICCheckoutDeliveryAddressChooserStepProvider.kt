/*
 * Turns a delivery address chooser module into a module section holding a single address step. The
 * user's preselected phone is normalized first. It then seeds both the step's phone input and the
 * phone paired with the preselected address, while the module's async state, icon and raw data go
 * into the step with a fresh editor state.
 */
package com.instacart.client.checkout.v3.address

import android.content.Context
import android.graphics.drawable.Drawable
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.instacart.client.api.checkout.v3.modules.ICCheckoutDeliveryAddressChooserModuleData
import com.instacart.client.checkout.v3.ICAsyncModuleState
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.steps.ICAddressEditorState
import com.instacart.client.checkout.v3.steps.ICAddressPhone
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.icon.ICIcon
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.zipcode.ui.ICZipFieldInputInfo

class ICCheckoutDeliveryAddressChooserStepProvider(
    private val context: Context
) : ICModuleSectionProvider<ICCheckoutDeliveryAddressChooserModuleData> {

    override fun createType(module: ICComputedModule<ICCheckoutDeliveryAddressChooserModuleData>): ICModuleSection {
        val data = module.data
        // North American and unset country codes use the national format, all others the international one;
        // a number that cannot be parsed is kept as it is
        val preselectedPhone = try {
            val phoneUtil = PhoneNumberUtil.getInstance()
            // US is the default region, so a number without a leading plus is read as a US number.
            // For example, 4155552671 gets country code 1 and is shown in national style, while a
            // +44 number gets international style.
            val number = phoneUtil.parse(data.preselectedUserPhone, "US")
            val countryCode = number.countryCode
            phoneUtil.format(
                number,
                if (countryCode == 0 || countryCode == 1) PhoneNumberUtil.PhoneNumberFormat.NATIONAL
                else PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
            )
        } catch (exception: NumberParseException) {
            data.preselectedUserPhone
        }
        // A missing phone becomes an empty string, so the step and the address phone below never
        // receive null.
        val preselectedInput = preselectedPhone ?: ""
        // Only built when a preselected address exists; the same object is passed to the step
        // twice.
        val addressPhone = data.preselectedAddress?.let { address -> ICAddressPhone(address, preselectedInput) }
        val moduleState = ICAsyncModuleState.create(module, data.useAsyncCounterForRefresh)
        // The phone field is shown only when the module sends at least one phone input attribute,
        // and the same flag feeds the editor state.
        val showPhone = data.phoneInputAttributes.isNotEmpty()
        val iconDrawable: Drawable? = ICIcon.fromSnacks(data.icon, true)?.toDrawable(context)
        val step = ICCheckoutStep.Address(
            false,
            "",
            ICZipFieldInputInfo(),
            "",
            null,
            preselectedInput,
            showPhone,
            null,
            moduleState,
            null,
            module.id,
            iconDrawable,
            addressPhone,
            addressPhone,
            data,
            ICAddressEditorState(
                hasPhoneInput = showPhone,
                autofillImprovements = data.autofillImprovements
            )
        )
        return ICModuleSection.fromList(listOf(step))
    }
}
