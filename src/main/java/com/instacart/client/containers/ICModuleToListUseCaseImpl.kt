/*
 * Builds one section per module of the container, takes each section's item stream and merges them
 * with RxJava combineLatest. Nothing is emitted until every section has emitted once, and after
 * that any section's new list re-emits the whole joined list in section order.
 */
package com.instacart.client.containers

import com.instacart.client.modules.sections.ICModuleSectionProviders
import com.instacart.client.modules.sections.ICModuleSectionUtils
import io.reactivex.rxjava3.core.Observable

class ICModuleToListUseCaseImpl : ICModuleToListUseCase {

    override fun toStream(providers: ICModuleSectionProviders, container: ICComputedContainer<*>): Observable<List<Any>> {
        val sections = ICModuleSectionUtils
            .createModuleSections(providers, container)
            .map { it.section.items }

        // each section emits a list of items; the latest lists are joined into one
        @Suppress("UNCHECKED_CAST")
        return Observable
            .combineLatest(sections) { sections -> (sections.toList() as List<List<Any>>).flatten() }
    }
}
