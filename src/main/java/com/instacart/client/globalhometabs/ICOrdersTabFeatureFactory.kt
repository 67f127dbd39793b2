/*
 * Creates the orders tab's ICTabFeature from a fragment key.
 */
package com.instacart.client.globalhometabs

import com.instacart.formula.android.FragmentKey

interface ICOrdersTabFeatureFactory {
  fun create(key: FragmentKey): ICTabFeature
}
