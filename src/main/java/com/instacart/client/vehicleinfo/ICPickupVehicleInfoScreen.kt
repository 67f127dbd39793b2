package com.instacart.client.vehicleinfo

import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.configuration.styles.setUp
import com.instacart.client.containers.ui.ICContainerGridViewFactory
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.di.entryPoint
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICTextDelegate
import com.instacart.client.core.recycler.delegate.ICTextInputDelegate
import com.instacart.client.core.recycler.diff.ICTypedDiffManager
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.client.vehicleinfo.delegate.ICPickupVehicleInfoColorChooserDelegate
import com.instacart.client.vehicleinfo.delegate.ICPickupVehicleInfoVehicleTypeDelegate
import com.instacart.design.organisms.ICNavigationIcon
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.util.ILDisplayUtils
import com.pelvora.lce.UCT

class ICPickupVehicleInfoScreen(
    override val rootView: View,
) : ICViewProvider, RenderView<ICPickupVehicleInfoRenderModel> {

    private val toolbar = rootView.findViewById<Toolbar>(R.id.ic__toolbar)
    private val list = rootView.findViewById<RecyclerView>(R.id.ic__list)
    private val footer = rootView.findViewById<View>(R.id.ic__footer)
    private val primaryButton = rootView.findViewById<Button>(R.id.ic__primary_button)

    private val renderLce = ICLceRenderer
        .Builder(ICLoadingErrorScreen(rootView.toViewParent())) { visible ->
            list.isVisible = visible
        }
        .build<Any>()

    private val listRenderer = rootView.context
        .entryPoint<ICContainerGridViewFactory>()
        .create(
            recyclerView = list,
            delegates = listOf(
                ICPickupVehicleInfoVehicleTypeDelegate(rootView.context),
                ICPickupVehicleInfoColorChooserDelegate(rootView.context),
                ICTextDelegate(),
                ICTextInputDelegate(),
                ICSpaceAdapterDelegate(),
            ),
            diffManager = ICTypedDiffManager(ICTypedDiffManager.differsOf(ICIdentifiable::class.java to ICIdentifiableDiffer)),
        )

    @Suppress("UNCHECKED_CAST")
    override val render = Renderer<ICPickupVehicleInfoRenderModel> { model ->
        renderLce.invoke(model.contentLce as UCT<Any>)
        model.containerRenderModel?.let { listRenderer.render(it) }

        footer.isVisible = model.isPrimaryButtonContainerVisible
        val button = model.primaryButtonState
        primaryButton.isVisible = button != null
        if (button != null) {
            primaryButton.text = button.label
            primaryButton.isEnabled = button.isEnabled
            primaryButton.setOnClickListener { button.onClick() }
        }
    }

    init {
        toolbar.setUp(ICNavigationIcon.CLOSE)
        list.setPadding(CONTAINER_PADDING, list.paddingTop, CONTAINER_PADDING, list.paddingBottom)
        rootView.bindToLifecycle(listRenderer::start)
    }

    companion object {
        /** Horizontal padding of the form, in pixels; the chooser rows size their items by it. */
        val CONTAINER_PADDING: Int = ILDisplayUtils.dpToPx(16)
    }
}
