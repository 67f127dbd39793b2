/*
 * Describes the order-issues screen as a parcelable fragment contract carrying the order,
 * delivery, source, skip flag, optional satisfaction-flow payload and tag. It names the screen
 * layout and builds the view component with an accessibility sink. Parcelling is written by hand,
 * so writeToParcel and CREATOR must handle the same fields in the same order.
 */
package com.instacart.client.orderissues

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.ordersatisfaction.ICOrderSatisfactionFlowPayload
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FragmentComponent

data class ICOrderIssuesContractImpl(
    override val orderId: String,
    val deliveryId: String,
    override val source: String,
    override val showSkipButton: Boolean,
    override val orSatFlowPayload: ICOrderSatisfactionFlowPayload?,
    override val tag: String
) : ICOrderIssuesContract() {

    override val layoutId: Int = R.layout.ic__orderissues_screen

    override fun createComponent(view: View): FragmentComponent<ICOrderIssuesRenderModel> {
        // The accessibility controller comes from the view's context and is turned into a sink
        // keyed by this contract's tag.
        return FragmentComponent.create(
            renderView = ICOrderIssuesScreen(
                view,
                ICAndroidDi.getDependency(view.context, ICAccessibilityController::class).toSink(tag),
            )
        )
    }


    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<ICOrderIssuesContractImpl> {
            override fun createFromParcel(parcel: Parcel): ICOrderIssuesContractImpl {
                // Fields are read back in exactly the order writeToParcel writes them; the
                // non-null assertions throw if a parcel holds null where a string is expected.
                return ICOrderIssuesContractImpl(
                    orderId = parcel.readString()!!,
                    deliveryId = parcel.readString()!!,
                    source = parcel.readString()!!,
                    showSkipButton = parcel.readInt() != 0,
                    orSatFlowPayload = parcel.readParcelable(ICOrderIssuesContractImpl::class.java.classLoader),
                    tag = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ICOrderIssuesContractImpl?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(orderId)
        out.writeString(deliveryId)
        out.writeString(source)
        // The flag is stored as 1 or 0 and read back as true for any nonzero int.
        out.writeInt(if (showSkipButton) 1 else 0)
        out.writeParcelable(orSatFlowPayload, flags)
        out.writeString(tag)
    }
}
