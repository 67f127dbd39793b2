/*
 * Renders the tabs model into a page container and a bottom navigation, reusing a header binding
 * whose fields are cast to the view types needed. Each render updates the page, then the tabs,
 * then the keyboard renderer keyed by the page key. init registers a toast manager on the root
 * view.
 */
package com.instacart.client.globalhometabs

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.instacart.client.starmarket.R
import com.instacart.client.storefront.impl.databinding.IcStorefrontHeaderBinding
import com.instacart.design.organisms.BottomNavigationView
import com.instacart.design.organisms.toasts.DelegatingToastManager
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.util.ILKeyboardUtils

class ICGlobalHomeTabsScreen(
    val binding: IcStorefrontHeaderBinding
) : RenderView<ICGlobalHomeTabsRenderModel> {

  /**
   * These casts throw ClassCastException at construction if the binding's views are not these
   * types.
   */
  val pageRenderView = ICPageRenderView(binding.logoView as FrameLayout)
  val tabsRenderView = ICTabNavigationRenderView(binding.backgroundImageView as BottomNavigationView)

  val hideKeyboardWhenTabChanges: Renderer<Any?> = Renderer {
    ILKeyboardUtils.hideKeyboard(binding.rootView as ConstraintLayout)
  }

  init {
    val rootView: ViewGroup = binding.rootView as ConstraintLayout
    // Toasts are shown inside the last page view group, falling back to the page container.
    val toastManager = DelegatingToastManager {
      val pageContainer = binding.logoView as FrameLayout
      pageContainer.children.lastOrNull() as? ViewGroup ?: binding.logoView as FrameLayout
    }
    rootView.setTag(R.id.ds_toast_state_tag, toastManager)
  }

  override val render = Renderer<ICGlobalHomeTabsRenderModel> { model ->
    if (model.page != null) {
      pageRenderView.render(model.page)
    }
    tabsRenderView.render(model.tabs)
    hideKeyboardWhenTabChanges(model.page?.key)
  }
}
