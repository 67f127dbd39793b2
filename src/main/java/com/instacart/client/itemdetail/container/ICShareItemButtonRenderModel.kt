/*
 * Holds the click callback for the share-item button render model.
 */
package com.instacart.client.itemdetail.container

class ICShareItemButtonRenderModel(
    val onClick: () -> Unit
)
