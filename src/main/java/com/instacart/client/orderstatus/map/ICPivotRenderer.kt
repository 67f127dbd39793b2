/*
 * Wraps a render function and calls it only when the model differs from the last one rendered.
 */
package com.instacart.client.orderstatus.map

class ICPivotRenderer<RenderModel: Any, Pivot>(val renderFunction: (RenderModel, Pivot) -> Unit) : (RenderModel, Pivot) -> Unit {
  var last: RenderModel? = null

  override fun invoke(renderModel: RenderModel, pivot: Pivot) {
    // Uses equals and ignores the pivot, so an equal model with a new pivot is not rendered.
    if (last != renderModel) {
      last = renderModel
      renderFunction.invoke(renderModel, pivot)
    }
  }
}
