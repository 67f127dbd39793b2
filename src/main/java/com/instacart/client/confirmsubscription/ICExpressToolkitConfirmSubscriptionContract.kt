/*
 * Describes the confirm-subscription fragment: its layout, its tag and how to build its screen
 * component from the inflated view. The contract can also be written to a Parcel and rebuilt from
 * it. createComponent pulls the accessibility controller from the view's dependency graph and
 * turns it into a sink keyed by the tag. It passes null for the component's other two arguments.
 */
package com.instacart.client.confirmsubscription

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FragmentComponent
import com.instacart.formula.android.FragmentContract

data class ICExpressToolkitConfirmSubscriptionContract(
    val containerPath: String,
    override val layoutId: Int = R.layout.ic__express_partnership_toolkit_confirm_subscription_screen,
    override val tag: String = "Express Partnership Toolkit Confirm Subscription Contract"
) : FragmentContract<ICExpressToolkitConfirmSubscriptionRenderModel>() {

    override fun createComponent(view: View): FragmentComponent<ICExpressToolkitConfirmSubscriptionRenderModel> {
        // The tag keys the accessibility sink.
        return FragmentComponent(
            ICExpressToolkitConfirmSubscriptionScreen(
                view,
                ICAndroidDi.getDependency(view.context, ICAccessibilityController::class).toSink(tag)
            ),
            null,
            null
        )
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the read order in createFromParcel: containerPath, layoutId,
     * tag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(containerPath)
        parcel.writeInt(layoutId)
        parcel.writeString(tag)
    }

    companion object CREATOR : Parcelable.Creator<ICExpressToolkitConfirmSubscriptionContract> {
        /**
         * The !! throws if a null string comes back; both string fields are non-null, so a parcel
         * written by writeToParcel always holds strings.
         */
        override fun createFromParcel(parcel: Parcel) = ICExpressToolkitConfirmSubscriptionContract(
            containerPath = parcel.readString()!!,
            layoutId = parcel.readInt(),
            tag = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<ICExpressToolkitConfirmSubscriptionContract?> {
            return arrayOfNulls(size)
        }
    }
}
