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
import com.instacart.client.express.databinding.IcExpressScreenBinding
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingAccessibilityMessenger
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.design.extensions.applyRenderModel
import com.instacart.design.molecules.Button
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer

class ICAuthHomeScreen(
    val binding: IcExpressScreenBinding,
    val axSink: ICAccessibilitySink,
    private val actionableRowBinder: ICAuthActionableRowBinder
) : ICViewProvider, RenderView<ICAuthHomeRenderModel> {
    /**
     * The screen's root for the view provider is the bottom barrier view, not the binding's root
     * layout.
     */
    override val rootView: View
        get() = binding.bottomBarrier as View

    /**
     * Only the binding's root layout is shown or hidden by the renderer; loading and error states
     * render into a screen attached to the parent of rootView.
     */
    private val renderLce = ICLceRenderer.Builder(
        ICLoadingErrorScreen(rootView.toViewParent(rootView)),
        showContent = { isVisible ->
            binding.rootView.isVisible = isVisible
        }
    ).run {
        // Loading and error states are announced through the same accessibility sink that content
        // uses for focus.
        accessibilityHandler(ICLoadingAccessibilityMessenger(axSink, ICLceAccessibilityMessages.create(rootView.context)))
        // Runs on every content render, so each binding below is reapplied, including a fresh
        // accessibility delegate.
        build { content: ICAuthHomeRenderModel.Content ->
            axSink.focus(rootView)
            (binding.trialPlacementView as ICValuesCarousel).render(content.valueProps)
            (binding.nonMemberAccountConfirmationContainer as ImageView).load(content.retailerLogo.url)
            (binding.nonMemberAccountConfirmationContainer as ImageView).contentDescription = content.retailerLogo.altText
            ICAccessibilitySwitchBinder.bind(binding.defaultListScreen as SwitchCompat, content.highContrastSwitch)
            // Replaces any delegate already on this view, including one the switch binder may have
            // set just above.
            ViewCompat.setAccessibilityDelegate(binding.defaultListScreen as View, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View?, info: AccessibilityNodeInfoCompat?) {
                    // let accessibility traversal reach the switch before the carousel
                    info?.setTraversalBefore(binding.trialPlacementView as View)
                    super.onInitializeAccessibilityNodeInfo(host, info)
                }
            })
            (binding.footerDisclaimerButton as Button).applyRenderModel(content.loginButton)
            (binding.partnershipStepWizardPageContainer as Button).applyRenderModel(content.signupButton)
            actionableRowBinder.bind(view = binding.footerDisclaimerText as TextView, model = content.becomeShopper)
        }
    }.apply {
        // Applied once, when the renderer is built, rather than on each render.
        rootView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    /**
     * Only the content event is passed on; the renderer chooses the loading, error or content
     * state from it.
     */
    override val render: Renderer<ICAuthHomeRenderModel> = Renderer { renderModel ->
        renderLce(renderModel.contentEvent)
    }
}
