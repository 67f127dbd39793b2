package com.instacart.client.containers.grid

import com.instacart.client.api.modules.ICModule
import io.reactivex.rxjava3.core.Observable

/**
 * When a module's async data must be fetched again because something it depends on changed.
 */
interface ICAsyncDependencyService {
    fun moduleRefreshEvents(module: ICModule): Observable<Unit>
}
