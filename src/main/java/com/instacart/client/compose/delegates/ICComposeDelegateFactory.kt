package com.instacart.client.compose.delegates

import androidx.compose.runtime.Composable
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer

/**
 * Adapts a composable into a recycler adapter delegate.
 */
abstract class ICComposeDelegateFactory {

    abstract fun <ModelT> fromComposable(
        modelClass: Class<ModelT>,
        differ: ICDiffer<in ModelT>,
        hasStableIds: Boolean?,
        viewType: Int?,
        isModelOf: (Any) -> Boolean,
        composeContent: @Composable (model: ModelT) -> Unit
    ): ICAdapterDelegate<*, ModelT>
}
