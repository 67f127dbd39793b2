package com.instacart.client.globalhometabs

class ICGlobalHomeLayoutUseCase(
    private val layoutStore: ICGlobalHomeLayoutStore
) {

    /**
     * Tab and hint data for the home screen, already mapped for display.
     */
    data class Layout(
        val tabList: List<ICGlobalHomeTab>,
        val hints: GlobalHomeLayoutQuery.Hints?,
        val autofocusSearchbarOnOpen: Boolean
    )
}
