/*
 * Declares what the store chooser pickup feature needs from its host: module data loading, the
 * container formula, row and divider building, a context, logged-in container parameters, and
 * container and performance analytics.
 */
package com.instacart.client.storechooser.pickup

import android.content.Context
import com.instacart.client.analytics.ICPerformanceAnalyticsService
import com.instacart.client.containers.ICContainerRxFormula
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.containers.params.ICLoggedInContainerParameterUseCase
import com.instacart.client.modules.network.ICModuleDataService
import com.instacart.client.modules.views.ICGeneralRowFactory

interface ICStoreChooserDI {
    /**
     * The host component implements each accessor; the feature reads its collaborators only
     * through these methods.
     */
    interface Dependencies {
        fun moduleDataService(): ICModuleDataService
        fun containerRxFormula(): ICContainerRxFormula
        fun generalRowFactory(): ICGeneralRowFactory
        fun context(): Context
        fun loggedInContainerParameterUseCase(): ICLoggedInContainerParameterUseCase
        fun containerAnalyticsService(): ICContainerAnalyticsService
        fun performanceAnalyticsService(): ICPerformanceAnalyticsService
    }
}
