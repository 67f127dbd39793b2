/*
 * Exposes the active order store's editable order count as a stream of changes, and asks that
 * store to refresh its cache on demand.
 */
package com.instacart.client.integrations.loggedin

import com.instacart.client.globalhometabs.ICActiveOrderStore
import com.instacart.client.loggedin.ICEditableOrderCountUseCase

import io.reactivex.rxjava3.core.Observable

class ICEditableOrderCountUseCaseImpl(
    val activeOrderStore: ICActiveOrderStore
): ICEditableOrderCountUseCase {
    override fun editableOrderCount(): Observable<Int> {
        return activeOrderStore.events().flatMap {
            // Events with no content or no count are skipped, so subscribers never see null, and
            // repeated counts are dropped.
            when (val content = it.contentOrNull()?.editableOrderCount) {
                null -> Observable.empty()
                else -> Observable.just(content)
            }
        }.distinctUntilChanged()
    }

    override fun triggerRefresh() {
        activeOrderStore.invalidateCacheIfNeeded()
    }
}
