package com.instacart.formula

/**
 * Something that shows render models.
 */
interface RenderView<in RenderModel> {
  val render: Renderer<RenderModel>
}
