/*
 * Wraps the tab bar model the hub screen renders.
 */
package com.instacart.client.collectionhub.rendermodel

import com.instacart.design.molecules.TabLayout

data class ICCollectionHubTabsRenderModel(
    val tabModel: TabLayout.TabModel<*>
)
