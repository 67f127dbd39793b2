/*
 * Draws an alcohol agreement render model onto an already-inflated view binding, using its fields
 * as the top bar, footer button, terms text and row list. The constructor connects a vertical
 * RecyclerView to a delegating adapter once. Each render call then pushes the title, footer label,
 * click action, enabled state, rows and terms onto those views.
 */
package com.instacart.client.alcoholagreement

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.views.text.ICNonActionTextView
import com.instacart.client.recipes.ui.databinding.IcRecipesRecipeCardBinding
import com.instacart.design.delegates.ICRowAdapterDelegate
import com.instacart.design.organisms.FooterButton
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer

class ICAlcoholAgreementScreen(binding: IcRecipesRecipeCardBinding) : RenderView<ICAlcoholAgreementRenderModel> {
    /**
     * Each binding field is cast to the view type the screen needs, and a field holding another
     * type throws ClassCastException during construction.
     */
    private val topBar = binding.cookTime as ICTopNavigationLayout
    private val footerView = binding.brandLogo as FooterButton
    private val termsView = binding.recipeName as ICNonActionTextView

    private val adapter: ICSimpleDelegatingAdapter = ICSimpleDelegatingAdapter().apply {
        registerDelegate(ICRowAdapterDelegate())
    }

    init {
        val ctx = binding.root.context

        (binding.image as RecyclerView).also {
            it.layoutManager = LinearLayoutManager(ctx, RecyclerView.VERTICAL, false)
            it.adapter = adapter
        }
    }

    override val render = Renderer<ICAlcoholAgreementRenderModel>({ model ->
        topBar.setTitle(model.title)
        footerView.button.setButtonText(model.footerText)
        // The listener is replaced on every render, so a click calls the callback of the most
        // recent model.
        footerView.button.setOnClickListener {
            model.onFooterClick()
        }
        footerView.isEnabled = model.footerEnabled
        adapter.applyChanges(model.content)
        termsView.setText(model.termsText)
    }, null)
}
