package com.instacart.library.widgets.recylerview

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapterSpanSizeLookup

/**
 * A grid whose span count and span sizes come from the delegates registered in [adapter].
 */
open class ICGridLayoutManager(
    context: Context,
    adapter: ICSimpleDelegatingAdapter
) : GridLayoutManager(context, adapter.delegateManager.spanCount) {

    init {
        spanSizeLookup = ICSimpleDelegatingAdapterSpanSizeLookup(adapter)
    }
}
