/*
 * Hosts a top navigation bar whose icon, click action and status-bar contrast are set from XML
 * attributes and the current activity, and which can pass nested scrolls on to an ancestor beyond
 * itself. When delegation is enabled, onStartNestedScroll looks up an extra parent through
 * NestedScrollDelegate. onNestedPreScroll then lets that parent consume before this layout does,
 * onNestedScroll hands it whatever this layout left, and onStopNestedScroll releases it. The
 * consumed arrays are zeroed around each inner call and then summed, so callers see the combined
 * amount.
 */
package com.instacart.design.organisms

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.core.view.NestedScrollingParent3

import com.google.android.material.appbar.HackyAppBarLayout
import com.instacart.client.configuration.styles.ICAppStyleExtensions
import com.instacart.client.core.ICContexts
import com.instacart.client.core.views.util.getActivity
import com.instacart.client.ui.R

import com.instacart.design.view.NestedScrollDelegate

open class ICTopNavigationLayout : TopNavigationLayout {
    /**
     * Exposed as a plain field; its isEnabled flag decides whether onStartNestedScroll looks up a
     * parent to forward to.
     */
    @JvmField
    val nestedScrollDelegate = NestedScrollDelegate(this)
    /**
     * Assigned only in the constructor outside edit mode, so reading it in the layout editor
     * throws.
     */
    lateinit var topBar: HackyAppBarLayout

    fun focusView(): View = findViewById(com.instacart.client.starmarket.R.id.ds_toolbar)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Layout-editor previews skip all the lookups and activity work below.
        if (!isInEditMode) {
            topBar = findViewById<HackyAppBarLayout>(com.instacart.client.starmarket.R.id.ds_appbar)
            focusView().isFocusable = true

            val activity = getActivity()
            // Light status bar icons are enabled only when the app is not in dark mode.
            ICAppStyleExtensions.setLightStatusBarEnabled(activity, !ICContexts.isAppInDarkMode(activity))
            var initialIcon: ICNavigationIcon? = ICNavigationIcon.BACK
            context.obtainStyledAttributes(attrs, R.styleable.ICTopNavigationLayout, 0, 0).apply {
                // 0 = back, 1 = close, 2 = no icon
                when (getInteger(0, 0)) {
                    1 -> initialIcon = ICNavigationIcon.CLOSE
                    2 -> initialIcon = null
                }
            }.recycle()
            setNavigationIcon(initialIcon)
            // By default a tap backs out of the hosting activity; setNavigationButton can replace
            // this.
            setNavigationOnClickListener { activity.onBackPressed() }
        }
    }

    fun setDelegateNestedScrollingToParent(delegateNestedParent: Boolean) {
        nestedScrollDelegate.isEnabled = delegateNestedParent
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        val parentAccepted = super.onStartNestedScroll(child, target, axes, type)
        if (parentAccepted && nestedScrollDelegate.isEnabled) {
            // The delegate target is the parent of the delegate's view, so scrolling can pass
            // past this layout to its own parent.
            val parent = nestedScrollDelegate.view.parent
            nestedScrollDelegate.parent = nestedScrollDelegate.delegate(parent, child, target, axes, type)
        }
        return parentAccepted
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // The delegated parent consumes first; only the remainder goes to super.
        nestedScrollDelegate.parent?.onNestedPreScroll(target, dx, dy, consumed, type)
        // Example: with dy 30, if the parent consumes 10, super is asked for 20; if super then
        // takes 5, consumed[1] ends at 15.
        val extraX = consumed[0]
        val extraY = consumed[1]
        consumed[0] = 0
        consumed[1] = 0
        super.onNestedPreScroll(target, dx - extraX, dy - extraY, consumed, type)
        consumed[0] += extraX
        consumed[1] += extraY
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed)
        val delegate = nestedScrollDelegate.parent

        if (delegate != null) {
            // Super's consumption is set aside and subtracted from the unconsumed amounts before
            // the delegate sees them, then added back.
            val extraX = consumed[0]
            val extraY = consumed[1]
            consumed[0] = 0
            consumed[1] = 0
            delegate.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed - extraX, dyUnconsumed - extraY, type, consumed)
            consumed[0] += extraX
            consumed[1] += extraY
        }
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        nestedScrollDelegate.parent?.onStopNestedScroll(target, type)
        // Cleared so nothing is forwarded until a later scroll is accepted again in
        // onStartNestedScroll.
        nestedScrollDelegate.parent = null
        super.onStopNestedScroll(target, type)
    }

    fun setNavigationButton(button: ICNavigationButton?) {
        setNavigationIcon(button?.icon)
        // With a null button, a no-op listener replaces the back action.
        setNavigationOnClickListener(button?.onSelected(this) ?: {})
    }

    fun setNavigationIcon(navigationIcon: ICNavigationIcon?) {
        setNavigationIcon(navigationIcon?.icon)
        setNavigationContentDescription(navigationIcon?.contentDescription?.asText(this))
    }

    fun setNavigationDrawable(drawable: Drawable) {
        toolbar.navigationIcon = drawable
        // The content description is always the hamburger string, whatever drawable is passed.
        setNavigationContentDescription(context.getString(com.instacart.client.starmarket.R.string.ic__core_button_hamburger))
    }
}
