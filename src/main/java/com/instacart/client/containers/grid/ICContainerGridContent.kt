package com.instacart.client.containers.grid

import com.instacart.client.modules.sections.ICStateful
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

/**
 * The rows of a container grid. [keepState] false means the grid returns to the top when these
 * rows replace the previous ones (a new container session); [onScrollEvent] takes the grid's
 * scroll positions; scroll requests come from [scrollTriggerRelay] and [scrollToPositionEvents].
 */
data class ICContainerGridContent(
    val rows: List<Any>,
    val keepState: Boolean = true,
    val scrollTriggerRelay: PublishRelay<ICScrollToPositionTrigger> = PublishRelay.create(),
    val onScrollEvent: (ICGridPosition) -> Unit = {},
    val isFullyLoaded: Boolean = true,
    val analyticsEvents: Map<Any, List<Any>> = emptyMap(),
    val scrollToPositionEvents: Observable<ICScrollToPositionTrigger> = Observable.empty(),
    val stateHoisters: List<ICStateful> = emptyList()
)
