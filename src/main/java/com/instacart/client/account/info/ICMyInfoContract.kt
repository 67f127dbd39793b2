package com.instacart.client.account.info

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.annotation.LayoutRes
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.di.entryPoint
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FragmentComponent
import com.instacart.formula.android.FragmentContract

/**
 * The my-account screen (email and password). The tag also keys the screen's accessibility sink.
 */
data class ICMyInfoContract(
    override val tag: String = "my-info",
    @LayoutRes override val layoutId: Int = R.layout.ic__account_fragment_myaccount,
) : FragmentContract<ICAccountMyInfoRenderModel>() {

    override fun createComponent(view: View): FragmentComponent<ICAccountMyInfoRenderModel> {
        val screen = ICMyAccountScreen(
            view,
            view.entryPoint<ICAccessibilityController>().toSink(tag)
        )
        return FragmentComponent(screen)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(tag)
        writeInt(layoutId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ICMyInfoContract> = object : Parcelable.Creator<ICMyInfoContract> {
            override fun createFromParcel(parcel: Parcel) = ICMyInfoContract(
                tag = parcel.readString()!!,
                layoutId = parcel.readInt()
            )

            override fun newArray(size: Int): Array<ICMyInfoContract?> = arrayOfNulls(size)
        }
    }
}
