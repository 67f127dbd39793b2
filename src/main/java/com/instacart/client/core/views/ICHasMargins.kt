package com.instacart.client.core.views

import android.view.View
import com.instacart.client.core.dpToPx
import com.instacart.client.core.views.util.updateMargins

/**
 * A render model that sets its row's margins, given in dp.
 */
interface ICHasMargins {
    val horizontalDp: Int
    val verticalDp: Int

    fun updateMargins(view: View) {
        val metrics = view.resources.displayMetrics
        view.updateMargins(
            vertical = verticalDp.dpToPx(metrics).toInt(),
            horizontal = horizontalDp.dpToPx(metrics).toInt()
        )
    }
}
