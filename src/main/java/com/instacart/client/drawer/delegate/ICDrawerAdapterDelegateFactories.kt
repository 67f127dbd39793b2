package com.instacart.client.drawer.delegate

import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.drawer.model.ICExpressMenuItem
import com.instacart.client.drawer.model.ICMenuHeading
import com.instacart.client.drawer.model.ICNavigationDrawerHeaderModel
import com.instacart.design.row.Row

/*
 * The delegates of the drawer's rows, each binding one row model with its view factory.
 */

internal class ICMenuHeadingAdapterDelegateFactory {
    fun createDelegate() = ICAdapterDelegate.builder(ICMenuHeading::class.java).build(ICMenuHeadingViewFactory())
}

internal class ICExpressHeaderAdapterDelegateFactory {
    fun createDelegate() =
        ICAdapterDelegate.builder(ICNavigationDrawerHeaderModel.ExpressHeaderModel::class.java).build(ICExpressHeaderViewFactory())
}

internal class ICDrawerHeaderAdapterDelegateFactory {
    fun createDelegate() =
        ICAdapterDelegate.builder(ICNavigationDrawerHeaderModel.SimpleHeaderModel::class.java).build(ICDrawerHeaderViewFactory())
}

internal class ICDrawerRowAdapterDelegateFactory {
    fun createDelegate() = ICAdapterDelegate.builder(Row::class.java).build(RowBindingFactory())
}

internal class ICDrawerExpressMenuItemDelegateFactory {
    fun createDelegate() = ICAdapterDelegate.builder(ICExpressMenuItem::class.java).build(ICDrawerExpressMenuItemViewFactory())
}
