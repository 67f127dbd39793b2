/*
 * Binds the onboarding pickup layout to render models: a recycler list of graphic and text rows
 * above a footer of pickup buttons. Construction finds both views, builds a loading/error renderer
 * that shows or hides them together, and creates a grid component over the list. The component's
 * start is handed to bindToLifecycle on the root view. Each render forwards the optional container
 * model to the grid and pushes the footer buttons and click handler to the button view.
 */
package com.instacart.client.onboarding.pickup

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.di.entryPoint
import com.instacart.client.containers.ui.ICContainerGridViewComponent
import com.instacart.client.containers.ui.ICContainerGridViewFactory
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.recycler.diff.ICTypedDiffManager
import com.instacart.client.core.views.util.bindToLifecycle
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.pickup.view.ICPickupButtonContainerView
import com.instacart.client.primitive.delegate.ICGraphicDelegate
import com.instacart.client.primitive.delegate.ICTextDelegate
import com.instacart.client.starmarket.R
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer

class ICOnboardingPickupScreen(
    final override val rootView: View
) : ICViewProvider, RenderView<ICOnboardingPickupFormula.RenderModel> {

    /**
     * findViewById throws if the layout lacks this id, since the non-null type is enforced at
     * assignment.
     */
    val list: RecyclerView = rootView.findViewById(R.id.ic__list)
    val pickupButtons: ICPickupButtonContainerView = rootView.findViewById(R.id.ic__buttons)
    val gridViewComponent: ICContainerGridViewComponent

    init {
        // The callback shows both content views only when told content is visible; GONE rather
        // than INVISIBLE means hidden views take no layout space.
        val renderer = ICLceRenderer.Builder(ICLoadingErrorScreen(rootView.toViewParent())) { visible ->
            list.visibility = if (visible) View.VISIBLE else View.GONE
            pickupButtons.visibility = if (visible) View.VISIBLE else View.GONE
        }.build<Any>()
        // ICIdentifiable items are diffed with ICIdentifiableDiffer
        // gridViewComponent is a val assigned here, so it must be set before render can run.
        gridViewComponent = rootView.context.entryPoint<ICContainerGridViewFactory>().create(
            recyclerView = list,
            delegates = listOf(
                ICGraphicDelegate(),
                ICTextDelegate()
            ),
            diffManager = ICTypedDiffManager(ICTypedDiffManager.differsOf(ICIdentifiable::class.java to ICIdentifiableDiffer)),
            lceRenderer = renderer
        )
        // Starting is deferred to the lifecycle binding rather than run at construction.
        rootView.bindToLifecycle { gridViewComponent.start() }
    }

    override val render = Renderer<ICOnboardingPickupFormula.RenderModel> { renderModel ->
        renderModel.containerRenderModel?.let { gridViewComponent.render(it) }
        // The handler is reassigned on every render, so the latest model's callback replaces any
        // earlier one.
        pickupButtons.onClick = renderModel.onFooterButtonClick
        // When footerButtons is null, null is passed to the button view's render.
        pickupButtons.render(renderModel.footerButtons?.let { footerButtons ->
            ICPickupButtonContainerView.RenderModel(footerButtons.buttons)
        })
    }
}
