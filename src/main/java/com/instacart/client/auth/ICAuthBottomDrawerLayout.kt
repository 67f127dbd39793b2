/*
 * Shows auth render models in a vertical list whose adapter can draw bottom-drawer rows and
 * primary large buttons.
 */
package com.instacart.client.auth

import androidx.recyclerview.widget.RecyclerView

import com.instacart.client.auth.core.delegate.ICBottomDrawerDelegate
import com.instacart.client.auth.core.layouts.ICLayout
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.primitive.delegate.ICPrimaryLargeButtonDelegate
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

internal class ICAuthBottomDrawerLayout(
    private val list: RecyclerView
) : ICLayout<ICAuthRenderModel>() {

    /**
     * Built in a property initializer, which runs before `init`, so the list below receives an
     * adapter that already holds both row delegates.
     */
    override val adapter = ICSimpleDelegatingAdapter().also { adapter ->
        adapter.registerDelegates(listOf(
            ICBottomDrawerDelegate(),
            ICPrimaryLargeButtonDelegate()
        ))
    }

    init {
        val context = list.context

        list.layoutManager = ICLinearLayoutManager(context)
        list.adapter = adapter
    }
}
