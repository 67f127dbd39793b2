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
        // When no payment method is preselected, paymentSelection is null, so both selectedPayment
        // and hsaFsaSelection start empty.
        val paymentSelection = preSelectedId?.let { ICCheckoutStep.Payment.PaymentSelection(it) }
        // The HSA/FSA selection is seeded from the preselected method only when the module is not
        // HSA/FSA eligible; eligible modules start with it null.
        return ICModuleSection.fromList(
            listOf(
                ICCheckoutStep.Payment(
                    type = Type.Loading.UnitType,
                    id = module.id,
                    icon = ICIcon.fromSnacks(module.data.icon, isTracked = true)?.toDrawable(context),
                    selectedPayment = paymentSelection,
                    hsaFsaSelection = if (module.data.isHsaFsaEligible) null else paymentSelection,
                    data = module.data,
                    editor = ICCheckoutPaymentEditor(
                        editorState = ICPaymentEditorState(autofillImprovements = module.data.autofillImprovements)
                    )
                )
            )
        )
    }
}
