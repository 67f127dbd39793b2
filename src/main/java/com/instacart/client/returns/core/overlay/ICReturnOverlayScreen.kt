/*
 * Binds ICReturnOverlayRenderModel to a top navigation bar, a RecyclerView and a footer button.
 * Rows pass through a typed diff manager into a delegating adapter, which renders them with
 * section, row, other-reason input and space delegates. Each render first updates the list, then
 * the title, close action and footer. show runs the overlay animation and, on subscribe, either
 * focuses the toolbar for accessibility or clears the accessibility focus.
 */
package com.instacart.client.returns.core.overlay

import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.modal.ICOverlayScreen
import com.instacart.client.core.modal.ICScreenOverlayAnimation
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.core.recycler.diff.ICTypedDiffManager
import com.instacart.client.core.toolbar.dirtRemoveNestedFocusHack
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.returns.core.delegates.ICReturnsReasonOtherAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.design.delegates.ICRowAdapterDelegate
import com.instacart.design.delegates.ICSectionAdapterDelegate
import com.instacart.design.organisms.FooterButton
import com.instacart.design.organisms.ICNavigationIcon
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.formula.Renderer
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import io.reactivex.rxjava3.core.Completable

class ICReturnOverlayScreen(override val rootView: ViewGroup) : ICOverlayScreen<ICReturnOverlayRenderModel> {
  private val topNavigationLayout: ICTopNavigationLayout = rootView.findViewById(R.id.ic__top_navigation_layout)
  private val recyclerView: RecyclerView = rootView.findViewById(R.id.ic__return__overlay_list)
  private val footerButton: FooterButton = rootView.findViewById(R.id.footer)
  private val displayAction = ICScreenOverlayAnimation(rootView)
  /**
   * The accessibility controller comes from DI for this view's context, and "return reasons" is
   * the label this sink is created with.
   */
  private val axSink = ICAccessibilitySink(ICAndroidDi.getDependency(rootView.context, ICAccessibilityController::class), "return reasons")

  private val adapter = ICSimpleDelegatingAdapter().apply {
    registerDelegate(ICSectionAdapterDelegate())
    registerDelegate(ICRowAdapterDelegate())
    registerDelegate(ICReturnsReasonOtherAdapterDelegate())
    registerDelegate(ICSpaceAdapterDelegate())
  }

  /**
   * Items implementing ICIdentifiable are matched through ICIdentifiableDiffer; the map is passed
   * as a list of class-to-differ pairs.
   */
  private val differ = ICTypedDiffManager(
      ArrayMap<Class<*>, ICDiffer<*>>().apply {
        put(ICIdentifiable::class.java, ICIdentifiableDiffer)
      }.toList(),
      null
  )

  private val contentRenderer = Renderer<ICReturnOverlayRenderModel> { renderModel ->
    differ.applyChanges(adapter, renderModel.rows, false)
  }

  /**
   * Runs once before any render, so the close icon, layout manager and adapter are already in
   * place when the first rows arrive.
   */
  init {
    topNavigationLayout.setNavigationIcon(ICNavigationIcon.CLOSE)
    recyclerView.apply {
      layoutManager = ICLinearLayoutManager(rootView.context)
      adapter = this@ICReturnOverlayScreen.adapter
    }
  }

  override val render = Renderer<ICReturnOverlayRenderModel> { state ->
        contentRenderer.invoke(state)

        topNavigationLayout.setTitle(state.titleText)
        topNavigationLayout.setNavigationOnClickListener(state.onClose)
        
        val footerRenderModel = state.footerRenderModel
        // Visibility and enabled state are set on every render, so a hidden footer from an earlier
        // state never lingers.
        footerButton.isVisible = footerRenderModel.showFooter
        footerButton.isEnabled = footerRenderModel.footerEnabled

        // Empty text leaves the previous label in place: rendering "Submit" and then EMPTY still
        // shows "Submit", only hidden.
        if (footerRenderModel.footerText.isNotEmpty()) {
          footerButton.button.setButtonText(footerRenderModel.footerText)
        }
        // Replaced on every render, so a click always calls the latest model's callback and never
        // a stale one.
        footerButton.button.setOnClickListener(footerRenderModel.onFooterClick)
    }

  /**
   * Reports the root view's visibility, which the overlay animation controls.
   */
  override fun isShown(): Boolean = rootView.isVisible

  override fun show(
      animated: Boolean,
      instant: Boolean
  ): Completable = displayAction.show(
      animated,
      instant
  ).doOnSubscribe {
    // Move accessibility focus to the toolbar when animated in, otherwise clear it.
    when {
      animated -> {
        topNavigationLayout.toolbar.dirtRemoveNestedFocusHack {
          axSink.focus(topNavigationLayout.toolbar)
        }
      }
      else -> axSink.forget()
    }
  }
}
