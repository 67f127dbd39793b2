/*
 * Builds the single-row module section for the checkout name step from module data, prefilling the
 * input with the preselected first and last name. A name counts as confirmed only when both parts
 * are non-blank. The confirmed value, or null, fills two step fields and also yields a
 * first_name/last_name map, which is empty otherwise.
 */
package com.instacart.client.checkout.v3.name

import android.content.Context

import com.instacart.client.api.checkout.v3.modules.ICCheckoutUserNameModuleData
import com.instacart.client.checkout.v3.ICAsyncModuleState
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.steps.NameStep
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.icon.ICIcon
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider

class ICCheckoutUserNameStepProvider(
    private val context: Context
) : ICModuleSectionProvider<ICCheckoutUserNameModuleData> {

    override fun createType(module: ICComputedModule<ICCheckoutUserNameModuleData>): ICModuleSection {
        val userNameModule = module.data
        val input = NameStep.Input(firstName = userNameModule.preselectedFirstName, lastName = userNameModule.preselectedLastName)
        // For example, "Ana" and " " give null and an empty map, while "Ana" and "Li" give the
        // input itself.
        val confirmedValue = input.takeIf { it.firstName.isNotBlank() && it.lastName.isNotBlank() }
        // The arguments are positional, so their order must match the constructor of
        // ICCheckoutStep.Name. The third is true only when the preselected first name is empty,
        // and the icon is null when ICIcon.fromSnacks returns null.
        val step = ICCheckoutStep.Name(
            NameStep.Labels(
                firstName = userNameModule.inputAttributes.firstNameLabel,
                lastName = userNameModule.inputAttributes.lastNameLabel,
                submitButton = userNameModule.inputAttributes.submitButtonLabel
            ),
            input,
            input.firstName.isEmpty(),
            NameStep.ErrorText.EMPTY,
            ICAsyncModuleState.create(module, useFetchCounterToPreventRefreshes = userNameModule.useAsyncCounterForRefresh),
            module.id,
            ICIcon.fromSnacks(userNameModule.icon, useIDS = true)?.toDrawable(context),
            confirmedValue,
            confirmedValue,
            userNameModule,
            confirmedValue?.let { mapOf("first_name" to it.firstName, "last_name" to it.lastName) } ?: emptyMap()
        )
        return ICModuleSection.fromSingleRow(row = step)
    }
}
