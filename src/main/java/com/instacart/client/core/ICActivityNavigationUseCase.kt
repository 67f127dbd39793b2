/*
 * Reports whether navigation is allowed, based on whether the lifecycle state is RESUMED.
 */
package com.instacart.client.core

import androidx.lifecycle.Lifecycle
import io.reactivex.rxjava3.core.Observable

class ICActivityNavigationUseCase(
    private val lifecycleEvents: Observable<Lifecycle.State>
) {
    fun canNavigateStream(): Observable<Boolean> {
        // Repeated states collapse, so the stream emits only when the answer flips.
        return lifecycleEvents
            .map { it == Lifecycle.State.RESUMED }
            .distinctUntilChanged()
    }
}
