/*
 * Shows a cart status as a vertical stack of title, subtitle and progress bar. After inflation,
 * the bar's max is fixed at 100. bind then fills both texts and hides any that end up empty. It
 * also animates the bar to the status's goal progress and sets a percentage content description.
 */
package com.instacart.client.modules.cart

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.instacart.client.api.cart.ICCartStatus
import com.instacart.client.core.bindView
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.core.views.util.getString
import com.instacart.client.starmarket.R
import com.instacart.client.core.views.util.animateProgress

class ICCartProgressView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val titleView by bindView<TextView>(R.id.ic__cart_progress_view_title)
    private val subTitleView by bindView<TextView>(R.id.ic__cart_progress_view_subtitle)
    private val progressBar by bindView<ProgressBar>(R.id.ic__cart_progress_view_progress_bar)

    init {
        orientation = VERTICAL
    }

    fun bind(status: ICCartStatus) {
        titleView.setFormattedText(status.formattedLabel)
        // This checks the text after formatting, so a label that formats to nothing is hidden too.
        titleView.visibility = if (titleView.text.isNotEmpty()) VISIBLE else GONE
        subTitleView.setFormattedText(status.formattedSubLabel)
        // The null-safe call with == true treats a null text the same as an empty one.
        subTitleView.visibility = if (subTitleView.text?.isNotEmpty() == true) VISIBLE else GONE
        progressBar.animateProgress(status.goalProgress)
        // With max fixed at 100, a goalProgress of 0.45 gives 45, the percentage announced to
        // accessibility services.
        val progress = (status.goalProgress * 100).toInt()
        progressBar.contentDescription = getString(R.string.ic__core_text_progress_until_next_reward, progress)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Fixes the scale to 100 after inflation, overriding any max set in the layout.
        progressBar.max = 100
    }
}
