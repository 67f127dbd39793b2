package com.instacart.formula.android

import com.instacart.formula.RenderView
import com.instacart.formula.Renderer

/**
 * What a [FragmentContract] builds for its view: the render view and optional lifecycle callbacks.
 */
class FragmentComponent<in RenderModel>(
  val renderView: RenderView<RenderModel>,
  val lifecycleCallbacks: FragmentLifecycleCallback? = null,
  val onBackPressed: BackCallback? = null
) {
  companion object {
    fun <RenderModel> create(
      renderView: RenderView<RenderModel>,
      lifecycleCallbacks: FragmentLifecycleCallback? = null
    ): FragmentComponent<RenderModel> = FragmentComponent(renderView, lifecycleCallbacks)

    /**
     * A component whose view renders nothing.
     */
    fun <RenderModel> noOp(): FragmentComponent<RenderModel> = FragmentComponent(
      object : RenderView<RenderModel> {
        override val render: Renderer<RenderModel> = Renderer {}
      }
    )
  }
}
