package com.instacart.formula.android

import android.view.View
import com.instacart.formula.Cancelable
import io.reactivex.rxjava3.core.Observable

/**
 * A view made for a feature, with the function that binds render models to it.
 */
class FeatureView<RenderModel : Any>(
  val view: View,
  val bind: (State<RenderModel>) -> Cancelable,
  val lifecycleCallbacks: FragmentLifecycleCallback? = null
) {
  class State<RenderModel : Any>(
    val observable: Observable<RenderModel>,
    val onError: (Throwable) -> Unit
  )
}
