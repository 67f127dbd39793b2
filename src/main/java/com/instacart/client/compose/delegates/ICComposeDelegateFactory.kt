/*
 * Declares how a composable content function for one model class becomes a recycler adapter
 * delegate. The differ, accessibility, span and view-type override arguments are optional and
 * default to null.
 */
package com.instacart.client.compose.delegates

import androidx.compose.runtime.Composable
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer

abstract class ICComposeDelegateFactory {

    abstract fun <ModelT> fromComposable(
        modelType: Class<ModelT>,
        differ: ICDiffer<ModelT>? = null,
        shouldCountForAccessibility: Boolean? = null,
        spanCount: Int? = null,
        itemViewTypeOverride: (ModelT.() -> Boolean)? = null,
        content: @Composable (model: ModelT) -> Unit
    ): ICAdapterDelegate<*, ModelT>
}
