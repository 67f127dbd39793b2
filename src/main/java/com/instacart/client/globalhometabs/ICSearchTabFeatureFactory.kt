/*
 * Builds the search tab's feature from a fragment key, an autofocus flag, an optional starting
 * query and a dismiss callback.
 */
package com.instacart.client.globalhometabs

import com.instacart.formula.android.FragmentKey

interface ICSearchTabFeatureFactory {
    fun create(
        fragmentKey: FragmentKey,
        autoFocus: Boolean,
        initialQuery: String?,
        onDismiss: (() -> Unit)?
    ): ICTabFeature
}
