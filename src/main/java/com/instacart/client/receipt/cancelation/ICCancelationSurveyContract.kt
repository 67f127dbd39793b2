package com.instacart.client.receipt.cancelation

import android.view.View
import android.view.ViewGroup
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.starmarket.R
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.formula.android.BackCallback
import com.instacart.formula.android.FragmentComponent
import com.instacart.formula.android.FragmentContract
import kotlinx.parcelize.Parcelize

/**
 * The cancelation survey of the order [orderUuid].
 */
@Parcelize
data class ICCancelationSurveyContract(
    val orderUuid: String,
    override val tag: String = "cancelation survey",
    override val layoutId: Int = R.layout.ic__cancelation_survey_screen
) : FragmentContract<ICCancelationSurveyRenderModel>() {

    override fun createComponent(view: View): FragmentComponent<ICCancelationSurveyRenderModel> {
        val rootView = view as ViewGroup
        val accessibilitySink = ICAndroidDi.getDependency(rootView.context, ICAccessibilityController::class).toSink(tag)
        val screen = ICCancelationSurveyScreen(rootView, accessibilitySink)
        // The last rendered model's back callback closes an open comment form first.
        var lastModel: ICCancelationSurveyRenderModel? = null
        val renderView = object : RenderView<ICCancelationSurveyRenderModel> {
            override val render = Renderer<ICCancelationSurveyRenderModel> { model ->
                lastModel = model
                screen.render(model)
            }
        }
        return FragmentComponent(
            renderView = renderView,
            onBackPressed = BackCallback { lastModel?.backCallback?.onBackPressed() ?: false }
        )
    }
}
