package com.instacart.client.intro

import java.util.Objects

/**
 * Row callback for the screen, taking a list of rows.
 */
private class ICExpressToolkitIntroScreenRenderLce1(
    private val screen: ICExpressToolkitIntroScreen
) : Function1<List<Any>, Unit> {
    override fun invoke(rows: List<Any>) {
        // The adapter this delegates to is never available, so this always throws.
        Objects.requireNonNull<Any>(null)
    }
}
