package com.instacart.client.checkout.v3.payment

import android.content.Context
import com.instacart.client.api.checkout.v3.modules.ICCheckoutPaymentMethodChooserModuleData
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.steps.ICCheckoutPaymentEditor
import com.instacart.client.checkout.v3.steps.ICPaymentEditorState
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.icon.ICIcon
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.pelvora.lce.Type

class ICCheckoutPaymentMethodChooserStepProvider(
    val context: Context
) : ICModuleSectionProvider<ICCheckoutPaymentMethodChooserModuleData> {
    /**
     * Builds one payment step that starts in the loading state, with an empty editor apart from
     * the autofill setting.
     */
    override fun createType(module: ICComputedModule<ICCheckoutPaymentMethodChooserModuleData>): ICModuleSection {
        val preSelectedId = module.data.preselectedPaymentMethod
        // When no payment method is preselected, paymentSelection is null, so both the selected
        // and the confirmed value start empty.
        val paymentSelection = preSelectedId?.let { ICCheckoutStep.Payment.PaymentSelection(it) }
        // The confirmed value is seeded from the preselected method only when the module is not
        // HSA/FSA eligible; eligible modules start with it null.
        return ICModuleSection.fromList(
            listOf(
                ICCheckoutStep.Payment(
                    googlePayStatus = Type.Loading.UnitType,
                    paymentMethods = null,
                    id = module.id,
                    icon = ICIcon.fromSnacks(module.data.icon, useIDS = true)?.toDrawable(context),
                    selectedValue = paymentSelection,
                    confirmedValue = if (module.data.isHsaFsaEligible) null else paymentSelection,
                    module = module.data,
                    editor = ICCheckoutPaymentEditor(
                        editorState = ICPaymentEditorState(autofillImprovements = module.data.autofillImprovements)
                    )
                )
            )
        )
    }
}
