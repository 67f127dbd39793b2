package com.instacart.client.globalhometabs

import com.instacart.formula.android.FragmentKey

/**
 * Creates the home tab's child feature; onSelected is given the home load id the tab reports.
 */
interface ICHomeTabFeatureFactory {
  fun create(key: FragmentKey, onSelected: (String) -> Unit): ICTabFeature
}
