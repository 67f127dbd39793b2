package com.instacart.client.pickupstatus

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.instacart.client.core.ICActivityDelegate
import com.instacart.client.core.di.entryPoint
import com.instacart.client.pickupstatus.formula.ICPickupStatusFormula
import com.instacart.formula.android.FragmentComponent
import com.instacart.formula.android.FragmentContract

/**
 * Screen contract whose fields are all compared, hashed and parcelled; a field added to the
 * constructor must be added to each of these.
 */
class ICPickupStatusContract(
    val containerPath: String,
    val isNavigatingFromOrderStatus: Boolean,
    val cacheBuster: Long,
    override val tag: String,
    override val layoutId: Int
) : FragmentContract<ICPickupStatusFormula.RenderModel>() {

    override fun createComponent(view: View): FragmentComponent<ICPickupStatusFormula.RenderModel> {
        return FragmentComponent(ICPickupStatusScreen(view, view.entryPoint<ICActivityDelegate>()), null, null)
    }

    /**
     * Two contracts that differ only in cacheBuster are unequal, so changing it yields a distinct
     * contract.
     */
    override fun toString(): String = "ICPickupStatusContract(containerPath=$containerPath," +
        " isNavigatingFromOrderStatus=$isNavigatingFromOrderStatus," +
        " cacheBuster=$cacheBuster, tag=$tag, layoutId=$layoutId)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ICPickupStatusContract) return false
        if (containerPath != other.containerPath) return false
        if (isNavigatingFromOrderStatus != other.isNavigatingFromOrderStatus) return false
        if (cacheBuster != other.cacheBuster) return false
        if (tag != other.tag) return false
        if (layoutId != other.layoutId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = containerPath.hashCode()
        // Booleans hash as 1 or 0 to match how they are parcelled.
        result = 31 * result + (if (isNavigatingFromOrderStatus) 1 else 0)
        result = 31 * result + cacheBuster.hashCode()
        result = 31 * result + tag.hashCode()
        result = 31 * result + layoutId
        return result
    }

    /**
     * No file descriptors are written, so there are no special contents to report.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write order must match the read order in createFromParcel exactly.
        parcel.writeString(containerPath)
        // Parcel has no boolean write here, so it is stored as an int and read back as nonzero.
        parcel.writeInt(if (isNavigatingFromOrderStatus) 1 else 0)
        parcel.writeLong(cacheBuster)
        parcel.writeString(tag)
        parcel.writeInt(layoutId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ICPickupStatusContract> =
            object : Parcelable.Creator<ICPickupStatusContract> {
                override fun createFromParcel(parcel: Parcel): ICPickupStatusContract {
                    return ICPickupStatusContract(
                        containerPath = parcel.readString()!!,
                        isNavigatingFromOrderStatus = parcel.readInt() != 0,
                        cacheBuster = parcel.readLong(),
                        tag = parcel.readString()!!,
                        layoutId = parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<ICPickupStatusContract?> = arrayOfNulls(size)
            }
    }
}
