/*
 * Renders an address-management model onto a collapsing top bar, a recycler list and a footer
 * button. Each render sets the title, resets the scroll position and possibly the keyboard for the
 * model's type, then passes the loading, error or content event to an LCE renderer that fills the
 * adapter. After that it stores the event in lastEvent and shows or hides the footer with an
 * animated transition. Because lastEvent is written only after renderLce runs, the list renderer
 * always sees the previous event, not the current one.
 */
package com.instacart.client.address.management

import android.content.Context
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.instacart.client.address.details.ui.ICMapRenderModel
import com.instacart.client.address.details.ui.ICPostalCodeRow
import com.instacart.client.address.details.ui.ICPostalCodeRowBuilder
import com.instacart.client.address.management.databinding.IcAddressmanagementScreenBinding
import com.instacart.client.address.suggestions.ICStreetAddressInput
import com.instacart.client.address.suggestions.StreetAddressInputFactory
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.builder
import com.instacart.client.core.recycler.delegate.ICProgressIndicatorDelegate
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.ui.delegates.ICErrorViewAdapterDelegate
import com.instacart.design.delegates.ICDividerRenderModel
import com.instacart.design.delegates.ICInputRenderModel
import com.instacart.design.delegates.ICRowAdapterDelegate
import com.instacart.design.organisms.FooterButton
import com.instacart.design.organisms.ICNavigationIcon
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.organisms.createLceRenderer
import com.instacart.design.view.insets.WindowInsetProvider
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.util.ILKeyboardUtils
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import com.instacart.maps.ICMapDelegate
import com.pelvora.lce.UCT

class ICAddressManagementScreen(binding: IcAddressmanagementScreenBinding) : RenderView<ICAddressManagementRenderModel> {
  private val context: Context = binding.root.context
  private val topBar: ICTopNavigationLayout = binding.rootView
  private val recyclerView: RecyclerView = binding.listView
  private val footer: FooterButton = binding.footerButton
  /**
   * The previous content event, null before the first render. The list renderer reads it to decide
   * whether it can diff.
   */
  private var lastEvent: UCT<List<Any>>? = null

  /**
   * Each delegate handles one row model type, so any item type placed in the list must have a
   * delegate registered here.
   */
  private val adapter: ICSimpleDelegatingAdapter = ICSimpleDelegatingAdapter().apply {
    registerDelegate(ICDividerRenderModel.delegate())
    registerDelegate(ICErrorViewAdapterDelegate())
    registerDelegate(ICInputRenderModel.Delegate())
    registerDelegate(ICMapRenderModel.Delegate(ICAndroidDi.getDependency(context, ICMapDelegate::class.java.name) as ICMapDelegate))
    registerDelegate(ICAdapterDelegate.builder(ICPostalCodeRow::class.java).build(ICPostalCodeRowBuilder()))
    registerDelegate(ICProgressIndicatorDelegate())
    registerDelegate(ICRowAdapterDelegate())
    registerDelegate(ICSpaceAdapterDelegate())
    registerDelegate(ICAdapterDelegate.builder(ICStreetAddressInput::class.java).build(StreetAddressInputFactory()))
  }

  /**
   * Always jumps the list to the top. For Details and Root it also hides the soft keyboard, and
   * every other type leaves the keyboard alone.
   */
  private val renderType: Renderer<ICAddressManagementRenderModel.Type> = Renderer { type ->
    recyclerView.scrollToPosition(0)

    when (type) {
      ICAddressManagementRenderModel.Type.Details,
      ICAddressManagementRenderModel.Type.Root -> {
        ILKeyboardUtils.hideKeyboard(recyclerView)
      }
      else -> {
        // Do nothing
      }
    }
  }

