/*
 * Describes a full-screen address editor fragment that can be written to a Parcel and rebuilt from
 * it. When the view exists, createComponent builds the screen with an accessibility sink and an
 * add or edit title. writeToParcel and CREATOR must keep the same field order.
 */
package com.instacart.client.checkout.v3.address.update

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.views.util.getString
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FragmentComponent
import com.instacart.formula.android.FragmentContract

class ICFullScreenAddressUpdateContract(
    private val isNewAddress: Boolean,
    override val tag: String = "address update",
    @LayoutRes override val layoutId: Int = R.layout.ic__checkout_address_editor_checkout_full_screen
) : FragmentContract<ICFullScreenAddressUpdateRenderModel>() {

    override fun createComponent(view: View): FragmentComponent<ICFullScreenAddressUpdateRenderModel> {
        val context = view.context
        val accessibilitySink = ICAndroidDi.getDependency(context, ICAccessibilityController::class)
            .toSink(tag)
        // The root view is cast to ViewGroup, so layoutId must inflate a ViewGroup root. The title
        // is the add string when isNewAddress is true and the edit string otherwise.
        return FragmentComponent(
            ICFullScreenAddressUpdateScreen(
                view as ViewGroup,
                accessibilitySink,
                view.getString(
                    if (isNewAddress) R.string.ic__checkout_add_address
                    else R.string.ic__checkout_edit_address
                )
            )
        )
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The Boolean is written as 1 or 0, and createFromParcel reads any non-zero value as true.
        // The write order is flag, tag, layout.
        out.writeInt(if (isNewAddress) 1 else 0)
        out.writeString(tag)
        out.writeInt(layoutId)
    }

    companion object CREATOR : Parcelable.Creator<ICFullScreenAddressUpdateContract> {
        /**
         * Reads the fields in the order writeToParcel wrote them. The !! relies on tag always
         * having been written non-null.
         */
        override fun createFromParcel(parcel: Parcel): ICFullScreenAddressUpdateContract {
            return ICFullScreenAddressUpdateContract(
                isNewAddress = parcel.readInt() != 0,
                tag = parcel.readString()!!,
                layoutId = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ICFullScreenAddressUpdateContract?> {
            return arrayOfNulls(size)
        }
    }
}
