package com.instacart.formula.android

import android.view.View
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.formula.android.views.FeatureViewBindFunction

/**
 * A created view, from which a [FeatureView] is made.
 */
abstract class ViewInstance {
  abstract val view: View

  fun <RenderModel : Any> featureView(
    renderView: RenderView<RenderModel>,
    lifecycleCallbacks: FragmentLifecycleCallback? = null
  ): FeatureView<RenderModel> = featureView(renderView.render, lifecycleCallbacks)

  fun <RenderModel : Any> featureView(
    render: Renderer<RenderModel>,
    lifecycleCallbacks: FragmentLifecycleCallback? = null
  ): FeatureView<RenderModel> = FeatureView(view, FeatureViewBindFunction(render), lifecycleCallbacks)
}
