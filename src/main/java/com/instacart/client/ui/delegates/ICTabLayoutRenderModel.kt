/*
 * Row data for the tab-layout delegate: its id plus the TabLayout.Model passed to the view on each
 * bind.
 */
package com.instacart.client.ui.delegates

import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.models.ICIdentifiable
import com.instacart.design.molecules.TabLayout

data class ICTabLayoutRenderModel(
    override val id: String,
    val tabsModel: TabLayout.Model,
) : ICIdentifiable, ICUsesCustomPayload
