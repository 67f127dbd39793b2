/*
 * Binds the country selection layout to render models. At construction it finds the footer and
 * list views, sets up a recycler adapter with divider, row and space delegates, and wires
 * up-navigation and footer clicks. Each render stores the latest model and passes its content to a
 * renderer built on the navigation layout, which hands rows to the adapter. Click handlers read
 * the stored model when the click happens, so they call the newest callbacks, and clicks before
 * the first render do nothing.
 */
package com.instacart.client.country.select.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.design.delegates.ICDividerRenderModel
import com.instacart.design.delegates.ICRowAdapterDelegate
import com.instacart.design.organisms.FooterButton
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.organisms.createLceRenderer
import com.instacart.design.view.ViewUtils
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

internal class ICSelectCountryScreen(
    override val rootView: View
) : ICViewProvider, RenderView<ICSelectCountryRenderModel> {
    /**
     * A missing footer or list fails construction at once with a NullPointerException naming the
     * resource.
     */
    private val footer = ViewBindings.findChildViewById<FooterButton>(rootView, R.id.footer)
        ?: throw missingView(R.id.footer)

    private val list = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.list)
        ?: throw missingView(R.id.list)

    /**
     * The root view must itself be an ICTopNavigationLayout, or this cast throws
     * ClassCastException.
     */
    private val navigationLayout = rootView as ICTopNavigationLayout

    /**
     * Stays null until the first render, and every later render replaces it.
     */
    private var renderModel: ICSelectCountryRenderModel? = null

    private val adapter = ICSimpleDelegatingAdapter().apply {
        registerDelegate(ICDividerRenderModel.delegate())
        registerDelegate(ICRowAdapterDelegate())
        registerDelegate(ICSpaceAdapterDelegate())
    }

    /**
     * Rows reach the adapter only through this renderer, which render invokes with the model's
     * content.
     */
    private val renderLce = navigationLayout.createLceRenderer(list).build { rows: List<Any> ->
        adapter.applyChanges(rows, false)
    }

    init {
        navigationLayout.setNavigationOnClickListener {
            renderModel?.onUpSelected?.invoke()
        }
        list.layoutManager = ICLinearLayoutManager(rootView.context)
        list.adapter = adapter
        ViewUtils.setOnClick(footer.button) {
            // The safe call skips the click when the current model has no save action.
            renderModel?.onSaveSelectedCountry?.invoke()
        }
    }

    override val render = Renderer<ICSelectCountryRenderModel> { model ->
        renderModel = model
        renderLce.invoke(model.content)
    }

    // Same failure as a generated view binding when a required child view is absent.
    private fun missingView(id: Int): NullPointerException {
        return NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
    }
}
