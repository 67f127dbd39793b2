/*
 * Carries a text field's own saved state inside the parent view's saved state, so both pass
 * through one Parcel. writeToParcel writes the super state and then editTextState. The Parcel
 * constructor reads them back in that same order. CREATOR sends both createFromParcel overloads to
 * that constructor.
 */
package com.instacart.design.inputs.internal

import android.os.Parcel
import android.os.Parcelable
import androidx.customview.view.AbsSavedState
import com.instacart.design.inputs.Input

internal class SavedState : AbsSavedState {
  var editTextState: Parcelable? = null

  constructor(superState: Parcelable) : super(superState)

  constructor(`in`: Parcel, loader: ClassLoader?) : super(`in`, loader) {
    // Reads with Input's class loader rather than the loader passed in.
    editTextState = `in`.readParcelable(Input::class.java.classLoader)
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    super.writeToParcel(dest, flags)
    dest.writeParcelable(editTextState, flags)
  }

  override fun toString(): String {
    return "Input.SavedState{" +
        Integer.toHexString(System.identityHashCode(this)) +
        " text=" + editTextState + "}"
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.ClassLoaderCreator<SavedState> {
      override fun createFromParcel(source: Parcel): SavedState {
        // With no loader given, null is passed on to the superclass.
        return SavedState(source, null)
      }

      override fun createFromParcel(source: Parcel, loader: ClassLoader?): SavedState {
        return SavedState(source, loader)
      }

      override fun newArray(size: Int): Array<SavedState?> {
        return arrayOfNulls(size)
      }
    }
  }
}
