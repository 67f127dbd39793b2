/*
 * Maps each layout event from the store into the use case's Layout. Loading and throwable errors
 * pass through unchanged, and any other event type throws. For content, each raw tab is matched to
 * a tab type and an icon by its icon variant, and tabs with an unknown variant are dropped. Hints
 * are copied across, and the search-bar autofocus flag is read from them.
 */
package com.instacart.client.globalhometabs

import com.instacart.design.icon.Icon
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.Function

class ICGlobalHomeLayoutUseCaseEventsMapContentUCT<T, R>(
    private val useCase: ICGlobalHomeLayoutUseCase
) : Function<UCT<ICGlobalHomeLayout>, UCT<ICGlobalHomeLayoutUseCase.Layout>> {
    override fun apply(event: UCT<ICGlobalHomeLayout>): UCT<ICGlobalHomeLayoutUseCase.Layout> {
        return when (val type = event.asLceType()) {
            is Type.Loading.UnitType -> type
            is Type.Content -> {
                val value = type.value
                // mapNotNull keeps the order of the remaining tabs. For example, variants ["home",
                // "wallet", "order"] give HOME and ORDERS tabs, and the unknown "wallet" is
                // removed.
                val tabs = value.tabLists.mapNotNull { tab ->
                    val tabType = when (tab.iconVariant) {
                        "pickup" -> ICGlobalHomeTab.Type.PICKUP
                        "search" -> ICGlobalHomeTab.Type.SEARCH
                        "promotion" -> ICGlobalHomeTab.Type.DEALS
                        "home" -> ICGlobalHomeTab.Type.HOME
                        "order" -> ICGlobalHomeTab.Type.ORDERS
                        else -> null
                    }
                    if (tabType == null) {
                        null
                    } else {
                        val icon = when (tabType) {
                            ICGlobalHomeTab.Type.HOME -> Icon.HOME
                            ICGlobalHomeTab.Type.PICKUP -> Icon.PICKUP
                            ICGlobalHomeTab.Type.SEARCH -> Icon.SEARCH
                            ICGlobalHomeTab.Type.DEALS -> Icon.PROMOTION
                            ICGlobalHomeTab.Type.ORDERS -> Icon.ORDER
                        }
                        ICGlobalHomeTab(tabType, tab.labelString, icon)
                    }
                }
                val hints = value.hints
                // Autofocus is off when hints are null or the variant is anything other than
                // exactly "true".
                val autofocusSearchbar = hints?.autofocusSearchbarVariant == "true"
                Type.Content(ICGlobalHomeLayoutUseCase.Layout(tabs, hints, autofocusSearchbar))
            }
            is Type.Error.ThrowableType -> type
            else -> throw IllegalStateException("this should not happen: $type")
        }
    }
}
