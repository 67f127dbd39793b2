/*
 * Forwards a click on the coupon button to the render model's apply-coupon listener and ignores
 * the clicked view.
 */
package com.instacart.client.itemdetailsv4.ui.coupon

import android.view.View
import com.instacart.formula.invoke

class CouponApplyClickListener(
    val model: ICItemCouponRenderModel
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        model.onApplyCouponSelected()
    }
}
