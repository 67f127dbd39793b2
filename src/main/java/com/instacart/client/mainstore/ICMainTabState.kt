/*
 * Holds the main tab screen's immutable state: the initial and selected tab with its position, the
 * buffered screen-action stream, optional bootstrap data, badged tabs, per-tab tooltips and
 * optional page state.
 */
package com.instacart.client.mainstore

import com.instacart.client.api.user.ICTooltipData
import com.instacart.client.mainstore.animation.ICMainTabScreenAction
import com.instacart.formula.events.ICBufferedEventStream

data class ICMainTabState(
    val initialTabType: ICMainStoreTab.Type,
    val eventStream: ICBufferedEventStream<ICMainTabScreenAction>,
    val bootstrapData: ICMainStoreBootstrapData?,
    val badgedTabs: Set<ICMainStoreTab.Type>,
    val tooltips: Map<ICMainStoreTab.Type, ICTooltipData>,
    val selectedTab: ICMainStoreTab.Type,
    val selectedTabPosition: Int,
    val selectedFeature: ICTabPageFeature?,
    val tabPageState: ICTabKeyState?
)
