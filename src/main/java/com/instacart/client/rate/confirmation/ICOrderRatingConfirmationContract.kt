/*
 * Describes the order rating confirmation fragment. It holds the container path, uuid, source type
 * and optional query params, and builds a component that wraps the inflated view in
 * ICOrderRatingConfirmationScreen. Equality, hashing and toString are written by hand over all six
 * properties. Parcelable support writes and reads those properties in one fixed order through
 * CREATOR.
 */
package com.instacart.client.rate.confirmation

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import com.instacart.client.api.ICQueryParams
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FragmentComponent
import com.instacart.formula.android.FragmentContract

/**
 * tag and layoutId have defaults but still count in equality and are written to the parcel.
 */
class ICOrderRatingConfirmationContract(
    val containerPath: String,
    val uuid: String,
    val sourceType: String,
    val baseQueryParams: ICQueryParams? = null,
    override val tag: String = "order rating confirmation ",
    override val layoutId: Int = R.layout.ic__rate_order_confirmation_screen
): FragmentContract<ICOrderRatingConfirmationRenderModel>() {


  /**
   * The cast throws ClassCastException if the layout's root view is not a ViewGroup.
   */
  override fun createComponent(view: View): FragmentComponent<ICOrderRatingConfirmationRenderModel> {
    return FragmentComponent(
        ICOrderRatingConfirmationScreen(view as ViewGroup),
        null,
        null
    )
  }

  /**
   * All six properties must match: contracts with the same uuid but different tags are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ICOrderRatingConfirmationContract) return false
    if (containerPath != other.containerPath) return false
    if (uuid != other.uuid) return false
    if (sourceType != other.sourceType) return false
    if (baseQueryParams != other.baseQueryParams) return false
    if (tag != other.tag) return false
    if (layoutId != other.layoutId) return false

    return true
  }

  /**
   * Uses the same fields as equals, so equal contracts hash equally; a null baseQueryParams
   * contributes 0.
   */
  override fun hashCode(): Int {
    var result = containerPath.hashCode()
    result = 31 * result + uuid.hashCode()
    result = 31 * result + sourceType.hashCode()
    result = 31 * result + (baseQueryParams?.hashCode() ?: 0)
    result = 31 * result + tag.hashCode()
    result = 31 * result + layoutId
    return result
  }

  override fun toString(): String {
    return "ICOrderRatingConfirmationContract(containerPath=$containerPath, uuid=$uuid, sourceType=$sourceType, baseQueryParams=$baseQueryParams, tag=$tag, layoutId=$layoutId)"
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * The write order (three strings, the parcelable, a string, an int) must match the read order in
   * CREATOR.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(containerPath)
    out.writeString(uuid)
    out.writeString(sourceType)
    out.writeParcelable(baseQueryParams, flags)
    out.writeString(tag)
    out.writeInt(layoutId)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ICOrderRatingConfirmationContract> = object : Parcelable.Creator<ICOrderRatingConfirmationContract> {
      override fun createFromParcel(parcel: Parcel): ICOrderRatingConfirmationContract {
        // The non-null strings written above come back non-null, so the !! holds; the params are
        // read with this class's class loader.
        return ICOrderRatingConfirmationContract(
            containerPath = parcel.readString()!!,
            uuid = parcel.readString()!!,
            sourceType = parcel.readString()!!,
            baseQueryParams = parcel.readParcelable(ICOrderRatingConfirmationContract::class.java.classLoader),
            tag = parcel.readString()!!,
            layoutId = parcel.readInt()
        )
      }

      override fun newArray(size: Int): Array<ICOrderRatingConfirmationContract?> {
        return arrayOfNulls(size)
      }
    }
  }
}
