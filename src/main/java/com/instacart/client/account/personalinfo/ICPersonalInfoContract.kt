/*
 * Describes the personal info fragment by its tag and layout. It builds the fragment's screen with
 * an accessibility sink bound to that tag. It also writes and reads itself through a Parcel, so it
 * can be restored.
 */
package com.instacart.client.account.personalinfo

import com.instacart.client.core.di.entryPoint
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.annotation.LayoutRes
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FragmentComponent
import com.instacart.formula.android.FragmentContract

data class ICPersonalInfoContract(override val tag: String = "personal-info", @LayoutRes override val layoutId: Int = R.layout.ic__account_fragment_personalinfo) : FragmentContract<ICPersonalInfoRenderModel>() {

    override fun createComponent(view: View): FragmentComponent<ICPersonalInfoRenderModel> {
        val screen = ICPersonalInfoScreen(
            view,
            view.entryPoint<ICAccessibilityController>().toSink(tag)
        )

        return FragmentComponent(screen)
    }

    override fun describeContents(): Int = 0

    /**
     * The tag is written before layoutId, and createFromParcel must read them in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(tag)
        writeInt(layoutId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ICPersonalInfoContract> = object :
            Parcelable.Creator<ICPersonalInfoContract> {
            // The reads follow the write order. A null tag in the parcel makes the !! throw.
            override fun createFromParcel(parcel: Parcel) = ICPersonalInfoContract(
                tag = parcel.readString()!!,
                layoutId = parcel.readInt()
            )

            override fun newArray(size: Int): Array<ICPersonalInfoContract?> {
                return arrayOfNulls(size)
            }
        }
    }
}
