/*
 * Moves a banner vertically as the bottom sheet it depends on slides. The banner drops out of
 * sight as the sheet nears the top or bottom of its travel, and it holds its raised margin
 * position in between.
 */
package com.instacart.client.pickupv4

import android.content.Context
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.math.MathUtils
import com.instacart.client.starmarket.R

class ICPickupV4ExpressCreditBackBehavior(
context: Context
) : CoordinatorLayout.Behavior<View>() {
private val start = context.resources.getDimension(R.dimen.ic_pickup_v4_bottom_sheet_expanded_offset)
private val peekHeight = context.resources.getDimension(R.dimen.ic_pickup_v4_bottom_sheet_peek_height)
private val defaultMargin = context.resources.getDimension(R.dimen.ic_pickup_v4_express_credit_back_banner_margin_bottom)
override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
return dependency.id == R.id.bottom_sheet
}
override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
var isFinish = true
val end = parent.height * 0.6f
if (dependency.top < end) {
// For example, with start 100, end 600 and top 350, slideFactor is 0.5, which puts the banner
// halfway between its raised rest and one banner height down.
val slideFactor = 1 - ((dependency.top.toFloat() - start) / (end - start))
child.translationY = MathUtils.lerp(-defaultMargin, child.height.toFloat(), slideFactor)
} else if (dependency.top > parent.height - peekHeight) {
val start = parent.height - peekHeight
val end = parent.height.toFloat()
val position = (dependency.top.toFloat() - start) / (end - start)
child.translationY = MathUtils.lerp(-defaultMargin, child.height.toFloat(), position)
} else {
child.translationY = -defaultMargin
isFinish = false
}
// Returns false only in the middle band, where the translation is simply reset.
return isFinish
}
}
