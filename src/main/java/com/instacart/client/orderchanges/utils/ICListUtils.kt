/*
 * Decides where vertical gaps go between order changes modules: a transparent spacer follows a
 * module only when no module of a header type (chat prompt, changes header or status banner) comes
 * later in its parent's module list.
 */
package com.instacart.client.orderchanges.utils

import com.instacart.client.api.modules.ICModules
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension

object ICListUtils {
    @JvmField
    val headerTypes = listOf(
        ICModules.TYPE_ORDER_STATUS_CHAT.type,
        ICModules.TYPE_ORDER_CHANGES_HEADER.type,
        ICModules.TYPE_ORDER_CHANGES_STATUS_BANNER.type
    )

    // Adds a spacer after the current module unless a header module follows it.
    fun addSpaceIfNecessary(current: ICComputedModule<*>, list: MutableList<Any>) {
        val currentModules = current.parent.currentModules
        val currentIndex = currentModules.indexOf(current)
        // Scans every later module, not just the next one, and matches if any of its types is a
        // header type; if current is missing, indexOf gives -1, drop(0) keeps the whole list and
        // every module is checked.
        val shouldAdd = currentModules
                .asSequence()
                .drop(currentIndex + 1)
                .map { it.module.types }
                .none { it.any { headerTypes.contains(it) } }
        if (shouldAdd) {
            // The id embeds the module id so each spacer stays distinct; 23 is the height in dp.
            list.add(spaceRenderModel("space after headers ${current.id}", 23))
        }
    }

    fun spaceRenderModel(id: String, height: Int): ICSpaceAdapterDelegate.RenderModel {
        // Zero-width transparent spacer, so only its height takes up room.
        return ICSpaceAdapterDelegate.RenderModel(id, Dimension.Dp(0), Dimension.Dp(height), R.color.ic__transparent)
    }
}
