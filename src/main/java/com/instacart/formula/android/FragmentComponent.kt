package com.instacart.formula.android

import com.instacart.formula.RenderView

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
  }
}
