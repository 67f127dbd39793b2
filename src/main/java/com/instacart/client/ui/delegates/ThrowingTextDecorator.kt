package com.instacart.client.ui.delegates

import android.view.View

/**
 * Fails on every text it is asked to bind.
 */
internal class ThrowingTextDecorator(
    private val builder: ICSimpleTextAdapterDelegate.Builder
) : ((View, ICTextContainer) -> Unit) {
    /**
     * Throws on every call. The builder passed in is not read.
     */
    override fun invoke(view: View, text: ICTextContainer) {
        throw NullPointerException()
    }
}
