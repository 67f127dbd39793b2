package com.instacart.client.checkout.v3.payment.splittender

import android.content.Context
import com.instacart.client.api.checkout.v3.modules.ICCheckoutPaymentMethodChooserModuleData
import com.instacart.client.checkout.v3.ICAsyncModuleState
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.steps.ICCheckoutPaymentEditor
import com.instacart.client.checkout.v3.steps.ICPaymentEditorState
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.icon.ICIcon
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.paypal.ICPayPalRepository
import com.pelvora.lce.Type

/**
 * Builds the split-tender payment step with nothing selected yet; the preselected method is kept
 * as pending, so the first module refresh selects it in its category.
 */
class ICCheckoutPaymentMethodChooserSplitTenderStepProvider(
    val context: Context
) : ICModuleSectionProvider<ICCheckoutPaymentMethodChooserModuleData> {
    override fun createType(module: ICComputedModule<ICCheckoutPaymentMethodChooserModuleData>): ICModuleSection {
        return ICModuleSection.fromSingleRow(
            ICCheckoutStep.PaymentSplitTender(
                googlePayStatus = Type.Loading.UnitType,
                pendingPaymentId = module.data.preselectedPaymentMethod?.data?.id,
                asyncState = ICAsyncModuleState.create(module, module.data.useAsyncCounterForRefresh),
                id = module.id,
                icon = ICIcon.fromSnacks(module.data.icon, true)?.toDrawable(context),
                selectedValue = null,
                confirmedValue = null,
                module = module.data,
                createPayPalResponse = Type.Content(ICPayPalRepository.CreatePayPalResponse("")),
                editor = ICCheckoutPaymentEditor(
                    editorState = ICPaymentEditorState(autofillImprovements = module.data.autofillImprovements)
                )
            )
        )
    }
}
