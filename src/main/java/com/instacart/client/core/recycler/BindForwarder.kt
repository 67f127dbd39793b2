/*
 * Fixes a ViewBinding as the first argument of a bind lambda, so callers pass only the model.
 */
package com.instacart.client.core.recycler

import androidx.viewbinding.ViewBinding

internal class BindForwarder(
    private val lambda: (ViewBinding, Any?) -> Unit,
    private val binding: ViewBinding
) : Function1<Any?, Unit> {
    override fun invoke(model: Any?) {
        lambda(binding, model)
    }
}
