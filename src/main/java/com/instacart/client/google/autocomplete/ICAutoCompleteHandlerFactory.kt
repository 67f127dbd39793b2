package com.instacart.client.google.autocomplete

interface ICAutoCompleteHandlerFactory {
    /**
     * alpha2 is passed to the request as its country restriction; null types set no type filter.
     */
    fun create(alpha2: String, types: List<String>? = null): ICAutoCompletePredictionUseCase
}
