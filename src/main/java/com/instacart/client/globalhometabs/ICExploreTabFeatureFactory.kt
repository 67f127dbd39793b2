/*
 * Builds the explore tab feature from a fragment key and an optional tab id and type.
 */
package com.instacart.client.globalhometabs

import com.instacart.formula.android.FragmentKey

interface ICExploreTabFeatureFactory {
    fun create(
        fragmentKey: FragmentKey,
        tabId: String?,
        tabType: String?
    ): ICTabFeature
}
