/*
 * Creates one TileHScrollView per row; its bind callback replaces the view's tiles with the
 * model's tiles each time a model is bound.
 */
package com.instacart.client.ui.delegates

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.design.organisms.tiles.TileHScrollView

class ICTileCarouselViewInstanceFactory : (ICViewArguments) -> ICViewInstance<ICTileCarouselRenderModel> {
    override fun invoke(args: ICViewArguments): ICViewInstance<ICTileCarouselRenderModel> {
        // The view is built from the context alone, and no layout params are set here.
        val view = TileHScrollView(args.context)
        return ICViewInstance(
            view = view,
            bind = {
                view.setTiles(it.tiles)
            }
        )
    }
}
