package com.instacart.formula.android

import android.view.LayoutInflater
import android.view.ViewGroup
import com.instacart.formula.android.views.DelegateLayoutViewFactory

/**
 * Creates the view of a feature.
 */
interface ViewFactory<RenderModel : Any> {
  fun create(inflater: LayoutInflater, container: ViewGroup?): FeatureView<RenderModel>

  companion object {
    fun <RenderModel : Any> fromLayout(
      layoutId: Int,
      create: ViewInstance.() -> FeatureView<RenderModel>
    ): ViewFactory<RenderModel> = DelegateLayoutViewFactory(layoutId, create)
  }
}
