/*
 * Renders the replacements satisfaction state into a collapsed top navigation layout that holds a
 * list and a footer button. The LCE renderer receives each content event. When content arrives, it
 * pushes the items into the delegating adapter and sets the footer's label, click action and
 * style. Every render then sets the footer's loading state and clickability from that same event.
 */
package com.instacart.client.ordersatisfaction.replacements

import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.debuginfo.databinding.IcDebuginfoScreenBinding
import com.instacart.design.organisms.FooterButton
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.organisms.ICNavigationIcon
import com.instacart.design.organisms.createLceRenderer
import com.instacart.design.view.ViewUtils
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

class ICReplacementsSatisfactionScreen(
    private val binding: IcDebuginfoScreenBinding,
    factory: ICReplacementsSatisfactionAdapterFactory
): RenderView<ICReplacementsSatisfactionRenderModel> {

    /**
     * This is declared before renderLce and the init block, so the adapter already exists when
     * init attaches it to the list.
     */
    private val adapter: ICSimpleDelegatingAdapter = factory.build()
    private val renderLce = (binding.root as ICTopNavigationLayout).createLceRenderer(binding.debuginfoScreenList as RecyclerView)
        .build<ICReplacementsSatisfactionRenderModel.Replacements> { replacements ->
            adapter.applyChanges(replacements.items)

            (binding.copy as FooterButton).button.apply {
                setButtonText(replacements.footer.label)
                ViewUtils.setOnClick(this, replacements.footer.onClick)
                setStyle(replacements.footer.style)
            }
        }

    init {
        (binding.root as ICTopNavigationLayout).apply {
            setCollapsed(true)
            setLiftOnScroll(true)
            setNavigationIcon(ICNavigationIcon.CLOSE)
        }
        (binding.debuginfoScreenList as RecyclerView).apply {
           layoutManager = ICLinearLayoutManager(binding.root.context)
            adapter = this@ICReplacementsSatisfactionScreen.adapter
        }
    }

    /**
     * Loading and clickability are set on every render, while the label and handler change only on
     * content. So in any other state the button keeps its last label but cannot be clicked.
     */
    override val render: Renderer<ICReplacementsSatisfactionRenderModel> = Renderer { model ->
        renderLce.invoke(model.contentEvent)
        (binding.copy as FooterButton).button.apply {
            setLoading(model.contentEvent.isLoading())
            isClickable = model.contentEvent.isContent()
        }
    }
}
