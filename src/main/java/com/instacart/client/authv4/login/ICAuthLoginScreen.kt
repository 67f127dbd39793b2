/*
 * Draws the login screen model into a top navigation layout that holds a RecyclerView list. Each
 * render sets the title and, when present, the tabs. It then passes the content event to an LCE
 * renderer, whose content callback feeds row models into a delegating adapter. It hides the
 * keyboard when the model's transient id changes. The render lambda reads fields declared below
 * it, so it must not run before construction finishes.
 */
package com.instacart.client.authv4.login

import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.about.databinding.IcAboutScreenBinding
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.phonenumber.ui.ICPhoneNumberInputRenderFactory
import com.instacart.design.delegates.ICButtonRenderModel
import com.instacart.design.delegates.ICInputRenderModel
import com.instacart.design.delegates.ICRowAdapterDelegate
import com.instacart.design.molecules.TabLayout
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.organisms.createLceRenderer
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.util.ILKeyboardUtils
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

internal class ICAuthLoginScreen(
    binding: IcAboutScreenBinding,
    adapterFactory: ICAuthLoginAdapterFactory
) : RenderView<ICAuthLoginRenderModel> {
    private val topBar = binding.root as ICTopNavigationLayout
    private val recyclerView = binding.list

    /**
     * Row models passed to applyChanges are drawn by these delegates, so a new row type needs its
     * delegate added here.
     */
    private val adapter: ICSimpleDelegatingAdapter = ICSimpleDelegatingAdapter.build(
        adapterFactory.wordedSeparatorFactory.createDelegate(),
        adapterFactory.authActionableRowDelegateFactory.createDelegate(),
        adapterFactory.externalButtonFactory.createDelegate(),
        adapterFactory.serviceMessageFactory.createDelegate(),
        ICButtonRenderModel.Delegate(differ = ICIdentifiableDiffer),
        ICInputRenderModel.Delegate(differ = ICIdentifiableDiffer),
        ICSpaceAdapterDelegate(),
        ICRowAdapterDelegate(),
        ICPhoneNumberInputRenderFactory.Delegate(differ = ICIdentifiableDiffer),
        adapterFactory.loadingDelegateFactory.createDelegate()
    )

    override val render = Renderer<ICAuthLoginRenderModel> { model ->
        topBar.setTitle(model.title)
        val tabsRenderModel = model.tabsRenderModel
        // With no tabs model, setTabs is skipped, so tabs set by an earlier render stay shown.
        if (tabsRenderModel != null) {
            val tabLabels = tabsRenderModel.tabs.map { it.tabName }
            val selectedTabIndex = tabsRenderModel.selectedTabIndex
            // The selection callback forwards to the tab callback of the model used in this
            // render.
            topBar.setTabs(
                TabLayout.Model(
                    tabs = tabLabels,
                    selectedIndex = selectedTabIndex,
                    onTabSelected = { index -> tabsRenderModel.onTabSelected(index) }
                )
            )
        }
        renderLce(model.contentEvent)
        // Hide the keyboard whenever the model carries a new transient id
        if (model.hideKeyboardTransientId != hideKeyboardTransientId) {
            ILKeyboardUtils.hideKeyboard(recyclerView)
        }
        // The id is stored after the comparison, so a repeated id does not hide the keyboard
        // again. For example, starting from 0, ids 0, 3, 3, 4 hide it on the 3 and on the 4.
        hideKeyboardTransientId = model.hideKeyboardTransientId
    }

    /**
     * Starts at 0, so a model whose first id is 0 never hides the keyboard.
     */
    private var hideKeyboardTransientId: Int = 0

    /**
     * The lambda only handles content lists; the other states are drawn by the renderer built from
     * topBar.
     */
    private val renderLce = topBar.createLceRenderer(recyclerView).build<List<Any>> { models ->
        adapter.applyChanges(models)
    }

    init {
        // Vertical and not reversed, so rows appear top to bottom in model order.
        recyclerView.layoutManager = ICLinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
    }
}
