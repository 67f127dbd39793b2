package com.instacart.client.containers

import com.instacart.client.api.modules.ICModule
import com.instacart.client.browse.containers.ICModuleViewEventTracker
import com.instacart.client.containers.events.ICModuleFocused
import com.instacart.client.containers.grid.ICGridPosition
import com.instacart.client.containers.grid.ICModuleSectionPositions
import com.instacart.client.containers.grid.ICModuleSectionPrefetchHelper
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.modules.sections.ICModuleSectionBinding
import com.instacart.formula.rxjava3.RxStream
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

/**
 * Turns a grid's scroll positions into module view events, prefetches of the sections coming
 * into view and the focused (most visible) module.
 */
class ICContainerScrollStream(
    private val schedulers: ICAppSchedulers,
    private val prefetchHelper: ICModuleSectionPrefetchHelper,
    private val moduleViewEventTracker: ICModuleViewEventTracker
) {
    private class Scroll(
        val sections: List<ICModuleSectionBinding>,
        val positions: ICModuleSectionPositions,
        val gridPosition: ICGridPosition
    ) : ICModuleViewEventTracker.ModuleViewEvent {
        val visibleSections: List<Pair<IntRange, ICModuleSectionBinding>> = positions.sectionsInOrder.filter { (range, _) ->
            !range.isEmpty() && range.first <= gridPosition.lastVisiblePosition && range.last >= gridPosition.firstVisiblePosition
        }

        override fun visibleModules(): List<ICComputedModule<ICModule.Data>> = visibleSections.map { it.second.module }
    }

    private val scrolls = PublishRelay.create<Scroll>()

    fun onGridPosition(sections: List<ICModuleSectionBinding>, positions: ICModuleSectionPositions, gridPosition: ICGridPosition) {
        val scroll = Scroll(sections, positions, gridPosition)
        moduleViewEventTracker.onEvent(scroll)
        scrolls.accept(scroll)
    }

    fun events(
        analyticsStrategy: ICContainerAnalyticsStrategy,
        prefetchStrategy: ICContainerPrefetchStrategy
    ): RxStream<ICModuleFocused> {
        return RxStream.fromObservable(key = analyticsStrategy to prefetchStrategy) {
            val prefetched = mutableSetOf<Any>()
            val focus = scrolls
                .doOnNext { scroll ->
                    val container = scroll.sections.firstOrNull()?.module?.parent ?: return@doOnNext
                    val ahead = prefetchStrategy.prefetchAtTopCount(container)
                    scroll.positions.sectionsInOrder
                        .filter { (range, binding) -> binding.key !in prefetched && range.first <= scroll.gridPosition.lastVisiblePosition + ahead }
                        .forEach { section -> if (prefetchHelper.prefetchSection(section)) prefetched += section.second.key }
                }
                .map { scroll ->
                    scroll.visibleSections
                        .maxByOrNull { section ->
                            scroll.positions.calculateItemsVisible(section, scroll.gridPosition.firstVisiblePosition, scroll.gridPosition.lastVisiblePosition)
                        }
                        ?.second?.module?.id ?: ""
                }
                .filter { it.isNotEmpty() }
                .distinctUntilChanged()
                .map { ICModuleFocused(it) }
            Observable.merge(focus, moduleViewEventTracker.events(analyticsStrategy).flatMap { Observable.empty<ICModuleFocused>() })
                .observeOn(schedulers.main)
        }
    }
}
