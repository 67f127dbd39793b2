/*
 * Builds list adapter delegates that draw each model of a given type with a Compose function
 * hosted in a ComposeView. fromComposable passes the differ, span count and accessibility flag to
 * the delegate builder. It then supplies a view factory: binding sets themed content for the item,
 * and recycling tears the composition down.
 */
package com.instacart.client.compose.delegates

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.compose.ICScaffoldComposable
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.core.recycler.diff.ICDiffer

class ICComposeDelegateFactoryImpl(
    private val scaffoldComposable: ICScaffoldComposable,
) : ICComposeDelegateFactory() {

    override fun <ModelT> fromComposable(
        modelType: Class<ModelT>,
        differ: ICDiffer<ModelT>?,
        shouldCountForAccessibility: Boolean?,
        spanCount: Int?,
        itemViewTypeOverride: (ModelT.() -> Boolean)?,
        content: @Composable (model: ModelT) -> Unit,
    ): ICAdapterDelegate<*, ModelT> {
        return ICAdapterDelegate.builder(modelType, null).apply {
            this.differ = differ
            this.spanCount = spanCount
            this.shouldCountForAccessibility = shouldCountForAccessibility
        }.build {
            val view = ComposeView(it.context).apply {
                // Disposal is tied to destruction of the view tree's lifecycle owner, so views
                // that are never recycled still release their composition.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            }
            ICViewInstance(
                view = view,
                onViewRecycled = {
                    view.disposeComposition()
                },
                bind = { item ->
                    view.setContent {
                        scaffoldComposable.Theme {
                            content(item)
                        }
                    }
                }
            )
        }
    }
}
