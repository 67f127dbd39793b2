package com.instacart.client.main.integrations.productpage

import android.content.Context
import com.instacart.client.api.item.details.ICProductAttributeData
import com.instacart.client.itemdetails.fullscreen.ICItemDetailDisplays
import com.instacart.client.items.ICItemFeatureFlags
import com.instacart.client.modules.items.details.ICProductAttributeRowFactory
import com.instacart.client.modules.items.details.ICProductAttributeRowFactoryImpl
import com.instacart.client.modules.items.details.ICProductAttributeSectionConfig
import com.instacart.client.modules.views.ICGeneralRowFactory
import com.instacart.client.product.ICProductAttributeFactory
import com.instacart.client.starmarket.R

/**
 * Builds product attribute rows, with alignment taken from the application resources and the
 * nutrition facts title from a string resource.
 */
class ICProductAttributeFactoryImpl(
    private val applicationContext: Context,
    private val productAttributeRowFactory: ICProductAttributeRowFactory,
    private val itemDetailDisplays: ICItemDetailDisplays,
    private val itemFeatureFlags: ICItemFeatureFlags,
) : ICProductAttributeFactory {

    /**
     * Returns the rows as a plain list; rowFactory is not used by this method.
     */
    override fun create(
        rowFactory: ICGeneralRowFactory,
        moduleId: String,
        data: ICProductAttributeData
    ): List<Any> {
        // The cast throws ClassCastException if any other ICProductAttributeRowFactory
        // implementation is injected. Details and the Prop 65 warning are always shown expanded and without a card shadow, the
        // new layout follows isIdsEnabled, and both expand callbacks do nothing.
        return (productAttributeRowFactory as ICProductAttributeRowFactoryImpl).createDetailsRows(moduleId, ICProductAttributeSectionConfig(itemDetailDisplays.getDetailsAlignment(applicationContext.resources), applicationContext.getString(R.string.ic__itemdetail_text_nutritionfacts)), data = data, showCardShadow = false, isDetailsExpanded = true, isProp65Expanded = true, useNewLayout = itemFeatureFlags.isIdsEnabled, onDetailsExpandClicked = {}, onProp65ExpandClicked = {})
    }
}
