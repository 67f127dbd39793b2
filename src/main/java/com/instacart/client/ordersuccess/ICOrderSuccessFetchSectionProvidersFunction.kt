/*
 * Ignores the container it is given and returns the formula's current section providers. Every
 * container therefore maps to the same provider set, which is read at the moment of the call.
 */
package com.instacart.client.ordersuccess

import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.modules.sections.ICModuleSectionProviders

private class ICOrderSuccessFetchSectionProvidersFunction(
    private val formula: ICOrderSuccessFormula
) : Function1<ICComputedContainer<ICLoggedInAppConfiguration>, ICModuleSectionProviders> {
    override fun invoke(it: ICComputedContainer<ICLoggedInAppConfiguration>): ICModuleSectionProviders {
        return formula.sectionProviders.providers
    }
}
