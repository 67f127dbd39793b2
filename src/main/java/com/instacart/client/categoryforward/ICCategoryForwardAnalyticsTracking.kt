package com.instacart.client.categoryforward

import com.instacart.client.categoryforward.network.ICCategoryForwardCollectionHubRepo
import com.instacart.client.categoryforward.network.ICCategoryForwardModulesFormula

/*
 * Module-level tracking calls of the category-forward formula, each mapped onto the load, view
 * and click payloads of ICCategoryForwardAnalytics with the events the input carries.
 */

// Click on one category card; the module's category name is sent as the hub id.
fun ICCategoryForwardAnalytics.trackCollectionClick(
    input: ICCategoryForwardFormula.Input,
    module: CategoryForwardModuleQuery.CategoryForwardModule,
    category: ICCategoryForwardCollectionHubRepo.ChildCollectionOutput
) {
    trackClick(
        homeLoadId = input.homeLoadId,
        elementLoadId = category.elementLoadId,
        event = input.trackingEvents?.clickTrackingEvent,
        type = ICCategoryForwardAnalytics.Type.HubCategory,
        categoryHubId = module.dataQuery.name
    )
}

// A category card became viewable.
fun ICCategoryForwardAnalytics.trackCollectionView(
    input: ICCategoryForwardFormula.Input,
    category: ICCategoryForwardCollectionHubRepo.ChildCollectionOutput
) {
    trackView(
        homeLoadId = input.homeLoadId,
        elementLoadId = category.elementLoadId,
        event = input.trackingEvents?.viewTrackingEvent,
        type = ICCategoryForwardAnalytics.Type.HubCategory
    )
}

// Click on the module's view-all button.
fun ICCategoryForwardAnalytics.trackViewAllClick(
    input: ICCategoryForwardFormula.Input,
    module: CategoryForwardModuleQuery.CategoryForwardModule,
    collectionHub: ICCategoryForwardCollectionHubRepo.CollectionOutput
) {
    trackClick(
        homeLoadId = input.homeLoadId,
        elementLoadId = collectionHub.viewAllElementLoadId,
        event = input.trackingEvents?.clickTrackingEvent,
        type = ICCategoryForwardAnalytics.Type.ViewAll,
        categoryHubId = module.dataQuery.name
    )
}

// The module itself became viewable; it is reported under its view-all element.
fun ICCategoryForwardAnalytics.trackModuleView(
    input: ICCategoryForwardFormula.Input,
    collectionHub: ICCategoryForwardCollectionHubRepo.CollectionOutput
) {
    trackView(
        homeLoadId = input.homeLoadId,
        elementLoadId = collectionHub.viewAllElementLoadId,
        event = input.trackingEvents?.viewTrackingEvent,
        type = ICCategoryForwardAnalytics.Type.ViewAll
    )
}

// One load event per child collection of the module, ranked by position; nothing is tracked
// until a module output exists or when no rows were rendered.
fun ICCategoryForwardAnalytics.trackLoad(
    input: ICCategoryForwardFormula.Input,
    renderModels: List<Any>,
    modulesOutput: ICCategoryForwardModulesFormula.Output?
) {
    if (modulesOutput == null || renderModels.isEmpty()) return
    val collections = modulesOutput.collectionHub.collections
    collections.forEachIndexed { index, collection ->
        trackLoad(
            homeLoadId = input.homeLoadId,
            elementLoadId = collection.elementLoadId,
            type = ICCategoryForwardAnalytics.Type.HubCategory,
            event = input.trackingEvents?.loadTrackingEvent,
            cardDetails = collection.data.name,
            inSectionRank = index,
            output = modulesOutput.collectionHub,
            sectionCapacity = collections.size
        )
    }
}
