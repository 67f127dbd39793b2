package com.instacart.client.checkout.v3.alcohol

import android.content.Context
import com.instacart.client.api.checkout.v3.modules.ICCheckoutAlcoholModuleData
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.ICCheckoutUtils
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.icon.ICIcon
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider

class ICCheckoutAlcoholStepProvider(
    private val context: Context
) : ICModuleSectionProvider<ICCheckoutAlcoholModuleData> {

    override fun createType(module: ICComputedModule<ICCheckoutAlcoholModuleData>): ICModuleSection {
        val data = module.data
        // An empty preselected birthday counts as absent and falls back to defaultDateOfBirth, so
        // the shown (selected) date may be filled even when nothing is confirmed.
        val date = (data.preselectedUserBirthday?.takeUnless { it.isEmpty() } ?: data.defaultDateOfBirth)?.let { date -> ICCheckoutUtils.parseDate(date) }
        // Only a non-empty preselected birthday counts as the user's answer; the default date
        // never confirms the step.
        val selectedValue = data.preselectedUserBirthday?.takeUnless { it.isEmpty() }?.let { date -> ICCheckoutUtils.parseDate(date) }

        return ICModuleSection.fromList(
            listOf(
                ICCheckoutStep.Alcohol(
                    isLegalTextExpanded = false,
                    showEducationOnComplete = data.showEducationOnComplete,
                    id = module.id,
                    icon = ICIcon.fromSnacks(data.icon, useIDS = true)?.toDrawable(context),
                    selectedValue = date,
                    confirmedValue = selectedValue,
                    module = data
                )
            )
        )
    }
}
