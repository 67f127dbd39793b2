/*
 * Binds a feature view's state stream to a renderer. Each emitted render model is rendered, render
 * exceptions go to the state's error callback, and cancelling disposes the subscription.
 */
package com.instacart.formula.android.views

import com.instacart.formula.Cancelable
import com.instacart.formula.Renderer
import com.instacart.formula.android.FeatureView
import io.reactivex.rxjava3.functions.Consumer

class FeatureViewBindFunction<RenderModel: Any>(
    val render: Renderer<RenderModel>
) : (FeatureView.State<RenderModel>) -> Cancelable {

    override fun invoke(state: FeatureView.State<RenderModel>): Cancelable {
        val disposable = state.observable.subscribe(Consumer { renderModel ->
            try {
                render.invoke(renderModel)
            } catch (error: Exception) {
                state.onError(error)
            }
        })
        return Cancelable {
            disposable.dispose()
        }
    }
}
