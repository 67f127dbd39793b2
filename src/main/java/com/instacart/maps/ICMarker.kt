/*
 * Narrow marker handle exposing only tag, icon and visibility changes.
 */
package com.instacart.maps

import com.google.android.gms.maps.model.BitmapDescriptor

public interface ICMarker {
  fun setTag(tag: Any?)
  fun setIcon(icon: BitmapDescriptor)
  fun setVisible(visible: Boolean)
}
