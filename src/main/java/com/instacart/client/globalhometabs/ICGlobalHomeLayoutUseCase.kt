package com.instacart.client.globalhometabs

import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

class ICGlobalHomeLayoutUseCase(
    private val layoutStore: ICGlobalHomeLayoutStore
) {

    /**
     * The home layout, mapped to its tabs and hints, as the layout store receives it.
     */
    fun events(): Observable<UCT<Layout>> = layoutStore.dataRelay.map(ICGlobalHomeLayoutUseCaseEventsMapContentUCT<Any, Any>(this))

    /**
     * Tab and hint data for the home screen, already mapped for display.
     */
    data class Layout(
        val tabList: List<ICGlobalHomeTab>,
        val hints: GlobalHomeLayoutQuery.Hints?,
        val autofocusSearchbarOnOpen: Boolean
    )
}
