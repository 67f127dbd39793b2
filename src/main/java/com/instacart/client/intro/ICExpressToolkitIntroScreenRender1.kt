package com.instacart.client.intro

import java.util.Objects

/**
 * Render callback tied to one screen, taking the whole model.
 */
private class ICExpressToolkitIntroScreenRender1(
    private val screen: ICExpressToolkitIntroScreen
) : Function1<ICExpressToolkitIntroRenderModel, Unit> {
    override fun invoke(model: ICExpressToolkitIntroRenderModel) {
        // The renderer this delegates to is never available, so this always throws.
        Objects.requireNonNull<Any>(null)
    }
}
