/*
 * Describes the split-tender web screen as a parcelable fragment contract. Title, url, tag and
 * layout id are written to a Parcel and read back in the same order. createComponent wraps the
 * given view in an ICOrderStatusSplitTenderScreen, which renders
 * ICOrderStatusSplitTenderRenderModel.
 */
package com.instacart.client.orderstatus.splittender

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.annotation.LayoutRes
import com.instacart.formula.android.FragmentComponent
import com.instacart.formula.android.FragmentContract

data class ICOrderStatusSplitTenderContract(
    val title: String,
    val url: String,
    override val tag: String,
    @LayoutRes override val layoutId: Int,
) : FragmentContract<ICOrderStatusSplitTenderRenderModel>() {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ICOrderStatusSplitTenderContract> {
            // Reads values in the exact order writeToParcel writes them (title, url, tag, then
            // layoutId), so both methods must change together.
            override fun createFromParcel(parcel: Parcel) = ICOrderStatusSplitTenderContract(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )

            override fun newArray(size: Int): Array<ICOrderStatusSplitTenderContract?> = arrayOfNulls(size)
        }
    }

    override fun createComponent(view: View): FragmentComponent<ICOrderStatusSplitTenderRenderModel> {
        return FragmentComponent(ICOrderStatusSplitTenderScreen(view))
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(url)
        out.writeString(tag)
        out.writeInt(layoutId)
    }
}
