package com.instacart.client.globalhometabs

import com.google.android.gms.measurement.internal.zzju
import com.instacart.formula.android.FragmentKey

/**
 * Creates the home tab's child feature; onSelected is given a nullable string when something in
 * the tab is selected.
 */
interface ICHomeTabFeatureFactory {
  fun create(key: FragmentKey, onSelected: (String?) -> Unit): zzju
}
