/*
 * Renders the Default stepper model into two label buttons and a page indicator, whose views
 * bindView resolves by id.
 */
package com.instacart.client.ordersuccess

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import com.instacart.client.core.bindView
import com.instacart.client.core.views.util.ICTextViews
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.starmarket.R
import com.rd.PageIndicatorView

class ICOrderSuccessStepperView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val leftText: Button by bindView(R.id.ic__order_success_stepper_left_text)
    private val rightText: Button by bindView(R.id.ic__order_success_stepper_right_text)
    private val pageIndicator: PageIndicatorView by bindView(R.id.ic__order_success_stepper_page_indicator)

    /**
     * showOrHide sets each button's visibility from its label text, and each click handler may be
     * null. Only the Default model can be bound here, so an Ids model must be rendered some other
     * way.
     */
    fun bind(model: ICOrderSuccessStepperRenderModel.Default) {
        ICTextViews.showOrHide(leftText, model.leftText)
        ICTextViews.showOrHide(rightText, model.rightText)
        leftText.setOnClickListener(model.onLeftClick)
        rightText.setOnClickListener(model.onRightClick)
        // The count is set before the selection so that stepIndex points at one of the dots just
        // created; for example, stepCount 3 with stepIndex 2 selects the last dot.
        pageIndicator.count = model.stepCount
        pageIndicator.setSelected(model.stepIndex)
    }
}
