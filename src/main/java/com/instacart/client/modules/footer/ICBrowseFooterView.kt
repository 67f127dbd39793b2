/*
 * Renders a browse footer with a title, a subtitle, a background color with an optional image, and
 * an optional action link. setModel does all the binding and can run again on a recycled view.
 * From the same row it sets the text, the click target (chosen by whether accessibility is
 * enabled), the visibility of the action and image, and a combined content description.
 */
package com.instacart.client.modules.footer

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import coil.load
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.configuration.styles.ICAppStyleManager
import com.instacart.client.core.bindView
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.starmarket.R

class ICBrowseFooterView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private val backgroundImageView: ImageView by bindView(R.id.ic__browse_footer_view_background)
    private val titleView: TextView by bindView(R.id.ic__browse_footer_view_title)
    private val subtitleView: TextView by bindView(R.id.ic__browse_footer_view_subtitle)
    private val actionView: TextView by bindView(R.id.ic__browse_footer_view_action)
    /**
     * This is looked up through DI when the view is constructed and is queried again on every
     * setModel.
     */
    private val accessibilityService = ICAndroidDi.getDependency(this, ICAccessibilityManager::class)

    override fun onFinishInflate() {
        super.onFinishInflate()
        ICAppStyleManager.styleTextAction(actionView, true)
    }

    fun setModel(row: ICBrowseFooterRow) {
        titleView.text = row.title
        subtitleView.text = row.subtitle
        // Color.TRANSPARENT is passed as the fallback when parsing the row's color string.
        backgroundImageView.setBackgroundColor(ICColorUtils.parse(row.background.color, Color.TRANSPARENT))

        actionView.text = row.action?.actionTitle
        // This is null when the row has no action, so the chosen view's listener is set to null
        // rather than left from an earlier bind. Clicking runs the action's callback only if one
        // is present.
        val actionListener = row.action?.let { action -> View.OnClickListener { action.action?.run() } }

        // With accessibility enabled the whole footer is the click target
        if (accessibilityService.isAccessibilityManagerEnabled()) {
            this.setOnClickListener(actionListener)
        } else {
            actionView.setOnClickListener(actionListener)
        }

        // A row without an action hides the link instead of showing empty text.
        actionView.isVisible = row.action != null

        // The frame gets the same parsed color, so the color still shows when the image view is
        // gone.
        setBackgroundColor(ICColorUtils.parse(row.background.color, Color.TRANSPARENT))
        // A null or blank URL makes the image view gone, so only the frame's color is visible.
        backgroundImageView.isGone = row.background.image.url.isNullOrBlank()
        backgroundImageView.load(row.background.image.url)

        // For example, title "Fresh", subtitle "Weekly deals" and action "Shop" give "Fresh,
        // Weekly deals, Shop". Without an action the text ends after the subtitle.
        contentDescription = buildString {
            append(row.title)
            append(", ")
            append(row.subtitle)
            row.action?.let {
                append(", ")
                append(it.actionTitle)
            }
        }
    }
}
