/*
 * Builds a single-row module section holding a BuyClubMembership step from a computed checkout
 * module, resolving the module's icon into a drawable with the given context.
 */
package com.instacart.client.checkout.v3.membership

import android.content.Context
import com.instacart.client.api.checkout.v3.modules.ICCheckoutBuyClubMembership
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.steps.ICCheckoutBuyMembershipResult
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.icon.ICIcon
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider

internal class ICCheckoutBuyMembershipStateProvider(
    val context: Context
) : ICModuleSectionProvider<ICCheckoutBuyClubMembership> {

    override fun createType(module: ICComputedModule<ICCheckoutBuyClubMembership>): ICModuleSection {
        val data = module.data
        return ICModuleSection.fromSingleRow(
            ICCheckoutStep.BuyClubMembership(
                id = module.id,
                icon = ICIcon
                    .fromSnacks(data.icon, true)
                    ?.toDrawable(context),
                confirmedValue = data.preselectedBuyClubMembership
                    ?.takeIf { it }
                    ?.let { ICCheckoutBuyMembershipResult.Subscribed },
                selectedValue = data.preselectedBuyClubMembership
                    ?.takeIf { it }
                    ?.let { ICCheckoutBuyMembershipResult.Subscribed },
                module = data
            )
        )
    }
}
