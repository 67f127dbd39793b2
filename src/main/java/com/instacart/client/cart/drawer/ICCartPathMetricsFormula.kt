/*
 * Drives one path metrics object for the cart drawer from two image-load streams. initialState
 * creates the metrics, sets the cart surface and container endpoint, and marks the view appeared.
 * evaluate then listens to the carousel relay's events and to the input's cart item load stream.
 * Carousel events always report an item image load, while cart item loads are reported once per
 * URL using the firedUrls set kept in state. The input's enabled flag is copied onto the metrics
 * before each report, so a change applies from the next event.
 */
package com.instacart.client.cart.drawer

import com.instacart.client.analytics.path.ICPathEndpoint
import com.instacart.client.analytics.path.ICPathMetrics
import com.instacart.client.analytics.path.ICPathSurface
import com.instacart.client.core.views.util.CoilItemImage
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import io.reactivex.rxjava3.core.Observable

/**
 * Tracks cart item image and path load metrics through [ICPathMetrics].
 */
class ICCartPathMetricsFormula constructor(
    val pathMetricsFactory: ICPathMetrics.Factory,
    val carouselLatencyEventRelay: ICCartItemCarouselLatencyEventProducer
): Formula<ICCartPathMetricsFormula.Input, ICCartPathMetricsFormula.State, Unit>() {

    data class Input(
        val containerPath: String,
        val enabled: Boolean,
        val cartItemsLatencyEventStream: Observable<CoilItemImage.V3ImageLoad>
    )

    data class State(
        val pathMetrics: ICPathMetrics,
        val firedUrls: Set<String> = emptySet()
    )

    override fun initialState(input: Input): State {
        val metrics = pathMetricsFactory.create()
        metrics.surface = ICPathSurface.CART
        metrics.endpoint = ICPathEndpoint.V3Container(input.containerPath)
        // Called here so the appeared event is dispatched before any loaded event.
        metrics.onViewAppeared()
        return State(
            pathMetrics = metrics
        )
    }

    override fun Snapshot<Input, State>.evaluate(): Evaluation<Unit> {
        return Evaluation(
            output = Unit,
            updates = context.updates {
                val carouselLoads = RxStream.fromObservable { carouselLatencyEventRelay.imageLoadEvents() }
                onEvent(carouselLoads) { scrolled: Boolean ->
                    // Reports the carousel's image load as an item image load of the cart.
                    transition {
                        // Set just before reporting so the current input, not the value at
                        // creation, decides whether this event counts.
                        state.pathMetrics.isEnabled = input.enabled
                        state.pathMetrics.onItemImageLoaded(scrolled)
                    }
                }
                val cartItemLoads = RxStream.fromObservable {
                    input.cartItemsLatencyEventStream.map { it as CoilItemImage.V3ImageLoad }
                }
                onEvent(cartItemLoads) { event: CoilItemImage.V3ImageLoad ->
                    if (!state.firedUrls.contains(event.url)) {
                        val url = event.url
                        val firedUrls = state.firedUrls + url
                        val pathMetrics = state.pathMetrics

                        // The new state keeps the same metrics object and adds the URL, which is
                        // what makes later events for this URL skip tracking.
                        transition(
                            State(
                                pathMetrics = pathMetrics,
                                firedUrls = firedUrls
                            )
                        ) {
                            state.pathMetrics.isEnabled = input.enabled
                            // The endpoint is rebuilt from the current containerPath, so it
                            // follows input changes made after initialState.
                            state.pathMetrics.trackShopItemImage(
                                ICPathEndpoint.V3Container(input.containerPath),
                                event.scrolled,
                            )
                        }
                    } else {
                        none()
                    }
                }
            }
        )
    }
}
