/*
 * Builds the paid placement plan options section by passing the container path, formula provider
 * and nullable delegate to createModuleSection, using named arguments.
 */
package com.instacart.client.express.modules

import com.instacart.client.api.express.ICExpressPaidPlacementPlanOptions
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.express.actions.ICExpressActionDelegate
import com.instacart.client.express.placement.paid.ICExpressPaidPlacementFormula
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import javax.inject.Provider

class ICExpressPaidPlacementPlanOptionsModelProvider(
    val containerPath: String,
    val formulaProvider: Provider<ICExpressPaidPlacementFormula>,
    val delegate: ICExpressActionDelegate?,
) : ICModuleSectionProvider<ICExpressPaidPlacementPlanOptions> {

    override fun createType(module: ICComputedModule<ICExpressPaidPlacementPlanOptions>): ICModuleSection {
        // Named arguments keep each value tied to its parameter whatever the helper's parameter
        // order is, and the module itself is not passed.
        return createModuleSection(
            containerPath = containerPath,
            formulaProvider = formulaProvider,
            delegate = delegate,
        )
    }
}
