/*
 * Reduces an image carousel visibility event to its isVisible flag as an RxJava Function.
 */
package com.instacart.client.recipes.repo

import com.instacart.client.modules.items.details.ICItemDetailImageCarousel.VisibilityEvent
import io.reactivex.rxjava3.functions.Function

private object ICItemDetailVisibilityMapper : Function<VisibilityEvent, Boolean> {
    override fun apply(event: VisibilityEvent) = event.isVisible
}
