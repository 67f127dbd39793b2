/*
 * Builds the deals tab feature for a given fragment key.
 */
package com.instacart.client.globalhometabs

import com.instacart.formula.android.FragmentKey

interface ICDealsTabFeatureFactory {
    fun create(
        fragmentKey: FragmentKey
    ): ICTabFeature
}
