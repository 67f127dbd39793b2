/*
 * Builds the configurable-item screen's formula from the main component's dependencies and exposes
 * its state as an Observable for one contract key. The formula gets a row factory whose grid
 * formula has its own validator and merger, while the formula itself receives a separate validator
 * and merger. The key supplies the container path and tracking values, and the main router
 * supplies action routing and the close callback.
 */
package com.instacart.client.main.integrations

import com.instacart.client.core.func.into
import com.instacart.client.main.di.ICMainComponent
import com.instacart.client.orderahead.configurableitem.ICConfigurableItemContract
import com.instacart.client.orderahead.configurableitem.ICConfigurableItemFormula
import com.instacart.client.orderahead.configurableitem.ICConfigurableItemMerger
import com.instacart.client.orderahead.configurableitem.ICConfigurableItemValidator
import com.instacart.client.orderahead.sectionprovider.ICConfigurableItemModuleGridFormula
import com.instacart.client.orderahead.sectionprovider.ICConfigurableItemRowFactory
import com.instacart.formula.android.Integration
import com.instacart.formula.rxjava3.toObservable
import io.reactivex.rxjava3.core.Observable

/**
 * The key type is the contract, so each screen instance is built from its own contract values; the
 * emitted state is typed only as Any.
 */
class ICConfigurableItemIntegration : Integration<ICMainComponent, ICConfigurableItemContract, Any>() {

    /**
     * Every call constructs new formula, factory, validator and merger objects, so separate keys
     * do not share these instances.
     */
    override fun create(dependencies: ICMainComponent, key: ICConfigurableItemContract): Observable<out Any> {
        // The resource locator is requested from the component once for each merger and once for
        // the formula; the Input is fixed at creation, so different key values need a new create
        // call.
        return ICConfigurableItemFormula(
            resourceLocator = dependencies.resourceLocator(),
            containerFormula = dependencies.loggedInContainerFormula(),
            host = dependencies.itemQuantityHost(),
            rowFactory = ICConfigurableItemRowFactory(
                configurableItemModule = ICConfigurableItemModuleGridFormula(
                    applicationContext = dependencies.context(),
                    configurableItemValidator = ICConfigurableItemValidator(),
                    configurableItemMerger = ICConfigurableItemMerger(
                        validator = ICConfigurableItemValidator(),
                        resourceLocator = dependencies.resourceLocator()
                    )
                )
            ),
            configurableItemValidator = ICConfigurableItemValidator(),
            configurableItemMerger = ICConfigurableItemMerger(
                validator = ICConfigurableItemValidator(),
                resourceLocator = dependencies.resourceLocator(),
            ),
            productAttributeModuleFormulaFactory = dependencies.productAttributeModuleFormulaFactory(),
            idsFeatureFlagCache = dependencies.itemDetailIdsFeatureFlagCache()
        )
            .toObservable(
                ICConfigurableItemFormula.Input(
                    containerPath = key.path,
                    trackingSourceType = key.trackingSourceType,
                    trackingSourceValue = key.trackingSourceValue,
                    trackingCollectionHubCategory = key.trackingCollectionHubCategory,
                    trackingCollectionHubLoadId = key.trackingCollectionHubLoadId,
                    actionRouter = dependencies.mainRouter().actionRouter,
                    // Closes this screen once the item was added
                    onCloseOrderAhead = key.into(dependencies.mainRouter()::close)
                )
            )
    }
}
