package com.instacart.client.auth

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.auth.core.delegate.ICAuthDelegates
import com.instacart.client.auth.core.layouts.ICLayout
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.starmarket.R
import com.instacart.client.views.ICCoreFooterRowConstraintLayout
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

/**
 * The server-driven auth screen: the container's rows in the main list, and the modules of the
 * fixed layouts that ICAuthFormulaContainerGridStrategy keeps out of the grid (they arrive keyed
 * by layout name) in their own lists: the top bar, the footer, the bottom drawer and the keyboard
 * accessory, the last shown only while the drawer's input is valid.
 */
class ICAuthScreen(view: ViewGroup) : RenderView<ICAuthRenderModel> {
  private val mainLayout = ICAuthMainLayout(view.findViewById(R.id.ic__auth_list))
  private val topFixedLayout = ICAuthTopFixedLayout(view.findViewById(R.id.ic__auth_top_fixed_list))
  private val bottomFixedLayout = ICAuthBottomFixedLayout(
    view.findViewById<ICCoreFooterRowConstraintLayout>(R.id.ic__auth_bottom_fixed_root),
    view.findViewById(R.id.ic__auth_bottom_fixed_list)
  )
  private val bottomDrawerList: RecyclerView = view.findViewById(R.id.ic__auth_bottom_drawer_list)
  private val bottomDrawerLayout = ICAuthBottomDrawerLayout(bottomDrawerList)
  private val keyboardAccessoryList: RecyclerView = view.findViewById(R.id.ic__auth_keyboard_accessory_list)
  private val keyboardAccessoryLayout = ICAuthKeyboardAccessoryLayout(keyboardAccessoryList)
  private val loading: ProgressBar = view.findViewById(R.id.ic__auth_loading)

  override val render: Renderer<ICAuthRenderModel> = Renderer { model ->
    loading.visibility = if (model.loadingState.isLoading()) View.VISIBLE else View.GONE

    val content = model.containerRenderModel?.content?.contentOrNull()
    if (content != null) {
      mainLayout.renderList(content.rows)
      topFixedLayout.renderList(content.analyticsEvents[LAYOUT_TOP_FIXED].orEmpty())
      bottomFixedLayout.renderList(content.analyticsEvents[LAYOUT_BOTTOM_FIXED].orEmpty())
      bottomDrawerLayout.renderList(content.analyticsEvents[LAYOUT_BOTTOM_DRAWER].orEmpty())
      keyboardAccessoryLayout.renderList(content.analyticsEvents[LAYOUT_KEYBOARD_ACCESSORY].orEmpty())
    }

    // The drawer list lies over the whole screen: shown empty, it would take every touch.
    bottomDrawerList.visibility = if (model.bottomDrawer.isHidden || bottomDrawerList.adapter?.itemCount == 0) View.GONE else View.VISIBLE
    keyboardAccessoryList.visibility = if (model.hasValidKeyboardAccessoryInput) View.VISIBLE else View.GONE
  }

  /**
   * The main list, with every row delegate of the auth screens.
   */
  private class ICAuthMainLayout(list: RecyclerView) : ICLayout<ICAuthRenderModel>() {
    override val adapter = ICSimpleDelegatingAdapter().apply {
      registerDelegates(ICAuthDelegates.delegates())
    }

    init {
      list.layoutManager = ICLinearLayoutManager(list.context)
      list.adapter = adapter
    }
  }

  companion object {
    private const val LAYOUT_TOP_FIXED = "navigation_top_fixed"
    private const val LAYOUT_BOTTOM_FIXED = "bottom_fixed"
    private const val LAYOUT_BOTTOM_DRAWER = "bottom_drawer"
    private const val LAYOUT_KEYBOARD_ACCESSORY = "keyboard_accessory"
  }
}
