/*
 * Binds the paid placement layout to render models. Each render stores the model, passes its grid
 * content to a container grid component and passes its loading state to an LCE renderer, which
 * toggles the list's visibility. The grid component is built once with a fixed list of row
 * delegates and a diff manager for ICIdentifiable items, and it is started through the root view's
 * lifecycle. Init also sets up a transparent toolbar with a close icon, moves the toolbar below
 * the status bar and hides the keyboard.
 */
package com.instacart.client.express.placement.paid

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.collection.ArrayMap
import com.instacart.client.core.views.util.getActivity
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.configuration.styles.setUpTransparent
import com.instacart.client.containers.ui.ICContainerGridViewComponent
import com.instacart.client.containers.ui.ICContainerGridViewFactory
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.di.entryPoint
import com.instacart.client.core.recycler.delegate.ICLoadingIndicatorAdapterDelegate
import com.instacart.client.core.recycler.diff.ICTypedDiffManager
import com.instacart.client.core.views.button.ICButtonAdapterDelegate
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.core.views.util.bindToLifecycle
import com.instacart.client.core.views.util.updateMargins
import com.instacart.client.express.placement.paid.delegate.ICExpressPaidPlacementButtonDelegate
import com.instacart.client.express.placement.paid.delegate.ICExpressPaidPlacementButtonNegativeDelegate
import com.instacart.client.express.placement.paid.delegate.ICExpressPaidPlacementDisclaimerDelegate
import com.instacart.client.express.placement.paid.delegate.ICExpressPaidPlacementImageDelegate
import com.instacart.client.express.placement.paid.delegate.ICExpressPaidPlacementPlanDelegate
import com.instacart.client.express.placement.paid.delegate.ICExpressPaidPlacementValuePropositionsDelegate
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICDisplays
import com.instacart.client.ui.delegates.ICErrorViewAdapterDelegate
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.client.ui.text.delegate.ICFormattedTextDelegate
import com.instacart.design.organisms.ICNavigationIcon
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.util.ILKeyboardUtils

class ICExpressPaidPlacementScreen(
  override val rootView: View
) : ICViewProvider, RenderView<ICExpressPaidPlacementRenderModel> {
  /**
   * Kept from the latest render so the close click, wired once in init, calls the current
   * onUpSelected. Clicks before the first render do nothing.
   */
  var renderModel: ICExpressPaidPlacementRenderModel? = null
  private val toolbar: Toolbar = rootView.findViewById(R.id.ic__toolbar)
  val list: RecyclerView = rootView.findViewById(R.id.ic__list)

  /**
   * The visibility callback sets the list to GONE when the renderer asks not to show content, and
   * to VISIBLE otherwise.
   */
  val renderLce = ICLceRenderer.Builder(
      ICLoadingErrorScreen(rootView.toViewParent()),
      { show: Boolean -> list.visibility = if (show) View.VISIBLE else View.GONE }
  ).build<Any>()

  /**
   * Created through the context's entry point on this screen's list. The diff manager maps
   * ICIdentifiable to ICIdentifiableDiffer and passes null as its second argument.
   */
  val gridViewComponent: ICContainerGridViewComponent = rootView.context.entryPoint<ICContainerGridViewFactory>().create(
      list,
      listOf(
          ICLoadingIndicatorAdapterDelegate(),
          ICErrorViewAdapterDelegate(),
          ICFormattedTextDelegate(),
          ICButtonAdapterDelegate(),
          ICExpressPaidPlacementButtonDelegate(),
          ICExpressPaidPlacementButtonNegativeDelegate(),
          ICExpressPaidPlacementValuePropositionsDelegate(),
          ICExpressPaidPlacementImageDelegate(),
          ICExpressPaidPlacementDisclaimerDelegate(),
          ICExpressPaidPlacementPlanDelegate()
      ),
      diffManager = ICTypedDiffManager(
          ArrayMap<Class<*>, ICDiffer<*>>().apply { put(ICIdentifiable::class.java, ICIdentifiableDiffer) }.toList(),
          null
      )
  )

  init {
    // Starting the grid component is tied to the root view's lifecycle, not run directly here.
    rootView.bindToLifecycle(gridViewComponent::start)

    // The close icon calls back through the stored renderModel, so later renders can change the
    // action without setting up the toolbar again.
    toolbar.setUpTransparent(ICNavigationIcon.CLOSE) { renderModel?.onUpSelected?.invoke() }
    val activity = rootView.context.getActivity()
    // The status bar height is converted to Int for the top margin, so the transparent toolbar
    // sits below the status bar.
    toolbar.updateMargins(topMargin = ICDisplays.getStatusBarHeight(activity).toInt())
    ILKeyboardUtils.hideKeyboard(activity)
  }

  override val render: Renderer<ICExpressPaidPlacementRenderModel> = Renderer {
    renderModel = it

    // A null containerRenderModel skips the grid update and leaves the grid as last rendered.
    it.containerRenderModel?.let(gridViewComponent.render)
    // Loading state is applied on every render, even when there is no grid content.
    renderLce(it.loadingState)
  }
}
