package com.instacart.client.browse.containers

import com.instacart.client.api.containers.ICContainer
import com.instacart.client.containers.grid.ICContainerGridSectionFactory
import com.instacart.client.loggedin.ICChangeRetailerUseCase
import com.instacart.client.modules.search.ICNavigateToContainerOfRetailer
import io.reactivex.rxjava3.core.Observable

/**
 * Holds the retailer-change use case so consumers can reach it through this relay.
 */
class ICBrowseContainerViewEventRelay(
    val changeRetailerUseCase: ICChangeRetailerUseCase
) {
    class Producer(
        val containerReplacedEvents: Observable<ICContainerReplacedEvent>,
        val changeRetailerEvents: Observable<ICChangeRetailerIntent>
    )

    /**
     * Also handles grid-section routing, because it extends ICContainerGridSectionFactory.Router.
     */
    interface Consumer : ICContainerGridSectionFactory.Router {
        fun onContainerReplaced(container: ICContainer)

        fun onExitContainerScreen(state: ICBrowseContainerState)

        fun onOpenContainerOfRetailer(retailer: ICNavigateToContainerOfRetailer)
    }
}
