/*
 * Builds the pickup tab's feature for a given fragment key.
 */
package com.instacart.client.globalhometabs

import com.instacart.formula.android.FragmentKey

interface ICPickupTabFeatureFactory {
    fun create(fragmentKey: FragmentKey): ICTabFeature
}
