package com.instacart.formula.android

import android.view.LayoutInflater
import android.view.ViewGroup
import com.instacart.formula.android.views.InflatedViewInstance

/**
 * A view factory that inflates [layoutId] and builds the feature view on it.
 */
abstract class LayoutViewFactory<RenderModel : Any>(private val layoutId: Int) : ViewFactory<RenderModel> {

  abstract fun ViewInstance.create(): FeatureView<RenderModel>

  final override fun create(inflater: LayoutInflater, container: ViewGroup?): FeatureView<RenderModel> {
    return InflatedViewInstance(inflater.inflate(layoutId, container, false)).create()
  }
}
