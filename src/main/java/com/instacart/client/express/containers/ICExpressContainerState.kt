/*
 * Parcelable holder for a container screen's path, request parameters and loaded container.
 * writeToParcel and CREATOR.createFromParcel must stay in matching order: the path, then the
 * parameter count, then each key followed by its value, then the container's own parcel data.
 * Equality and hashing use all three fields.
 */
package com.instacart.client.express.containers

import android.os.Parcel
import android.os.Parcelable
import com.instacart.client.api.containers.ICContainer
import com.instacart.client.core.ICMemoryOnlyParcelContainer

class ICExpressContainerState(
  val path: String,
  val requestParams: Map<String, String>,
  val container: ICMemoryOnlyParcelContainer<ICContainer>
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(path)
    // The count is written first so the reader knows how many pairs follow; for a map of "a" to
    // "1" and "b" to "2", the parcel holds the path, 2, "a", "1", "b", "2".
    out.writeInt(requestParams.size)
    for ((key, value) in requestParams) {
      out.writeString(key)
      out.writeString(value)
    }
    // Written last because createFromParcel reads the container only after it has consumed the map
    // entries.
    container.writeToParcel(out, flags)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ICExpressContainerState) return false
    if (path != other.path) return false
    if (requestParams != other.requestParams) return false
    if (container != other.container) return false
    return true
  }

  override fun hashCode(): Int {
    var result = path.hashCode()
    result = 31 * result + requestParams.hashCode()
    result = 31 * result + container.hashCode()
    return result
  }

  override fun toString(): String {
    return "ICExpressContainerState(path=$path, requestParams=$requestParams, container=$container)"
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ICExpressContainerState> {
      override fun createFromParcel(parcel: Parcel): ICExpressContainerState {
        // The non-null assertion matches the write side, which always writes the non-null path
        // field first.
        val path = parcel.readString()!!
        val size = parcel.readInt()
        // Built with nullable types because readString returns String?; LinkedHashMap keeps the
        // entries in the order they were written.
        val requestParams = LinkedHashMap<String?, String?>(size)
        repeat(size) {
          // The key is read before the value, matching writeToParcel; argument evaluation order in
          // Kotlin guarantees this.
          requestParams.put(parcel.readString(), parcel.readString())
        }
        // The cast to Map<String, String> is unchecked; it holds because writeToParcel only wrote
        // keys and values from a non-null map.
        @Suppress("UNCHECKED_CAST")
        return ICExpressContainerState(
          path = path,
          requestParams = requestParams as Map<String, String>,
          container = ICMemoryOnlyParcelContainer.CREATOR.createFromParcel(parcel) as ICMemoryOnlyParcelContainer<ICContainer>
        )
      }

      override fun newArray(size: Int): Array<ICExpressContainerState?> {
        return arrayOfNulls(size)
      }
    }
  }
}
