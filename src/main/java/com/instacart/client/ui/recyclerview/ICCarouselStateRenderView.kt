/*
 * Takes each new carousel render model and applies it to a view.
 */
package com.instacart.client.ui.recyclerview

interface ICCarouselStateRenderView {
    fun render(state: ICCarouselStateRenderModel)
}
