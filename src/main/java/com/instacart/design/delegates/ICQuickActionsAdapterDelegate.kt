package com.instacart.design.delegates

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.design.molecules.QuickActions

/**
 * The list delegate for a row of quick actions.
 */
object ICQuickActionsAdapterDelegate {
    fun Delegate(): ICItemDelegate<QuickActions<*>> =
        itemDelegate(QuickActions::class.java, QuickActionsDiffer(), create = QuickActionsViewInstanceFactory())
}
