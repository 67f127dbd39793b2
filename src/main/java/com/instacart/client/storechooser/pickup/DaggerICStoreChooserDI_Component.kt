package com.instacart.client.storechooser.pickup

import android.content.Context
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.modules.network.ICModuleDataService
import com.instacart.client.modules.views.ICGeneralRowFactory
import javax.inject.Provider

/**
 * The store chooser's component: builds a new formula from the host's dependencies on each call,
 * with section providers created only when the formula asks for them.
 */
class DaggerICStoreChooserDI_Component private constructor(
    private val dependencies: ICStoreChooserDI.Dependencies
) {

    class Factory {
        fun create(dependencies: ICStoreChooserDI.Dependencies): DaggerICStoreChooserDI_Component =
            DaggerICStoreChooserDI_Component(dependencies)
    }

    private val contextProvider: Provider<Context> =
        `DaggerICStoreChooserDI_Component$com_instacart_client_storechooser_pickup_ICStoreChooserDI_Dependencies_context`(dependencies)
    private val generalRowFactoryProvider: Provider<ICGeneralRowFactory> =
        `DaggerICStoreChooserDI_Component$com_instacart_client_storechooser_pickup_ICStoreChooserDI_Dependencies_generalRowFactory`(dependencies)
    private val containerAnalyticsServiceProvider: Provider<ICContainerAnalyticsService> =
        `DaggerICStoreChooserDI_Component$com_instacart_client_storechooser_pickup_ICStoreChooserDI_Dependencies_containerAnalyticsService`(dependencies)
    private val moduleDataServiceProvider: Provider<ICModuleDataService> =
        `DaggerICStoreChooserDI_Component$com_instacart_client_storechooser_pickup_ICStoreChooserDI_Dependencies_moduleDataService`(dependencies)

    fun storeChooserFormula(): ICStoreChooserFormula {
        val rowFactory = ICStoreChooserRowFactory(
            contextProvider.get(),
            generalRowFactoryProvider.get(),
            Provider { ICDisclaimerSectionProvider(contextProvider.get(), containerAnalyticsServiceProvider.get(), generalRowFactoryProvider.get()) },
            Provider { ICRetailerInfoSectionProvider(contextProvider.get(), containerAnalyticsServiceProvider.get(), generalRowFactoryProvider.get()) },
            ICPickupLocationsPreviewSectionProvider_Factory(
                Provider { ICPickupLocationsPreviewModuleDataService(moduleDataServiceProvider.get()) },
                containerAnalyticsServiceProvider
            )
        )
        return ICStoreChooserFormula(
            rowFactory,
            dependencies.loggedInContainerParameterUseCase(),
            dependencies.containerRxFormula(),
            containerAnalyticsServiceProvider.get(),
            dependencies.performanceAnalyticsService()
        )
    }

    companion object {
        @JvmStatic
        fun factory(): Factory = Factory()
    }
}