  /**
   * Only the content case reaches this lambda. The top bar's LCE renderer handles loading and
   * error around the recycler view.
   */
  private val renderLce: Renderer<UCT<List<Any>>> = topBar.createLceRenderer(
    recyclerView
  ).build { list: List<Any> ->
    if (lastEvent != null && lastEvent?.isContent() != true) {
      // Recycler view was hidden, so the items are set without diffing.
      adapter.items = list
      adapter.notifyDataSetChanged()
    } else {
      // This branch also runs on the very first render, because lastEvent is null then, and after
      // content-to-content updates, where a diff is possible.
      adapter.applyChanges(list)
    }
  }

  /**
   * Shows or hides the footer and animates the list's bottom margin, so that the last rows are
   * never covered by the footer.
   */
  private val showFooter: Renderer<Boolean> = Renderer { showFooter ->
    if (showFooter) {
      // INVISIBLE keeps the footer in layout, so its height can be measured while it is not yet
      // shown. The fade then reveals it.
      footer.isInvisible = true
      fun beginTransition() {
        TransitionManager.beginDelayedTransition(topBar, TransitionSet().apply {
          addTransition(ChangeBounds().apply {
            addTarget(recyclerView)
          })
          addTransition(Fade().apply {
            duration = 150L
            addTarget(footer)
          })
        })

        footer.isVisible = true

        // The margin is set to the footer's measured height. For example, with a 56px footer the
        // list ends 56px higher, and ChangeBounds animates that shrink.
        val layoutParams = recyclerView.layoutParams as CoordinatorLayout.LayoutParams
        if (layoutParams.bottomMargin != footer.height) {
          layoutParams.bottomMargin = footer.height
        }
      }
      // The footer's height is only valid after a finished layout pass. If a pass is pending, the
      // transition waits for the next layout change.
      if (footer.isLaidOut && !footer.isLayoutRequested) {
        beginTransition()
      } else {
        footer.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
          override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            // The listener removes itself first, so the transition runs once per show request.
            view.removeOnLayoutChangeListener(this)
            beginTransition()
          }
        })
      }
    } else {
      // The transition must begin before the margin and visibility change, so that the list growth
      // and the footer fade are animated.
      TransitionManager.beginDelayedTransition(topBar, TransitionSet().apply {
        addTransition(ChangeBounds().apply {
          addTarget(recyclerView)
        })
        addTransition(Fade().apply {
          duration = 150L
          addTarget(footer)
        })
      })
      val layoutParams = recyclerView.layoutParams as CoordinatorLayout.LayoutParams
      if (layoutParams.bottomMargin != 0) {
        layoutParams.bottomMargin = 0
      }

      footer.isGone = true
    }
  }

  init {
    topBar.setCollapsed(true)
    topBar.setLiftOnScroll(true)

    recyclerView.layoutManager = ICLinearLayoutManager(context, RecyclerView.VERTICAL, false)
    recyclerView.adapter = adapter
    // Hides the keyboard when the user starts dragging the list.
    recyclerView.addOnScrollListener(ICHideKeyboardOnScrollListener())

    // Pads the top bar's bottom by the system window inset, so that the footer sits above the
    // system bars.
    WindowInsetProvider.onInsetChanged(topBar) { insets ->
      topBar.updatePadding(bottom = insets.systemWindowInsetBottom)
    }
  }

  override val render: Renderer<ICAddressManagementRenderModel> = Renderer { model ->
    if (model.title != null) {
      topBar.setTitle(model.title)
    }

    // Order matters: renderLce must run before lastEvent is updated.
    renderType(model.type)
    renderLce(model.contentEvent)
    lastEvent = model.contentEvent

    showFooter(model.footerButton != null)

    // Without a footer button this sets loading to false and passes a null text and a null click
    // listener to the button.
    footer.button.run {
      setLoading(model.footerButton?.isLoading == true)
      setButtonText(model.footerButton?.text)
      setOnClickListener(model.footerButton?.onSelected)
    }

    // The back icon is passed only when isBackEnabled is true. Otherwise null is passed.
    binding.icAddressmanagementScreenRoot.setNavigationIcon(ICNavigationIcon.BACK.takeIf { model.isBackEnabled })
  }
}
