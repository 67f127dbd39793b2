/*
 * Shows a toolbar, a list of ordered item rows and an add-items footer for a screen whose state
 * arrives through render as a UCT of ICOrderedItemsFormula.ScreenRenderModel. The LCE renderer
 * switches the content container and footer between loading, error and data states. On data it
 * sets the title, diffs the rows into the adapter with the typed diff manager, configures the
 * footer and moves accessibility focus to the toolbar. The recycler's layout manager and adapter
 * are attached in init.
 */
package com.instacart.client.receipt.orderdelivery.deliveryitems

import com.instacart.client.core.recycler.diff.ICDiffer
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.collection.ArrayMap
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.configuration.styles.setUp
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.diff.ICTypedDiffManager
import com.instacart.client.core.views.util.activity
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.receipt.model.ICOrderedItemRenderModel
import com.instacart.client.starmarket.R
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.design.organisms.FooterButton
import com.instacart.design.view.ViewUtils
import com.instacart.formula.Renderer
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import com.pelvora.lce.UCT

class ICOrderedItemsScreen(override val rootView: View, axSink: ICAccessibilitySink) : ICViewProvider {
    internal val toolbar: Toolbar = rootView.findViewById(R.id.ic__core_toolbar)
    private val recyclerView: RecyclerView = rootView.findViewById(R.id.ic__receipt_view_delivery)
    private val container: LinearLayout = rootView.findViewById(R.id.ic__receipt_container)
    private val footer = rootView.findViewById<FooterButton>(R.id.footer)
    /**
     * The data block reads diffManager and listAdapter, which are declared further down; this
     * works because the block only runs when render is called, and that happens after construction
     * has finished.
     */
    private val renderLce: Renderer<UCT<ICOrderedItemsFormula.ScreenRenderModel>> = ICLceRenderer.Builder(
        ICLoadingErrorScreen(rootView.toViewParent()),
        { showData ->
            container.isVisible  = showData
            footer.isVisible = showData
        }
    ).build { model ->
        toolbar.title = model.title
        diffManager.applyChanges(listAdapter, model.rows)
        // The show-data callback above also sets the footer's visibility, from showData; here it
        // follows the model's own flag.
        footer.isVisible = model.showAddItemsButton
        footer.isEnabled = model.enableAddItemsButton
        ViewUtils.setOnClick(footer.button, model.onAddItemButton)
        // Focus goes back to the toolbar on every data render, not only the first one.
        axSink.focus(toolbar)
    }
    val render = Renderer.create<UCT<ICOrderedItemsFormula.ScreenRenderModel>> { data -> renderLce(data) }
    private val diffManager = run {
        val differs = ArrayMap<Class<*>, ICDiffer<*>>()
        // Rows are matched to differs by their class, and ICOrderedItemRenderModel is the only
        // class registered here.
        differs[ICOrderedItemRenderModel::class.java] = ICOrderedItemRenderModel.Differ()
        ICTypedDiffManager(differs = if (differs.isNotEmpty()) differs.toList() else emptyList())
    }
    private val listAdapter = ICSimpleDelegatingAdapter.build(ICOrderedItemRenderModelAdapterDelegate())

    init {
        toolbar.setUp()
        this.recyclerView.layoutManager = ICLinearLayoutManager(rootView.context)
        this.recyclerView.adapter = listAdapter
    }
}
