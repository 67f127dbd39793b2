package com.instacart.client.containers.di

import com.instacart.client.containers.ICFetchContainerUseCase
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.core.rx.ICAppSchedulers

/**
 * What [DaggerICContainerDI_Component] builds the container formula factory from.
 */
interface ICContainerDI {
    interface Dependencies {
        fun containerAnalyticsService(): ICContainerAnalyticsService

        fun fetchContainerUseCase(): ICFetchContainerUseCase

        fun appSchedulers(): ICAppSchedulers
    }
}
