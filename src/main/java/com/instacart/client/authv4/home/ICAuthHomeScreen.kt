/*
 * Turns auth home render models into updates on a prebuilt view binding. Each model passed to
 * `render` hands its `contentEvent` to an LCE renderer. Loading and error states go to a screen
 * attached to the root's parent. Content fills the carousel, the retailer logo, the high-contrast
 * switch, both buttons and the become-shopper row. The accessibility sink announces loading and
 * error messages and moves focus to the root on each content draw.
 */
package com.instacart.client.authv4.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isVisible
import com.instacart.client.images.load
import com.instacart.client.authv4.home.ui.ICAccessibilitySwitchBinder
import com.instacart.client.authv4.home.ui.ICValuesCarousel
import com.instacart.client.authv4.ui.delegates.actionablerow.ICAuthActionableRowBinder
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.accessibility.ICLceAccessibilityMessages
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.authv4.home.databinding.IcAuthHomeScreenBinding
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingAccessibilityMessenger
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.design.extensions.applyRenderModel
import com.instacart.design.molecules.Button
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer

class ICAuthHomeScreen(
    val binding: IcAuthHomeScreenBinding,
    val axSink: ICAccessibilitySink,
    private val actionableRowBinder: ICAuthActionableRowBinder
) : ICViewProvider, RenderView<ICAuthHomeRenderModel> {
    /**
     * Because this returns the binding's container, the LCE screen attaches to that container's
     * parent, and the layout flags set below apply to it.
     */
    override val rootView: View
        get() = binding.container

    /**
     * Only the content layout is shown or hidden by the renderer; loading and error states render
     * into a screen attached to the parent of rootView.
     */
    private val renderLce = ICLceRenderer.Builder(
        ICLoadingErrorScreen(rootView.toViewParent(rootView)),
        showContent = { isVisible ->
            binding.content.isVisible = isVisible
        }
    ).run {
        // Loading and error accessibility messages are built from the root view's context and
        // announced through `axSink`.
        accessibilityHandler(ICLoadingAccessibilityMessenger(axSink, ICLceAccessibilityMessages.create(rootView.context)))
        // Every view is rebound on each content call, so values from an earlier render are
        // overwritten rather than merged.
        build { content: ICAuthHomeRenderModel.Content ->
            axSink.focus(rootView)
            binding.valuePropsCarousel.render(content.valueProps)
            binding.retailerLogo.load(content.retailerLogo.url)
            binding.retailerLogo.contentDescription = content.retailerLogo.altText
            ICAccessibilitySwitchBinder.bind(binding.accessibilitySwitch, content.highContrastSwitch)
            // A new delegate object is installed on every content render, replacing whichever one
            // the switch had before.
            ViewCompat.setAccessibilityDelegate(binding.accessibilitySwitch, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    // let accessibility traversal reach the switch before the carousel
                    info?.setTraversalBefore(binding.valuePropsCarousel)
                    // The traversal hint is set first, and then the default node setup runs on the
                    // same info.
                    super.onInitializeAccessibilityNodeInfo(host, info)
                }
            })
            binding.loginButton.applyRenderModel(content.loginButton)
            binding.signupButton.applyRenderModel(content.signupButton)
            actionableRowBinder.bind(view = binding.becomeShopper, model = content.becomeShopper)
        }
    }.apply {
        // This runs once while the property initializes, not on each render. It lays the root out
        // as if fullscreen behind the system bars, with stable insets.
        rootView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    /**
     * Only `contentEvent` is read from the model.
     */
    override val render: Renderer<ICAuthHomeRenderModel> = Renderer { renderModel ->
        renderLce(renderModel.contentEvent)
    }
}
