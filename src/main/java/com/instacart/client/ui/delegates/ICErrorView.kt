/*
 * Wraps an inflated error layout. showError makes the layout visible and shows the retry button
 * only when a retry action is given. A tap runs the action once and then removes the listener.
 * Later taps do nothing until showError is called again.
 */
package com.instacart.client.ui.delegates

import android.view.View
import com.instacart.client.core.ICViewProvider
import com.instacart.client.starmarket.R
import com.instacart.design.molecules.Button

class ICErrorView(
    override val rootView: View
) : ICViewProvider {
    val errorLayoutView: View = rootView.findViewById(R.id.ic__core_error_layout)
    val retryButton: Button = rootView.findViewById(R.id.ic__core_button_retry)

    fun showError(onRetry: (() -> Unit)?) {
        retryButton.visibility = if (onRetry == null) View.GONE else View.VISIBLE
        errorLayoutView.visibility = View.VISIBLE
        retryButton.setOnClickListener {
            onRetry?.invoke()
            // Removing the listener after the first tap keeps repeated taps from firing the retry
            // several times.
            retryButton.setOnClickListener(null)
        }
    }
}
