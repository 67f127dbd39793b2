/*
 * Linear layout manager for the cart, vertical and unreversed by default, with predictive item
 * animations turned off.
 */
package com.instacart.client.cart.drawer

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

class ICCartLinearLayoutManager(
    context: Context,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false
) : ICLinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * False skips RecyclerView's predictive pre-layout pass.
     */
    override fun supportsPredictiveItemAnimations() = false
}
