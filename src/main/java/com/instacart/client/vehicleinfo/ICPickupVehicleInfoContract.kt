/*
 * Describes the pickup vehicle info fragment. It wraps the given view in an
 * ICPickupVehicleInfoScreen component and writes its four fields to a Parcel so the contract can
 * be rebuilt later. Because this is a data class, cacheBuster defaulting to the current time makes
 * two contracts for the same containerPath normally unequal.
 */
package com.instacart.client.vehicleinfo

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.annotation.LayoutRes
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FragmentComponent
import com.instacart.formula.android.FragmentContract

data class ICPickupVehicleInfoContract(
    val containerPath: String,
    private val cacheBuster: Long = System.currentTimeMillis(),
    override val tag: String = "pickup vehicle information",
    @LayoutRes override val layoutId: Int = R.layout.ic__pickup_vehicle_info_screen
) : FragmentContract<ICPickupVehicleInfoRenderModel>() {

    override fun createComponent(view: View): FragmentComponent<ICPickupVehicleInfoRenderModel> {
        return FragmentComponent(ICPickupVehicleInfoScreen(view))
    }

    override fun describeContents(): Int = 0

    /**
     * Fields are written in the order containerPath, cacheBuster, tag, layoutId; createFromParcel
     * reads them back in the same order, so both must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(containerPath)
        out.writeLong(cacheBuster)
        out.writeString(tag)
        out.writeInt(layoutId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ICPickupVehicleInfoContract> = object : Parcelable.Creator<ICPickupVehicleInfoContract> {

            override fun createFromParcel(parcel: Parcel): ICPickupVehicleInfoContract {
                // A null string read from the parcel fails the non-null assertion and throws
                // instead of building a contract.
                return ICPickupVehicleInfoContract(
                    containerPath = parcel.readString()!!,
                    cacheBuster = parcel.readLong(),
                    tag = parcel.readString()!!,
                    layoutId = parcel.readInt()
                )
            }

            // Returns an empty array of the requested size, every slot null.
            override fun newArray(size: Int): Array<ICPickupVehicleInfoContract?> {
                return arrayOfNulls(size)
            }
        }
    }
}
