/*
 * Describes the checkout service options screen as a parcelable fragment contract. It names the
 * layout, builds the screen component from the inflated view, and carries the step id through
 * parcel save and restore.
 */
package com.instacart.client.checkout.v3.tiereddeliveryoptions.scheduled

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FragmentComponent
import com.instacart.formula.android.FragmentContract

class ICCheckoutServiceOptionsContract(
    override val tag: String = "ICCheckoutServiceOptionsContract",
    override val layoutId: Int = R.layout.ic__checkout_service_options_screen,
    val stepId: String
) : FragmentContract<ICCheckoutServiceOptionsRenderModel>(), Parcelable {

    override fun createComponent(view: View): FragmentComponent<ICCheckoutServiceOptionsRenderModel> {
        return FragmentComponent(ICCheckoutServiceOptionsScreen(view))
    }

    /**
     * The fields are written in the order tag, layoutId, stepId. createFromParcel reads them back
     * by position, so both methods must change together.
     */
    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tag)
        dest.writeInt(layoutId)
        dest.writeString(stepId)
    }

    override fun describeContents(): Int = 0

    public companion object {

        @JvmField
        @Suppress("unused")
        public val CREATOR: Parcelable.Creator<ICCheckoutServiceOptionsContract> =
            object : Parcelable.Creator<ICCheckoutServiceOptionsContract> {
                // The values are read in the same order writeToParcel wrote them. The non-null
                // assertions rely on tag and stepId having been written as non-null strings.
                override fun createFromParcel(parcel: Parcel): ICCheckoutServiceOptionsContract {
                    return ICCheckoutServiceOptionsContract(
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<ICCheckoutServiceOptionsContract?> =
                    arrayOfNulls(size)
            }
    }
}
