package com.instacart.formula.android

import android.os.Parcelable

/**
 * Identifies a screen; the fragment store picks the feature for a key by the key's class.
 */
interface FragmentKey : Parcelable {
  /**
   * Used as the fragment tag.
   */
  val tag: String
}
