/*
 * An image-load callback that wraps the success flag in ICCollectionImageLoaded and forwards it to
 * the input's onImageLoaded.
 */
package com.instacart.client.collections

private class ICItemCardGeneratorImageLoadedCallback(
    val input: ICCollectionItemsFormula.Input
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        input.onImageLoaded(ICCollectionImageLoaded(success))
    }
}
