/*
 * Holds, as one injected dependency, the factories and integrations from which each main-store tab
 * is built, plus the tab factory nested in ICMainTabFormula.
 */
package com.instacart.client.mainstore

import com.instacart.client.mainstore.integration.ICBrowseTabIntegration
import com.instacart.client.mainstore.integration.ICDepartmentsIntegration
import com.instacart.client.mainstore.integration.ICMealsTabFeatureFactory
import com.instacart.client.mainstore.integration.ICRecipesTabFeatureFactory
import com.instacart.client.mainstore.integration.ICStorefrontDealsTabFeatureFactory
import com.instacart.client.mainstore.integration.ICStorefrontTabFeatureFactory
import com.instacart.client.mainstore.integration.ICYourItemsIntegration

/**
 * It declares no methods, so callers read the internal property they need and call it themselves.
 */
class ICCurrentTabUseCase(
    internal val storefrontTabFeatureFactory: ICStorefrontTabFeatureFactory,
    internal val departmentTabIntegration: ICDepartmentsIntegration,
    internal val browseTabIntegration: ICBrowseTabIntegration,
    internal val yourItemsTabIntegration: ICYourItemsIntegration,
    internal val storefrontDealsTabFeatureFactory: ICStorefrontDealsTabFeatureFactory,
    internal val mealsTabFeatureFactory: ICMealsTabFeatureFactory,
    internal val recipesTabFeatureFactory: ICRecipesTabFeatureFactory,
    internal val tabFactory: ICMainTabFormula.TabFactory
)
