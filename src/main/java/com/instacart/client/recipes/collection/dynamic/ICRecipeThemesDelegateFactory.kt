/*
 * Builds a recycler adapter delegate that draws an ICRecipeThemesRenderModel as a Compose column
 * of tile rows. The model's theme collections are cut into rows of spanCount each. Each collection
 * becomes a tile spec through asTile. Each row goes to DynamicTileRow with the same spanCount, so
 * a short last row keeps its tiles as wide as those in full rows.
 */
package com.instacart.client.recipes.collection.dynamic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Alignment
import com.instacart.client.compose.delegates.ICComposeDelegateFactory
import com.instacart.client.compose.images.ICNetworkImageFactory
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer

class ICRecipeThemesDelegateFactory(
    private val composeDelegateFactory: ICComposeDelegateFactory,
    private val imageFactory: ICNetworkImageFactory,
) {

    /**
     * spanCount must be positive, because chunked throws on zero or less; each row holds at most
     * spanCount tiles.
     */
    fun createAdapter(spanCount: Int): ICAdapterDelegate<*, ICRecipeThemesRenderModel> {
        // areContentsTheSame compares the models, so a changed model with the same id is redrawn
        // only through the payload, which is the new model itself.
        return composeDelegateFactory.fromComposable(
            modelType = ICRecipeThemesRenderModel::class.java,
            differ = ICDiffer<ICRecipeThemesRenderModel>(
                areItemsTheSame = { old, new -> old.id == new.id },
                areContentsTheSame = { old, new -> old == new },
                getChangePayload = { _, new -> new },
            ),
        ) { renderModel ->
            Column (
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Example: five themes with spanCount 2 give chunks of 2, 2 and 1, so the last row
                // gets one tile and one spacer; an empty themes list draws no rows.
                renderModel.themes.chunked(spanCount).forEach { chunk ->
                    DynamicTileRow(
                        *chunk.map { collection ->
                            collection.asTile(imageFactory, renderModel.onCollectionSelected)
                        }.toTypedArray(),
                        spanCount = spanCount,
                    )
                }
            }
        }
    }
}
