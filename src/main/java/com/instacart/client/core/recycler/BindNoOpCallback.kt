/*
 * A shared bind callback that does nothing with the binding or the model.
 */
package com.instacart.client.core.recycler

import androidx.viewbinding.ViewBinding

internal object BindNoOpCallback : Function2<ViewBinding, Any?, Unit> {
    override fun invoke(binding: ViewBinding, model: Any?) { }
}
