package com.instacart.client.datadependencies

import com.instacart.client.api.containers.ICDataDependency
import com.instacart.client.core.time.Milliseconds
import io.reactivex.rxjava3.core.Observable

/**
 * Exposes data dependency changes as Rx streams and accepts new dependency lists.
 */
interface ICDataDependenciesUseCase {
    /**
     * returns a stream of the time data dependencies were updated.
     */
    fun getDataDependenciesTimeStampStream(): Observable<Milliseconds>

    /**
     * Returns a stream of dependency update events
     */
    fun getDataDependenciesStream(): Observable<ICDataDependenciesEvent>

    /**
     * Updates the dependencies
     */
    fun updateDependencies(dependencies: List<ICDataDependency>)
}
