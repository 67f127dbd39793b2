/*
 * Holds the latest String value of the conversion meta-property event in convertedId while
 * started; the caller must keep the Disposable from start to stop listening.
 */
package com.instacart.client.autosuggest

import com.instacart.client.api.meta.ICMetaPropertiesRelay
import com.instacart.client.core.lifecycle.WithLifecycle
import com.instacart.client.logging.ICLog
import io.reactivex.rxjava3.disposables.Disposable

class ICAutosuggestConversionStore(
    val metaPropertiesRelay: ICMetaPropertiesRelay
) : WithLifecycle {

    var convertedId: String? = null

    override fun start(): Disposable {
        val div = metaPropertiesRelay.valueEvents(CONVERSION_EVENT).subscribe({
            // A value that is not a String sets convertedId to null instead of failing.
            convertedId = it as? String
            ICLog.d("converted: $it")
        })
        return div
    }

    companion object {
        private val CONVERSION_EVENT = "search_converted_by_search"
    }
}
