package com.instacart.formula.android.compose

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import com.instacart.formula.Cancelable
import com.instacart.formula.android.FeatureView
import com.instacart.formula.android.ViewFactory

/**
 * A view factory whose view is [Content], recomposed with each render model.
 */
abstract class ComposeViewFactory<RenderModel : Any> : ViewFactory<RenderModel> {

  @Composable
  abstract fun Content(model: RenderModel)

  override fun create(inflater: LayoutInflater, container: ViewGroup?): FeatureView<RenderModel> {
    val view = ComposeView(inflater.context)
    val model = mutableStateOf<RenderModel?>(null)
    view.setContent {
      model.value?.let { Content(it) }
    }
    return FeatureView(view, bind = { state ->
      val disposable = state.observable.subscribe({ model.value = it }, state.onError)
      Cancelable { disposable.dispose() }
    })
  }
}
