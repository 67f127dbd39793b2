/*
 * A RecyclerView that passes carousel render models to its attached controller; setRenderModel
 * does nothing while the controller is null.
 */
package com.instacart.client.containeritem.carousel

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.containeritem.modules.items.carousel.ICItemCarouselRenderModel

class ICItemCarouselRecyclerView(
  context: Context,
  attrs: AttributeSet?
) : RecyclerView(context, attrs) {
  internal var controller: ICItemCarouselViewController? = null

  fun setRenderModel(renderModel: ICItemCarouselRenderModel) {
    controller?.run {
      // Stores the start time under the model's key before the relay emits the model, so the time
      // exists before rendering starts.
      performanceTracking.startTimeMap[renderModel.key] = performanceTracking.elapsedTimeProvider()
      modelRelay.accept(renderModel)
    }
  }
}
