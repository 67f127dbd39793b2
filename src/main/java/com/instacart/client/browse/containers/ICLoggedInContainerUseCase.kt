/*
 * Defines how to get a stream of UCT-wrapped computed containers for a container path, with query
 * params defaulting to ICQueryParams.EMPTY.
 */
package com.instacart.client.browse.containers

import com.instacart.client.api.ICQueryParams
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICComputedContainer
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

interface ICLoggedInContainerUseCase {
    fun state(containerPath: String, queryParams: ICQueryParams = ICQueryParams.EMPTY): Observable<UCT<ICComputedContainer<ICLoggedInAppConfiguration>>>
}
