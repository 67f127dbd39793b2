/*
 * Binds the order-issues layout and draws each ICOrderIssuesRenderModel into it. Rows from the
 * content state go through a delegating adapter into the RecyclerView, while an LCE renderer
 * handles the loading and error states over the same list. Each render also shows or hides the
 * footer button and adjusts the list's bottom padding to match. It then sets the title and
 * navigation icon, hides the keyboard on request, and moves accessibility focus to the top bar
 * while loading.
 */
package com.instacart.client.orderissues

import android.view.View
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.accessibility.ICLceAccessibilityMessages
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.orderissues.databinding.IcOrderissuesScreenBinding
import com.instacart.client.orderissues.itemselection.ICOrderIssuesItemSelectionItemRenderModel
import com.instacart.client.orderissues.itemselection.ICOrderIssuesItemSelectionItemViewFactory
import com.instacart.client.orderissues.requestconfirmation.ICOrderIssuesCustomerRequestConfirmationStepRenderModel
import com.instacart.client.orderissues.requestconfirmation.ICOrderIssuesCustomerRequestConfirmationStepViewFactory
import com.instacart.client.orderissues.topics.ICOrderIssuesOrderPreviewRenderModel
import com.instacart.client.orderissues.topics.OrderPreviewViewFactory
import com.instacart.client.starmarket.R
import com.instacart.client.ui.lce.ICLoadingAccessibilityMessenger
import com.instacart.design.delegates.ICButtonRenderModel
import com.instacart.design.delegates.ICDividerRenderModel
import com.instacart.design.delegates.ICInputRenderModel
import com.instacart.design.delegates.ICRowAdapterDelegate
import com.instacart.design.delegates.ICSectionAdapterDelegate
import com.instacart.design.delegates.itemDelegate
import com.instacart.design.extensions.applyRenderModel
import com.instacart.design.organisms.ICNavigationIcon
import com.instacart.design.organisms.Toast
import com.instacart.design.organisms.createLceRenderer
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.util.ILKeyboardUtils
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

class ICOrderIssuesScreen(
    override val rootView: View,
    private val accessibilitySink: ICAccessibilitySink,
) : ICViewProvider, RenderView<ICOrderIssuesRenderModel> {
    private val binding: IcOrderissuesScreenBinding = IcOrderissuesScreenBinding.bind(rootView)

    /**
     * Bottom padding given to the list while the footer button is visible, so the last rows can
     * scroll clear of it.
     */
    private val listBottomMargin: Int = rootView.context.resources.getDimensionPixelSize(R.dimen.ds_footer_height)

    /**
     * Rows are routed to these delegates by their model class, so a new row type shown on this
     * screen needs a matching delegate here.
     */
    private val adapter = ICSimpleDelegatingAdapter.build(
        itemDelegate(ICOrderIssuesOrderPreviewRenderModel::class.java, create = OrderPreviewViewFactory()),
        ICButtonRenderModel.Delegate(),
        ICDividerRenderModel.Delegate(),
        ICSectionAdapterDelegate(),
        ICRowAdapterDelegate(),
        ICInputRenderModel.Delegate(),
        itemDelegate(ICOrderIssuesItemSelectionItemRenderModel::class.java, create = ICOrderIssuesItemSelectionItemViewFactory()),
        itemDelegate(ICOrderIssuesCustomerRequestConfirmationStepRenderModel::class.java, create = ICOrderIssuesCustomerRequestConfirmationStepViewFactory()),
    )

    /**
     * Null rows are filtered out before reaching the adapter.
     */
    private val renderLce = binding.rootView.createLceRenderer(binding.list)
        .apply {
            // Loading and error states are also announced through the accessibility sink.
            axMessenger = ICLoadingAccessibilityMessenger(
                accessibilitySink,
                ICLceAccessibilityMessages.create(binding.root.context),
            )
        }
        .build<List<Any?>> { rows -> adapter.applyChanges(rows.filterNotNull()) }

    /**
     * Any non-null value hides the keyboard; null leaves it as it is.
     */
    private val keyboardRenderer = Renderer<Int?> { tick ->
        tick?.let { ILKeyboardUtils.hideKeyboard(binding.root) }
    }

    /**
     * Only a true value moves focus; false does nothing, so focus is never taken away.
     */
    private val accessibilityRenderer = Renderer<Boolean> { focused ->
        if (focused) {
            accessibilitySink.focus(binding.icOrderissuesScreenRoot.topBar)
        }
    }

    override val render = Renderer<ICOrderIssuesRenderModel> { renderModel ->
        val contentRenderModel = renderModel.contentRenderModel
        renderLce(contentRenderModel.content)
        // When the content is not loaded, contentOrNull is null and orEmpty turns it into an empty
        // list, so rows from an earlier state are cleared.
        adapter.applyChanges(contentRenderModel.content.contentOrNull().orEmpty().filterNotNull())

        binding.icOrderissuesScreenRoot.setTitle(renderModel.title)

        // The button shows only if one is given and the content is not an error. For example, a
        // button given with error content falls through to the run block, which hides the footer
        // and sets the padding to zero.
        contentRenderModel.bottomButton
            ?.takeIf { !contentRenderModel.content.isError() }
            ?.let { model ->
                binding.footerButton.button.applyRenderModel(model)
                binding.footerButton.isVisible = true
                binding.list.updatePadding(
                    bottom = listBottomMargin
                )
            }
            ?: kotlin.run {
                binding.footerButton.isVisible = false
                binding.list.updatePadding(
                    bottom = 0
                )
            }

        // A close icon when the model asks for it, otherwise a back arrow.
        binding.icOrderissuesScreenRoot.setNavigationIcon(
            if (renderModel.showCloseButton)
                ICNavigationIcon.CLOSE
            else
                ICNavigationIcon.BACK
        )

        keyboardRenderer(renderModel.closeKeyboard)
        // Passes true on every render while the content is loading.
        accessibilityRenderer(contentRenderModel.content.isLoading())
    }

    init {
        binding.list.apply {
            // Vertical and not reversed, so rows appear top to bottom in list order.
            layoutManager = ICLinearLayoutManager(rootView.context, RecyclerView.VERTICAL, false)
            adapter = this@ICOrderIssuesScreen.adapter
        }
        // Anchoring toasts to the footer button keeps them from covering it.
        Toast.configure(binding.rootView) {
            setBottomAnchorView(binding.footerButton)
        }
        // Made focusable so the accessibility renderer can move focus onto the top bar.
        binding.icOrderissuesScreenRoot.topBar.isFocusable = true
    }
}
