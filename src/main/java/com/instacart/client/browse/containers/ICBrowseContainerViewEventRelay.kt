/*
 * Turns view events from the browse container screen into Rx streams and callbacks. init creates
 * two relays, gives them to an ICBrowseContainerViewEventRelayInitConsumer that pushes events into
 * them, and wraps the same relays as read-only Observables in a Producer. Exit events skip the
 * streams and go straight to the onExit callback. The consumer reads changeRetailerUseCase back
 * off this object.
 */
package com.instacart.client.browse.containers

import com.instacart.client.api.containers.ICContainer
import com.instacart.client.containers.grid.ICContainerGridSectionFactory
import com.instacart.client.loggedin.ICChangeRetailerUseCase
import com.instacart.client.modules.search.ICNavigateToContainerOfRetailer
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

class ICBrowseContainerViewEventRelay(
    val changeRetailerUseCase: ICChangeRetailerUseCase
) {
    /**
     * Creates a consumer for the view's events and the producer of the streams they turn into;
     * each call gets its own relays.
     */
    fun init(
        onToastMessage: (String) -> Unit,
        onExit: (ICBrowseContainerExitEvent) -> Unit
    ): Pair<Consumer, Producer> {
        // PublishRelay does not replay, so anything accepted before a Producer stream is
        // subscribed is lost to that subscriber.
        val containerReplacedEvents = PublishRelay.create<ICContainerReplacedEvent>()
        val changeRetailerEvents = PublishRelay.create<ICChangeRetailerIntent>()
        val consumer = ICBrowseContainerViewEventRelayInitConsumer(
            containerReplacedEvents,
            changeRetailerEvents,
            this,
            onExit,
            onToastMessage
        )
        // The consumer and the Producer share the same two relay instances; that is how the
        // consumer's events reach the Producer's observers.
        return consumer to Producer(containerReplacedEvents, changeRetailerEvents)
    }

    /**
     * Typed as Observable so holders of the Producer can subscribe but cannot push events.
     */
    class Producer(
        val containerReplacedEvents: Observable<ICContainerReplacedEvent>,
        val changeRetailerEvents: Observable<ICChangeRetailerIntent>
    )

    /**
     * Also serves as the grid section router, so router calls such as onSearchOriginalTermSelected
     * arrive at the same consumer.
     */
    interface Consumer : ICContainerGridSectionFactory.Router {
        fun onContainerReplaced(container: ICContainer)

        fun onExitContainerScreen(state: ICBrowseContainerState)

        fun onOpenContainerOfRetailer(retailer: ICNavigateToContainerOfRetailer)
    }
}
