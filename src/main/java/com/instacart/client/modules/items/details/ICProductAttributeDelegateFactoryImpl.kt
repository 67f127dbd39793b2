/*
 * Supplies the adapter delegates that render product-attribute rows: section headers, item
 * information, nutrition rows and headers, generic rows, dividers and disclaimers. Some row types
 * get a ready-made delegate class. The Ids model types instead get a delegate that
 * ICAdapterDelegate.builder creates from the model class together with a view factory or inflater.
 */
package com.instacart.client.modules.items.details

import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.itemdetail.fullscreen.ICItemDisclaimerAdapterDelegate
import com.instacart.client.itemdetail.fullscreen.ICItemSectionHeaderAdapterDelegate
import com.instacart.client.itemdetail.fullscreen.nutrition.ICNutritionRowAdapterDelegate
import com.instacart.client.itemdetail.fullscreen.nutrition.ids.ICNutritionHeaderRowRenderModelIds
import com.instacart.client.itemdetail.fullscreen.nutrition.ids.ICNutritionHeaderRowIdsInflater
import com.instacart.client.itemdetail.fullscreen.nutrition.ids.ICNutritionRowDelegateFactoryIds
import com.instacart.client.itemdetail.fullscreen.nutrition.ids.NutritionIdsRowViewFactory
import com.instacart.client.itemdetails.delegates.ICProductAttributeDelegateFactory
import com.instacart.client.ui.ICDividerAdapterDelegate
import com.instacart.design.delegates.ICRowAdapterDelegate

class ICProductAttributeDelegateFactoryImpl : ICProductAttributeDelegateFactory {

    override fun createDelegates(): List<ICAdapterDelegate<*, *>> {
        // Each call builds a new list of new delegate instances. Item information and nutrition
        // rows each have two delegates here: one class-based and one built for an Ids model type
        // with its own view factory.
        return listOf(
            ICItemSectionHeaderAdapterDelegate(),
            ICItemInformationAdapterDelegate(),

            ICAdapterDelegate.builder(ICItemInformationRenderModelIds::class.java)
                .build(ICItemInformationRenderModelIdsViewFactory()),

            ICNutritionRowAdapterDelegate(),
            ICAdapterDelegate.builder(ICNutritionRowDelegateFactoryIds::class.java)
                .build(NutritionIdsRowViewFactory()),
            ICAdapterDelegate.builder(ICNutritionHeaderRowRenderModelIds::class.java)
                .build(ICNutritionHeaderRowIdsInflater()),

            ICRowAdapterDelegate(),
            ICDividerAdapterDelegate(),
            ICItemDisclaimerAdapterDelegate()
        )
    }
}
