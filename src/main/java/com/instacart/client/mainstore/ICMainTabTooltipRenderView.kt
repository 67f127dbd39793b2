/*
 * Shows, positions and hides a tooltip above the bottom navigation bar for each rendered State.
 * When State carries a tooltip, the container fades in and is biased left or right of the bar by
 * the target tab's index. It then gets its text, image and elevation. A one-shot pre-draw listener
 * shapes its tip over that tab once the widths are known. A null tooltip fades the container out.
 */
package com.instacart.client.mainstore

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.instacart.client.images.load
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.tooltip.ICTooltip
import com.instacart.client.core.tooltip.ICTooltipShape
import com.instacart.client.core.views.util.fadeIn
import com.instacart.client.core.views.util.fadeOut
import com.instacart.client.starmarket.R
import com.instacart.design.organisms.BottomNavigationView
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.util.ILDisplayUtils
import com.instacart.snacks.utils.SnacksUtils

class ICMainTabTooltipRenderView(
    override val rootView: View
) : ICViewProvider, RenderView<ICMainTabTooltipRenderView.State> {
    /**
     * Looked up once at construction, and every render reuses these references.
     */
    val tabView = rootView.findViewById<BottomNavigationView>(R.id.bottom_navigation)
    val tooltipText = rootView.findViewById<TextView>(R.id.ic_maintabscontainer_tooltip)
    val tooltipContainer = rootView.findViewById<View>(R.id.ic_maintabscontainer_tooltip_container)
    val tooltipImage = rootView.findViewById<ImageView>(R.id.ic_maintabscontainer_tooltip_image)

    override val render = Renderer<State> { state ->
        val tabs = state.tabs
        val tooltipState = state.tooltipState
        if (tooltipState != null) {
            // Checking visibility first keeps repeated renders that carry a tooltip from
            // restarting the fade-in.
            if (tooltipContainer.visibility != View.VISIBLE) {
                tooltipContainer.fadeIn()
            }
            val tabCount = tabs.size
            // Index of the first tab whose type matches, or -1 if none does; in that case the
            // container still fades in but nothing else is updated.
            val tabForTooltip = tabs.indexOfFirst { it.attributes.type == tooltipState.tabType }
            if (tabForTooltip != -1) {
                // anchor to the side of the tab bar the target tab is on
                (tooltipContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // The side is chosen by integer halving: with 5 tabs, tabCount / 2 is 2, so
                    // indices 3 and 4 anchor right while 0 to 2, including the middle tab, anchor
                    // left.
                    horizontalBias = if (tabForTooltip > tabCount / 2) 1F else 0F
                    tooltipContainer.layoutParams = this
                }

                // Text wraps at 60% of the screen width, for example 648 px on a 1080 px screen.
                tooltipText.maxWidth = (ILDisplayUtils.getScreenWidth() * 0.6).toInt()
                tooltipText.text = tooltipState.tooltipText
                tooltipContainer.elevation =
                    SnacksUtils.dpToPx(12, rootView.context).toFloat()
                tooltipImage.contentDescription = tooltipState.image?.alt
                tooltipImage.load(tooltipState.image)
                // A null image hides the image view so it takes no space in the layout.
                tooltipImage.visibility = if (tooltipState.image == null) View.GONE else View.VISIBLE

                // apply shape with the right offset..
                tooltipContainer.viewTreeObserver.addOnPreDrawListener(
                    object : ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            // Horizontal centre of the target tab, half a tab width times (2 ×
                            // index + 1). With a 1000 px bar, 5 tabs and index 3: 1000 / 5 / 2 =
                            // 100, times 7 = 700. Integer division truncates before the multiply.
                            val tabWidth = (tabView.width / tabCount / 2) * ((tabForTooltip * 2) + 1)
                            // Tip x within the container. Continuing the example with a 400 px
                            // container and a 20 px start margin: 700 - 1000 + 420 = 120.
                            val offset = tabWidth - tabView.width + (tooltipContainer.width + ((tooltipContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0))
                            ICTooltip.applyShape(
                                view = tooltipContainer,
                                color = SnacksUtils.getStyle(rootView.context).brandColor,
                                tipX = offset,
                                display = ICTooltipShape.Display.ABOVE,
                                padding = tooltipContainer.paddingBottom
                            )
                            // Removing the listener makes it run once, and each render that shows
                            // a tooltip registers a fresh one.
                            tooltipContainer.viewTreeObserver.removeOnPreDrawListener(this)
                            // Returning false cancels the current draw pass, so the container is
                            // not drawn before its shape is applied.
                            return false
                        }
                    }
                )
            }
        } else {
            // Only a visible container is faded out, so repeated null renders do nothing.
            if (tooltipContainer.visibility == View.VISIBLE) {
                tooltipContainer.fadeOut()
            }
        }
    }

    /**
     * The tabs supply order and count for positioning, and a null tooltipState hides the tooltip.
     */
    data class State(
        val tabs: List<ICHomeTabRenderModel>,
        val tooltipState: ICMainTabTooltip?
    )
}
