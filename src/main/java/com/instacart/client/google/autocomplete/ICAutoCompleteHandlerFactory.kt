package com.instacart.client.google.autocomplete

import com.google.android.libraries.places.api.model.TypeFilter

interface ICAutoCompleteHandlerFactory {
    /**
     * alpha2 is passed to the request as its country restriction; a null type sets no type filter.
     */
    fun create(alpha2: String, type: TypeFilter? = null): com.google.android.gms.tasks.zzb
}
