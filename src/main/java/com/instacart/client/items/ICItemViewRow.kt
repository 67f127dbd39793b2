package com.instacart.client.items

import com.instacart.client.browse.items.ICItemViewRenderModel
import io.reactivex.rxjava3.core.Observable

/**
 * One item row of a list: the item views subscribe to its state stream while attached and render
 * each model it emits.
 */
data class ICItemViewRow(
    val stateObservableProvider: StateObservableProvider,
) {
    fun interface StateObservableProvider {
        fun create(): Observable<ICItemViewRenderModel>
    }
}
