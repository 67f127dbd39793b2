/*
 * Shows auth render models in a vertical list whose adapter can draw six row kinds: external,
 * primary large and secondary buttons, two footer styles and plain text.
 */
package com.instacart.client.auth

import androidx.recyclerview.widget.RecyclerView

import com.instacart.client.auth.core.delegate.ICFooterDelegate
import com.instacart.client.auth.core.delegate.ICFullWidthFooterDelegate
import com.instacart.client.auth.core.layouts.ICLayout
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.primitive.delegate.ICExternalButtonDelegate
import com.instacart.client.primitive.delegate.ICPrimaryLargeButtonDelegate
import com.instacart.client.primitive.delegate.ICSecondaryButtonDelegate
import com.instacart.client.primitive.delegate.ICTextDelegate
import com.instacart.client.views.ICCoreFooterRowConstraintLayout
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

internal class ICAuthBottomFixedLayout(
    private val rootView: ICCoreFooterRowConstraintLayout,
    private val list: RecyclerView
) : ICLayout<ICAuthRenderModel>() {

    /**
     * Declared above `init` on purpose: Kotlin runs initializers and `init` blocks in textual
     * order, so the adapter is fully built when it is attached to the list; declared below, it
     * would still be null there.
     */
    override val adapter = ICSimpleDelegatingAdapter().also { adapter ->
        adapter.registerDelegates(listOf(
            ICExternalButtonDelegate(),
            ICFooterDelegate(),
            ICFullWidthFooterDelegate(),
            ICPrimaryLargeButtonDelegate(),
            ICSecondaryButtonDelegate(),
            ICTextDelegate()
        ))
    }

    init {
        val context = list.context

        list.layoutManager = ICLinearLayoutManager(context)
        list.adapter = adapter
    }

}
