/*
 * Shows partnership terms-and-conditions data as a single section row.
 */
package com.instacart.client.express.modules

import com.instacart.client.api.express.account.ICExpressPartnershipTermsAndConditions
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider

class ICExpressPartnershipTermsAndConditionsSectionProvider : ICModuleSectionProvider<ICExpressPartnershipTermsAndConditions> {
    override fun createType(module: ICComputedModule<ICExpressPartnershipTermsAndConditions>): ICModuleSection {
        // The module data goes in unchanged as the row, with no empty check.
        return ICModuleSection.fromSingleRow(
            module.data
        )
    }
}
