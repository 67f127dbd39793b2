/*
 * Holds one item view with its bind callback and optional recycle and transient-state hooks.
 */
package com.instacart.client.adapterdelegates

import android.view.View

class ICViewInstance<ModelT>(
    val view: View,
    val onRemoveTransientState: (() -> Unit)? = null,
    val onViewRecycled: (() -> Unit)? = null,
    val bind: (ModelT) -> Unit
)
