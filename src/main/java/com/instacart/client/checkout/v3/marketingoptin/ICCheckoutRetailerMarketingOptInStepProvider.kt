/*
 * Turns a retailer marketing opt-in module into a checkout section with a single row. The module's
 * optional preselected preference becomes the step's starting result. Its icon is resolved to a
 * drawable through the held Context.
 */
package com.instacart.client.checkout.v3.marketingoptin

import android.content.Context
import android.graphics.drawable.Drawable
import com.instacart.client.api.checkout.v3.modules.ICRetailerMarketingOptInModuleData
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.steps.ICRetailerMarketingOptInResult
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.icon.ICIcon
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.design.icon.IconResource

class ICCheckoutRetailerMarketingOptInStepProvider(
    val context: Context,
) : ICModuleSectionProvider<ICRetailerMarketingOptInModuleData> {

    override fun createType(module: ICComputedModule<ICRetailerMarketingOptInModuleData>): ICModuleSection {
        val data = module.data
        // A null preference leaves both selectedValue and confirmedValue null, so the step starts
        // with no choice. True maps to OptedIn and false maps to OptedOut, and the same value
        // seeds both fields.
        val result = when (data.preselectedOptInPreference) {
            null -> null
            true -> ICRetailerMarketingOptInResult.OptedIn
            false -> ICRetailerMarketingOptInResult.OptedOut
        }
        val icon: IconResource? = ICIcon.fromSnacks(data.icon, true)
        // When fromSnacks yields no icon, toDrawable is skipped and the step gets a null icon.
        val drawable: Drawable? = icon?.toDrawable(context)
        return ICModuleSection.fromSingleRow(
            ICCheckoutStep.MarketingOptIn(
                id = module.id,
                icon = drawable,
                selectedValue = result,
                confirmedValue = result,
                module = data
            )
        )
    }

}
