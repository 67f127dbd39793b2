/*
 * Acts as the render target for the trial placement. onFinishInflate builds the screen once its
 * children exist, and each render stores the model before passing its data LCE to the screen.
 */
package com.instacart.client.express.placement.trial

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer

class ICExpressTrialPlacementView(
  context: Context,
  attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0),
  RenderView<ICExpressTrialPlacementFormula.RenderModel> {

  lateinit var screen: ICExpressTrialPlacementScreen

  override fun onFinishInflate() {
    super.onFinishInflate()
    // In edit mode the screen is never created, so render must not run there.
    if (isInEditMode) return
    screen = ICExpressTrialPlacementScreen(this)
  }

  override val render = Renderer<ICExpressTrialPlacementFormula.RenderModel> {
    screen.apply {
      renderModel = it
      renderLce(it.dataLce)
    }
  }
}
