package com.instacart.client.mainstore

import com.instacart.client.mainstore.integration.ICBrowseTabIntegration
import com.instacart.client.mainstore.integration.ICDepartmentsIntegration
import com.instacart.client.mainstore.integration.ICMealsTabFeatureFactory
import com.instacart.client.mainstore.integration.ICRecipesTabFeatureFactory
import com.instacart.client.mainstore.integration.ICStorefrontDealsTabFeatureFactory
import com.instacart.client.mainstore.integration.ICStorefrontTabFeatureFactory
import com.instacart.client.mainstore.integration.ICYourItemsIntegration

/**
 * Holds one factory or integration per tab kind plus the shared tab factory. Only the constructor
 * is shown here, so nothing in this file chooses between them or builds a tab.
 */
class ICCurrentTabUseCase(
    private val storefrontTabFeatureFactory: ICStorefrontTabFeatureFactory,
    private val departmentTabIntegration: ICDepartmentsIntegration,
    private val browseTabIntegration: ICBrowseTabIntegration,
    private val yourItemsTabIntegration: ICYourItemsIntegration,
    private val storefrontDealsTabFeatureFactory: ICStorefrontDealsTabFeatureFactory,
    private val mealsTabFeatureFactory: ICMealsTabFeatureFactory,
    private val recipesTabFeatureFactory: ICRecipesTabFeatureFactory,
    private val tabFactory: ICMainTabFormula.TabFactory
)
