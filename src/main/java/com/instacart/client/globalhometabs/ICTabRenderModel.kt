/*
 * Bundles one home tab's label, icon, optional badge, selection flag and no-argument callback for
 * display.
 */
package com.instacart.client.globalhometabs

import com.instacart.design.icon.IconResource

data class ICTabRenderModel(
    val type: ICGlobalHomeTab.Type,
    val name: String,
    val contentDescription: String? = null,
    val icon: IconResource,
    val badge: Badge? = null,
    val isSelected: Boolean,
    val onSelected: () -> Unit,
) {
    sealed class Badge {
        object Dot : Badge()

        /**
         * The count is stored as given; nothing here limits its range.
         */
        data class Count(val count: Int) : Badge()
    }
}
