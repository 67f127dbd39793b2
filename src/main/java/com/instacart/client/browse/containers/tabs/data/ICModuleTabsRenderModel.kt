/*
 * Carries the tab links, the selected tab's id and a callback that takes a tab click.
 */
package com.instacart.client.browse.containers.tabs.data

import com.instacart.client.api.modules.nav.ICModuleTabLink
import com.instacart.client.browse.containers.tabs.view.ICModuleTabClick

data class ICModuleTabsRenderModel(
    val tabs: List<ICModuleTabLink>,
    val selectedTabId: String,
    val onTabSelected: (ICModuleTabClick) -> Unit
)
