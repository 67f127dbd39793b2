/*
 * Contract for turning a computed container and its section providers into one stream of flat item
 * lists.
 */
package com.instacart.client.containers

import com.instacart.client.modules.sections.ICModuleSectionProviders
import io.reactivex.rxjava3.core.Observable

interface ICModuleToListUseCase {
    fun toStream(providers: ICModuleSectionProviders, container: ICComputedContainer<*>): Observable<List<Any>>
}
