/*
 * Binds the education modal's render model to an overlay view made of a toolbar, a header, a
 * primary button and a list of rows. Each render points the click listeners at the latest model's
 * callbacks and sends the rows to an LCE renderer, which switches the list's visibility and
 * refills a delegating adapter. Showing runs an animation and, on subscription, scrolls the list
 * to the top and moves accessibility focus.
 */
package com.instacart.client.ordersuccess.education.modal.modal

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.modal.ICOverlayScreen
import com.instacart.client.core.modal.ICScreenOverlayAnimation
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.toolbar.dirtRemoveNestedFocusHack
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.ordersuccess.replacementsV3.delegates.ICOrderSuccessReplacementEducationDelegate
import com.instacart.client.starmarket.R
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.formula.Renderer
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import io.reactivex.rxjava3.core.Completable

class ICEducationModalScreen(override val rootView: ViewGroup) : ICOverlayScreen<ICEducationScreenRenderModel> {
  private val toolbar = rootView.findViewById<Toolbar>(R.id.ic__toolbar)
  private val recyclerView = rootView.findViewById<RecyclerView>(R.id.ic__list)
  private val title = rootView.findViewById<TextView>(R.id.ic__header)
  private val primaryButton = rootView.findViewById<Button>(R.id.ic__order_success_modal_primary_button)

  private val displayAction = ICScreenOverlayAnimation(rootView)
  /**
   * Accessibility focus requests go through this sink under its own key, and the sink is told to
   * forget whenever show runs without animation.
   */
  private val axSink = ICAccessibilitySink(
    ICAndroidDi.getDependency(rootView.context, ICAccessibilityController::class),
    "replacementsEducationModal"
  )

  init {
    recyclerView.apply {
      layoutManager = ICLinearLayoutManager(rootView.context)
      setHasFixedSize(true)
    }
  }

  /**
   * Listeners are set again on every render, so clicks call the callbacks of the most recent
   * render model and not those of an earlier one.
   */
  override val render = Renderer<ICEducationScreenRenderModel> { renderModel ->
    toolbar.setNavigationOnClickListener {
      renderModel.onDismissAction()
    }

    title.text = renderModel.title
    primaryButton.text = renderModel.primaryButtonText
    renderLce(renderModel.items)
    primaryButton.setOnClickListener(renderModel.onPrimaryButtonAction)
  }

  /**
   * This must be declared before renderLce, because renderLce's initializer attaches it to the
   * RecyclerView while the object is being built.
   */
  private val adapter = ICSimpleDelegatingAdapter().apply {
    registerDelegate(ICOrderSuccessReplacementEducationDelegate())
  }

  private val renderLce = ICLceRenderer.Builder(ICLoadingErrorScreen(rootView.toViewParent(rootView))) { visible ->
    recyclerView.visibility = if (visible) View.VISIBLE else View.GONE
  }.build<List<ICEducationRow>> { items ->
    adapter.items = mutableListOf<Any>().apply { addAll(items) }
    // The whole list is redrawn because a fresh copy replaces the items with no diffing.
    adapter.notifyDataSetChanged()
  }.also { recyclerView.adapter = adapter }

  override fun isShown(): Boolean = rootView.visibility == View.VISIBLE

  override fun show(animate: Boolean, immediate: Boolean): Completable {
    return displayAction.show(animate, immediate)
      .doOnSubscribe { onShowSubscribe(animate) }
  }

  /**
   * The parameter receives show's animate flag. An animated show scrolls to the top and focuses
   * the header through the toolbar's nested-focus workaround, and any other show makes the sink
   * forget.
   */
  private fun onShowSubscribe(shown: Boolean) {
    if (shown) {
      recyclerView.scrollToPosition(0)
      toolbar.dirtRemoveNestedFocusHack {
        axSink.focus(title)
      }
    } else {
      axSink.forget()
    }
  }
}
