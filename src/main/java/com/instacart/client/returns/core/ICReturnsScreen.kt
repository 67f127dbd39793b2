/*
 * Renders an ICReturnsRenderModel into the returns screen: a top navigation bar, a recycler list
 * of rows, a footer button and an optional overlay. The render callback is the single entry point;
 * each call updates the toolbar from the title, feeds the loading/error/content state to an LCE
 * renderer, diffs the rows into a delegating adapter and rebinds the footer. The last rendered
 * model is kept so that a change of step can scroll the list back to the top.
 */
package com.instacart.client.returns.core

import android.content.res.Resources
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.accessibility.ICLceAccessibilityMessages
import com.instacart.client.core.modal.ICScreenOverlayRouter
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.builder
import com.instacart.client.core.recycler.delegate.ICTextDelegate
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.logging.ICLog
import com.instacart.client.returns.core.delegates.ICReturnsBarcodeImageDelegate
import com.instacart.client.returns.core.delegates.ICReturnsConfirmationDelegate
import com.instacart.client.returns.core.delegates.ICReturnsDetailsRowDelegate
import com.instacart.client.returns.core.delegates.ICReturnsItemAdapterDelegate
import com.instacart.client.returns.core.delegates.ICReturnsItemReasonAdapterDelegate
import com.instacart.client.returns.core.delegates.ICReturnsLocationDelegate
import com.instacart.client.returns.core.overlay.ICReturnOverlayRenderModel
import com.instacart.client.returns.core.overlay.ICReturnOverlayScreen
import com.instacart.client.returns.databinding.IcReturnsScreenBinding
import com.instacart.client.starmarket.R
import com.instacart.client.ui.lce.ICLoadingAccessibilityMessenger
import com.instacart.design.delegates.DividerViewBuilder
import com.instacart.design.delegates.ICButtonRenderModel
import com.instacart.design.delegates.ICButtonRowViewFactory
import com.instacart.design.delegates.ICDividerRenderModel
import com.instacart.design.delegates.ICRowAdapterDelegate
import com.instacart.design.delegates.ICSectionAdapterDelegate
import com.instacart.design.organisms.FooterButton
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.organisms.createLceRenderer
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

class ICReturnsScreen(
  binding: IcReturnsScreenBinding,
  private val accessibilitySink: ICAccessibilitySink,
  factory: ICReturnsAdapterFactory
) : RenderView<ICReturnsRenderModel> {

  private val topNavigationLayout: ICTopNavigationLayout = binding.icTopNavigationLayout
  private val recycler: RecyclerView = binding.icReturnList
  private val footerButton: FooterButton = binding.footer

  private val layoutManager = ICLinearLayoutManager(topNavigationLayout.context)
  /**
   * Built lazily, so the overlay router is only created on the first render that touches it; 13f
   * times the system display density turns 13 dp into pixels.
   */
  private val returnOverlayRouter by lazy {
    ICScreenOverlayRouter<ICReturnOverlayScreen, ICReturnOverlayRenderModel>(
      binding.rootView,
      R.layout.ic__returns_overlay_screen,
      Resources.getSystem().displayMetrics.density * 13f,
      true
    ) { viewGroup ->
      ICReturnOverlayScreen(viewGroup)
    }
  }

  /**
   * The block given to build moves accessibility focus to the toolbar; its Unit type matches the
   * mapContent { } call in render, which drops the content payload so the LCE renderer only sees
   * the load state.
   */
  private val renderLce = topNavigationLayout.createLceRenderer(recycler).apply {
    axMessenger = ICLoadingAccessibilityMessenger(
      accessibilitySink,
      ICLceAccessibilityMessages.create(topNavigationLayout.context)
    )
  }.build<Unit> {
    accessibilitySink.focus(topNavigationLayout.toolbar)
  }

  private val adapter: ICSimpleDelegatingAdapter = ICSimpleDelegatingAdapter.build(
    ICTextDelegate(),
    ICReturnsItemAdapterDelegate(),
    ICSectionAdapterDelegate(),
    ICReturnsItemReasonAdapterDelegate(),
    ICRowAdapterDelegate(),
    ICReturnsLocationDelegate(),
    ICAdapterDelegate.builder(ICButtonRenderModel::class.java, null).apply {
      differ = ICIdentifiableDiffer
      spanCount = null
      shouldCountForAccessibility = null
    }.build(ICButtonRowViewFactory()),
    ICReturnsBarcodeImageDelegate(),
    ICAdapterDelegate.builder(ICDividerRenderModel::class.java, null).apply {
      differ = ICIdentifiableDiffer
      spanCount = null
      shouldCountForAccessibility = false
    }.build(DividerViewBuilder()),
    ICReturnsConfirmationDelegate(),
    ICReturnsDetailsRowDelegate()
  )

  init {
    // Factory-provided delegates are added to the built-in list before the adapter is attached to
    // the recycler below.
    adapter.registerDelegates(factory.generalAdapterDelegateFactory.createDelegates())
    recycler.apply {
      layoutManager = this@ICReturnsScreen.layoutManager
      adapter = this@ICReturnsScreen.adapter
    }
  }

  /**
   * Last model rendered; it is read only to detect a step change and stays null until the first
   * render.
   */
  private var state: ICReturnsRenderModel? = null
  override val render: Renderer<ICReturnsRenderModel> = Renderer(
    { renderModel: ICReturnsRenderModel ->

      if (ICLog.isDebugLoggingEnabled) {
        ICLog.d("rendering state : $renderModel")
      }
      val oldState = state
      // On the first render oldState is null, so this is true unless currentStep is also null, and
      // the list starts at position 0.
      val stepChanged = oldState?.currentStep != renderModel.currentStep
      if (stepChanged) {
        layoutManager.scrollToPosition(0)
      }

      state = renderModel
      val title = renderModel.title

      // An empty title becomes null, and the same empty check collapses the bar and turns on
      // lift-on-scroll below.
      topNavigationLayout.setTitle(title.ifEmpty { null })

      topNavigationLayout.setCollapsed(renderModel.title.isEmpty())

      topNavigationLayout.setLiftOnScroll(renderModel.title.isEmpty())

      topNavigationLayout.setNavigationIcon(renderModel.navigationIcon)
      renderLce(renderModel.content.mapContent { })
      adapter.applyChanges(renderModel.rows, false)

      footerButton.isVisible = renderModel.footerVisible
      // The footer stays disabled until the content has loaded, even when footerEnabled is true.
      footerButton.isEnabled = renderModel.footerEnabled && renderModel.content.isContent()
      // An empty footerText leaves whatever text the button already shows.
      if (renderModel.footerText.isNotEmpty()) {
        footerButton.button.setButtonText(renderModel.footerText)
      }
      footerButton.button.setLoading(renderModel.sendRequestState.isLoading())
      // The listener is replaced on every render so a click calls the onFooterAction of the latest
      // model, not an earlier one.
      footerButton.button.setOnClickListener { renderModel.onFooterAction() }
      // Passes the model's overlayRenderModel to the router on every render, including when it is
      // null.
      returnOverlayRouter.renderNullable(renderModel.overlayRenderModel)
    },
    null
  )
}
