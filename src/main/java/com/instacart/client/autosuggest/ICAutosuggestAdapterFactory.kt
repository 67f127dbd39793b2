/*
 * Defines a factory class that keeps only its trackable row delegate factory as a property. It
 * also defines a file-level composable lambda that passes each term model straight to
 * AutosuggestTerm.
 */
package com.instacart.client.autosuggest

import androidx.compose.runtime.Composable
import com.instacart.client.analytics.engagement.ICTrackableRowDelegateFactory
import com.instacart.client.autosuggest.ui.AutosuggestTerm
import com.instacart.client.compose.delegates.ICComposeDelegateFactory

class ICAutosuggestAdapterFactory(
    composeDelegateFactory: ICComposeDelegateFactory,
    val trackableDelegateFactory: ICTrackableRowDelegateFactory
) {
}

// Renders a single autosuggest term row.
internal val autosuggestTermContent: @Composable (ICAutosuggestTermRenderModel) -> Unit = { model ->
    AutosuggestTerm(model)
}
