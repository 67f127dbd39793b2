/*
 * Wraps a computed module as a one-row section holding a new express cash back placement step. The
 * step starts with both checked flags false and with no selected or confirmed value. Its icon is
 * built from the module's icon data through the context, and it stays null when fromSnacks returns
 * null.
 */
package com.instacart.client.checkout.v3.expresscashback

import android.content.Context

import com.instacart.client.api.checkout.v3.modules.ICExpressCashBackPlacementModuleData
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.icon.ICIcon
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.design.icon.IconResource

internal class ICExpressCashBackPlacementStateProvider(
    private val context: Context
) : ICModuleSectionProvider<ICExpressCashBackPlacementModuleData> {

    override fun createType(module: ICComputedModule<ICExpressCashBackPlacementModuleData>): ICModuleSection {
        return ICModuleSection.fromSingleRow(row = ICCheckoutStep.ExpressCashBackPlacement(
            module = module.data,
            id = module.id,
            icon = ICIcon.fromSnacks(module.data.icon, true)?.toDrawable(context),
            selectedValue = null,
            confirmedValue = null,
            isExpressPlacementChecked = false,
            isCashBackPreviewChecked = false
        ))
    }
}
