/*
 * Shimmer placeholder created from code only, inflating the lockup rows layout when constructed.
 */
package com.instacart.design.organisms.loading

import android.content.Context
import android.view.View

import com.instacart.client.starmarket.R

class LockupRow(
        context: Context
) : ShimmerFrameLayout(context) {
    init {
        View.inflate(context, R.layout.ds_internal_lockup_rows, this)
    }
}
