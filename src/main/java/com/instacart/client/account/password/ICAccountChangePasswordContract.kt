/*
 * Describes the change-password screen as a parcelable fragment contract. Its tag and layout id
 * survive parceling, and once the view exists createComponent wraps the view in an
 * ICChangePasswordScreen, which renders ICChangePasswordRenderModel and is given an accessibility
 * sink keyed by the tag.
 */
package com.instacart.client.account.password

import com.instacart.client.core.di.entryPoint
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FragmentComponent
import com.instacart.formula.android.FragmentContract

data class ICAccountChangePasswordContract(
    override val tag: String = "change password fragment",
    override val layoutId: Int = R.layout.ic__myaccount_screen_changepassword
) : FragmentContract<ICChangePasswordRenderModel>() {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ICAccountChangePasswordContract> = object : Parcelable.Creator<ICAccountChangePasswordContract> {
            // Reads the fields in the order writeToParcel writes them, tag then layoutId; the tag
            // is asserted non-null because writeToParcel always writes it.
            override fun createFromParcel(parcel: Parcel) = ICAccountChangePasswordContract(
                tag = parcel.readString()!!,
                layoutId = parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<ICAccountChangePasswordContract>(size)
        }
    }

    override fun createComponent(view: View): FragmentComponent<ICChangePasswordRenderModel> {
        val sink: ICAccessibilitySink = view.entryPoint<ICAccessibilityController>().toSink(tag)
        val screen = ICChangePasswordScreen(view, sink)
        return FragmentComponent(
            screen
        )
    }

    override fun describeContents() = 0

    /**
     * The write order must stay in step with createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(tag)
        out.writeInt(layoutId)
    }
}
