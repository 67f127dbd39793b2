/*
 * Renders the bottom stepper for order rating: next and back buttons, plus a page indicator for
 * the current step. The whole view is hidden when the model is null.
 */
package com.instacart.client.rate.order.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.instacart.client.core.bindView
import com.instacart.client.rate.order.ICOrderRatingStepperRenderModel
import com.instacart.client.starmarket.R
import com.instacart.client.ui.typedbutton.ICTypedButtonContainer
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.snacks.utils.SnacksUtils
import com.rd.PageIndicatorView

class ICOrderRatingStepperView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0),
    RenderView<ICOrderRatingStepperRenderModel?> {
    private val nextButton: ICTypedButtonContainer by bindView(R.id.ic__rating_stepper_next)
    private val previousButton: ICTypedButtonContainer by bindView(R.id.ic__rating_stepper_back)
    private val pageIndicator: PageIndicatorView by bindView(R.id.ic__rating_page_indicator)

    override fun onFinishInflate() {
        super.onFinishInflate()

        val snacksStyle = SnacksUtils.getStyle(context)

        // The selected colour is set once after inflation from the theme's brand colour; render
        // only changes the count and selection.
        pageIndicator.selectedColor = snacksStyle.brandColor
    }

    override val render = Renderer<ICOrderRatingStepperRenderModel?> { model ->
        visibility = if (model != null) View.VISIBLE else View.GONE

        if (model == null) return@Renderer

        // Each button draws its own action from the model on every render.
        nextButton.render(model.nextAction)
        previousButton.render(model.previousAction)

        // The count is set before the selection, so the step index is applied against the new
        // number of steps.
        pageIndicator.count = model.stepCount
        pageIndicator.selection = model.stepIndex
    }
}
