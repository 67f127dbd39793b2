/*
 * Fixes a View as the first argument of a bind lambda, so callers pass only the model.
 */
package com.instacart.client.core.recycler

import android.view.View

internal class ViewBindForwarder(
    val lambda: (View, Any?) -> Unit,
    val view: View) : Function1<Any?, Unit> {
    override fun invoke(model: Any?) {
        lambda(view, model)
    }
}
