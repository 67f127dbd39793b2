/*
 * Renders a model and supplies its key.
 */
package com.instacart.client.compose

import androidx.compose.runtime.Composable

interface ICItemComposable<Model> {

    @Composable fun Content(model: Model)

    fun isForObject(model: Any): Boolean {
        // The default matches any model; override it to narrow the match.
        return true
    }

    fun key(model: Model): Any
}
