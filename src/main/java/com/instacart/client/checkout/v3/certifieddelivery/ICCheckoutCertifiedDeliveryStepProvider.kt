/*
 * Turns a computed certified-delivery checkout module into a module section with exactly one
 * CertifiedDelivery checkout step. The module's checkbox state becomes a single result object.
 * That result seeds the step's input, selected value and confirmed value alike. The module's
 * snacks icon name is resolved to a drawable with the held context.
 */
package com.instacart.client.checkout.v3.certifieddelivery

import android.content.Context
import com.instacart.client.api.checkout.v3.modules.ICCheckoutCertifiedDeliveryModuleData
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.steps.ICCheckoutCertifiedDeliveryResult
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.icon.ICIcon
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider

class ICCheckoutCertifiedDeliveryStepProvider(
    val context: Context,
) : ICModuleSectionProvider<ICCheckoutCertifiedDeliveryModuleData> {

    override fun createType(module: ICComputedModule<ICCheckoutCertifiedDeliveryModuleData>): ICModuleSection {
        val data = module.data
        // A null checked flag counts as not certified, so a module with no recorded choice starts
        // unchecked.
        val result = ICCheckoutCertifiedDeliveryResult(
            certified = data.checkbox.checked ?: false
        )
        // Reusing one result for input, selectedValue and confirmedValue makes the step start with
        // its selection equal to its confirmed value. The icon is null when the snacks name does
        // not resolve.
        return ICModuleSection.fromList(
            listOf(
                ICCheckoutStep.CertifiedDelivery(
                    input = result,
                    id = module.id,
                    icon = ICIcon.fromSnacks(data.icon, true)?.toDrawable(context),
                    selectedValue = result,
                    confirmedValue = result,
                    module = data
                )
            )
        )
    }
}
