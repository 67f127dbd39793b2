/*
 * Android view layer for delivery details. It finds the RecyclerView inside the top navigation
 * root and wires it to a delegating adapter. It then renders each model by passing its row state,
 * converted with asUCT, to an LCE renderer that applies loaded rows to the adapter.
 */
package com.instacart.client.orderstatus.deliverydetails

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.logging.ICLog
import com.instacart.client.orderstatus.deliverydetails.instructions.ICDeliveryInstructionsDelegate
import com.instacart.client.orderstatus.disclaimer.ICDisclaimerDelegate
import com.instacart.client.starmarket.R
import com.instacart.design.delegates.ICButtonRenderModel
import com.instacart.design.delegates.ICDividerRenderModel
import com.instacart.design.delegates.ICRowAdapterDelegate
import com.instacart.design.delegates.ICSectionAdapterDelegate
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.organisms.createLceRenderer
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCT

class ICDeliveryDetailsScreen(
    override val rootView: ViewGroup,
    accessibilities: ICAccessibilitySink
) : ICViewProvider, RenderView<ICDeliveryDetailsRenderModel> {

    private val adapter: ICSimpleDelegatingAdapter

    private val renderLce: Renderer<UCT<List<Any>>>

    override val render: Renderer<ICDeliveryDetailsRenderModel>

    init {
        // Views are bound the same way a generated view binding does it.
        val root = rootView as ICTopNavigationLayout
        // A missing list view fails fast with the view's resource name in the message rather than
        // a bare null.
        val list = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.list)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.list)
            )

        // Each row type in the list needs a registered delegate; the generator's instructions
        // model and button models are handled by the instructions and button delegates registered
        // here.
        adapter = ICSimpleDelegatingAdapter().apply {
            registerDelegate(ICRowAdapterDelegate())
            registerDelegate(ICSectionAdapterDelegate())
            registerDelegate(ICDividerRenderModel.delegate())
            registerDelegate(ICSpaceAdapterDelegate())
            registerDelegate(ICButtonRenderModel.Delegate())
            registerDelegate(ICDisclaimerDelegate.disclaimerDelegate())
            registerDelegate(ICDeliveryInstructionsDelegate.deliveryInstructionsDelegate())
        }

        // Loaded rows go to the adapter through applyChanges; loading and error display is left to
        // the renderer built on the root.
        renderLce = root
            .createLceRenderer(list)
            .build { rows ->
                adapter.applyChanges(rows)
            }

        list.layoutManager = ICLinearLayoutManager(rootView.context)
        list.adapter = adapter

        // The debug check keeps the model string from being built when debug logging is off.
        render = Renderer<ICDeliveryDetailsRenderModel> { model ->
            if (ICLog.isDebugLoggingEnabled) {
                ICLog.d("rendering : $model")
            }
            renderLce(model.rowsLce.asUCT())
        }
    }
}
