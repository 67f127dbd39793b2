/*
 * Parcelable fragment contract for the order delivery screen, carrying the order and delivery ids,
 * the unattended-instructions dialog flag, the fragment tag and its layout resource.
 */
package com.instacart.client.receipt.orderdelivery

import android.view.View
import androidx.annotation.LayoutRes
import com.instacart.formula.android.FragmentComponent
import com.instacart.formula.android.FragmentContract
import kotlinx.parcelize.Parcelize

@Parcelize
data class ICOrderDeliveryContract(
    val orderId: String,
    val deliveryId: String,
    val showUnattendedDeliveryInstructionsDialog: Boolean,
    override val tag: String,
    @LayoutRes
    override val layoutId: Int
) : FragmentContract<ICOrderDeliveryRenderModel>() {

    /**
     * Binds nothing to the view: this always returns a no-op component.
     */
    override fun createComponent(view: View): FragmentComponent<ICOrderDeliveryRenderModel> {
        return FragmentComponent.noOp()
    }
}
