/*
 * Turns a computed review module into a one-row section that holds a checkout Review step. The
 * step is filled with the module's id and data, an async state derived from the module, and an
 * icon drawn with the supplied context.
 */
package com.instacart.client.checkout.v3.review

import android.content.Context
import com.instacart.client.api.checkout.v3.modules.ICCheckoutReviewModuleData
import com.instacart.client.checkout.v3.ICAsyncModuleState
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.icon.ICIcon
import com.instacart.client.items.quantity.ICQuantityTypeFactory
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.design.icon.IconResource

/**
 * The context is used only to turn the module's icon into a drawable, and quantityTypeFactory is
 * handed to each step unchanged.
 */
class ICCheckoutReviewStepProvider(
    val context: Context,
    val quantityTypeFactory: ICQuantityTypeFactory
) : ICModuleSectionProvider<ICCheckoutReviewModuleData> {
    /**
     * Each call builds a new step whose cartState starts as an empty map. The module data's
     * useAsyncCounterForRefresh flag decides how the async state is created.
     */
    override fun createType(module: ICComputedModule<ICCheckoutReviewModuleData>): ICModuleSection {
        // If ICIcon.fromSnacks gives null, the step gets a null icon. The selected and confirmed
        // values are the Unit placeholders of a step with nothing to choose.
        return ICModuleSection.fromSingleRow(
            ICCheckoutStep.Review(
                cartState = mapOf(),
                quantityTypeFactory = quantityTypeFactory,
                asyncState = ICAsyncModuleState.create(module, module.data.useAsyncCounterForRefresh),
                id = module.id,
                icon = ICIcon.fromSnacks(module.data.icon, useIDS = true)?.toDrawable(context),
                selectedValue = Unit,
                confirmedValue = Unit,
                module = module.data,
            )
        )
    }
}
