/*
 * Android view for the wind down screen: it finds the container recycler in the root view, builds
 * a container grid component with its row delegates and a loading and error renderer, starts that
 * component with the view's lifecycle, and forwards each render model's grid model to it.
 */
package com.instacart.client.winddown

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.instacart.client.containers.grid.ICContainerGridContent
import com.instacart.client.containers.ui.ICContainerGridViewFactory
import com.instacart.client.containers.ui.ICGeneralAdapterDelegateFactory
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.views.util.bindToLifecycle
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.accessibility.ICLceAccessibilityMessages
import com.instacart.client.core.views.button.ICButtonAdapterDelegate
import com.instacart.client.core.views.button.ICFlatButtonAdapterDelegate
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.storechooser.ICRetailerCarouselRenderModel
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingAccessibilityMessenger
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.client.winddown.delegate.ICCenteredLogoHeaderDelegate
import com.instacart.client.winddown.delegate.ICDepartmentRowAdapterDelegate
import com.instacart.client.winddown.delegate.ICImageAdapterDelegate
import com.instacart.client.winddown.delegate.ICImageListAdapterDelegate
import com.instacart.client.winddown.delegate.ICSimpleTextAdapterDelegate
import com.instacart.client.winddown.delegate.ICTriangleOutlineDelegate
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer

/**
 * The sink is used only while building the loading messenger, so it is not kept as a field.
 */
class ICWindDownScreen(
    override val rootView: View,
    sink: ICAccessibilitySink
) : ICViewProvider, RenderView<ICWindDownScreenRenderModel> {

  /**
   * The root layout must hold this id, or the non-null field fails at construction; the lce
   * renderer later sets this recycler visible when content is shown and gone otherwise.
   */
  private val contentRecycler: RecyclerView =
          rootView.findViewById(com.instacart.client.starmarket.R.id.ic__container_view_recycler)

  /**
   * The delegate list sets which row models the grid can draw; a row model with no matching
   * delegate here has nothing to render it. The general rows (the notice's padding) come through
   * the main screen's factory of them.
   */
  private val containerGridComponent = ICAndroidDi.getDependency(rootView.context, ICContainerGridViewFactory::class)
          .create(
                  recyclerView = contentRecycler,
                  delegates = listOf(
                          ICCenteredLogoHeaderDelegate(),
                          ICImageAdapterDelegate(),
                          ICSimpleTextAdapterDelegate(),
                          ICTriangleOutlineDelegate(),
                          ICButtonAdapterDelegate(),
                          ICDepartmentRowAdapterDelegate(),
                          ICFlatButtonAdapterDelegate(),
                          ICImageListAdapterDelegate(),
                          ICRetailerCarouselRenderModel.createAdapterDelegate()
                  ) + ICAndroidDi.getDependency(rootView.context, ICGeneralAdapterDelegateFactory::class).createDelegates(),
                  lceRenderer = ICLceRenderer.Builder(
                          ICLoadingErrorScreen(rootView.toViewParent()),
                          { shown ->
                              contentRecycler.visibility = if (shown) View.VISIBLE else View.GONE
                          }
                  ).apply {
                      // Loading and error states are announced through the constructor's sink,
                      // with messages built from the view's context.
                      accessibilityHandler(ICLoadingAccessibilityMessenger(
                              sink, ICLceAccessibilityMessages.create(rootView.context)
                      ))
                  }.build<ICContainerGridContent>()
          )

  /**
   * Start is tied to the root view's lifecycle rather than run at construction.
   */
  init {
      rootView.bindToLifecycle { containerGridComponent.start() }
  }

  /**
   * Each render model goes straight to the grid component, so loading, error and content all come
   * from the grid model.
   */
  override val render = Renderer.create<ICWindDownScreenRenderModel> {
      containerGridComponent.render.invoke(it.containerGridRenderModel)
  }
}
