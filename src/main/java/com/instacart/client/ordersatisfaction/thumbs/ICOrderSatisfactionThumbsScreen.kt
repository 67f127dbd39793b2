/*
 * Hosts the thumbs feature inside a top navigation layout and passes the model's loading, content
 * or error state to a shared LCE renderer. When content arrives, the renderer's lambda hands the
 * SatisfactionModel to an ICOrderSatisfactionThumbsRenderer built on the feature's root view. On
 * the first content render only, accessibility focus moves into the feature.
 */
package com.instacart.client.ordersatisfaction.thumbs

import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.express.databinding.IcExpressScreenBinding
import com.instacart.client.logging.ICLog
import com.instacart.client.ordersatisfaction.thumbs.ICOrderSatisfactionThumbsRenderModel.SatisfactionModel
import com.instacart.client.recipes.recipedetails.impl.databinding.IcRecipeDetailsFooterBinding
import com.instacart.design.organisms.TopNavigationLayout
import com.instacart.design.organisms.createLceRenderer
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.pelvora.lce.asUCT

internal class ICOrderSatisfactionThumbsScreen(
    val binding: IcRecipeDetailsFooterBinding
) : ICViewProvider, RenderView<ICOrderSatisfactionThumbsRenderModel> {

    override val rootView: TopNavigationLayout = binding.navigationRoot

    // The thumbs feature binding the view factory built on the thumbs container.
    private val featureBinding = binding.retailerSpinner as IcExpressScreenBinding
    /**
     * Created once, and shares the feature root with the LCE renderer below, so content renders
     * update the same views.
     */
    private val thumbRenderer = ICOrderSatisfactionThumbsRenderer(featureBinding.root)

    /**
     * Cleared after the first content render, so later re-renders do not move accessibility focus
     * again.
     */
    private var firstLoad = true
    private val axSink = ICAccessibilitySink(
        ICAndroidDi.getDependency(rootView.context, ICAccessibilityController::class),
        "ICOrderSatisfactionThumbsScreen"
    )
    /**
     * The lambda runs only for content. Loading and error states are drawn by the LCE renderer
     * around the feature root.
     */
    private val renderLce = rootView.createLceRenderer(featureBinding.root)
        .build<SatisfactionModel> { model ->
            if (ICLog.isDebugLoggingEnabled) {
                ICLog.d("lce renderer $model")
            }
            thumbRenderer.render(model)
            if (firstLoad) {
                firstLoad = false
                // Focus moves after the content has been rendered, so the focused view already
                // shows the new model's data.
                axSink.focus(featureBinding.trialPlacementView as android.view.View)
            }
        }

    override val render = Renderer<ICOrderSatisfactionThumbsRenderModel> { value ->
        if (ICLog.isDebugLoggingEnabled) {
            ICLog.d("rendering $value")
        }
        // Only the lce part of the model is used. It is converted and passed to renderLce, which
        // then calls the lambda above for content.
        renderLce(value.lce.asUCT())
    }
}
