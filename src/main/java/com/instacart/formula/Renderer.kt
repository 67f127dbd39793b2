package com.instacart.formula

/**
 * Renders a model, skipping a model equal to the one rendered last.
 */
class Renderer<in RenderModel>(private val render: (RenderModel) -> Unit) : (RenderModel) -> Unit {
  private var areEqual: ((RenderModel, RenderModel) -> Boolean)? = null

  /**
   * [areEqual] decides which models count as equal; null compares with equals.
   */
  constructor(
    render: (RenderModel) -> Unit,
    areEqual: ((RenderModel, RenderModel) -> Boolean)?
  ) : this(render) {
    this.areEqual = areEqual
  }

  private var last: Any? = NONE

  @Suppress("UNCHECKED_CAST")
  override fun invoke(renderModel: RenderModel) {
    val previous = last
    if (previous !== NONE) {
      val same = areEqual?.invoke(previous as RenderModel, renderModel) ?: (previous == renderModel)
      if (same) return
    }
    last = renderModel
    try {
      render(renderModel)
    } catch (error: Throwable) {
      // A failed render is tried again with the next model, even an equal one.
      last = NONE
      throw error
    }
  }

  private object NONE

  companion object {
    fun <RenderModel> create(render: (RenderModel) -> Unit): Renderer<RenderModel> = Renderer(render)
  }
}
