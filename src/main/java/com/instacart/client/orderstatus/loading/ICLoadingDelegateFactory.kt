package com.instacart.client.orderstatus.loading

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder

/**
 * The loading skeleton row of the order status list.
 */
fun ICLoadingDelegate.LoadingDelegate(): ICItemDelegate<ICLoadingDelegate.Loading> {
    val builder = ICAdapterDelegate.builder(ICLoadingDelegate.Loading::class.java)
    builder.differ = LoadingDelegateDiffer()
    return builder.build(LoadingDelegateViewFactory())
}
