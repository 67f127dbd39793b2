/*
 * Turns a computed account-creation checkout module into a module section that holds a single
 * AccountCreation checkout step. The module's data supplies the icon and is also passed through as
 * the step's module, and the module id becomes the step id. The context is used only to turn the
 * icon into a drawable.
 */
package com.instacart.client.checkout.v3.accountcreation

import android.content.Context
import com.instacart.client.api.checkout.v3.modules.ICCheckoutAccountCreationModuleData
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.icon.ICIcon
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider

class ICCheckoutAccountCreationStepProvider(
    private val context: Context
) : ICModuleSectionProvider<ICCheckoutAccountCreationModuleData> {

    override fun createType(module: ICComputedModule<ICCheckoutAccountCreationModuleData>): ICModuleSection {
        val data = module.data
        val moduleId = module.id
        // The selected and confirmed values start as null. The icon drawable is null whenever
        // ICIcon.fromSnacks returns null.
        return ICModuleSection.fromList(
            listOf(
                ICCheckoutStep.AccountCreation(
                    ICIcon.fromSnacks(data.icon, true)?.toDrawable(context),
                    selectedValue = null,
                    confirmedValue = null,
                    module = data,
                    id = moduleId
                )))
    }
}
