package com.instacart.client.location.search

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.instacart.client.core.views.validation.ICZipCodeValidator
import com.instacart.client.google.autocomplete.ICAutoCompleteHandlerFactory
import com.instacart.client.logging.ICLog
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class ICAddressPredictionsUseCase(
    val autocompleteHandler: ICAutoCompleteHandlerFactory
) {

    /**
     * Address predictions for each entered text in the country [alpha2]. Text that is a valid
     * postal code also gets the postal code prediction, put first. A newer text drops the lookup
     * of the previous one, blank text gives no predictions and a failed lookup gives an empty list.
     */
    fun predictions(
        alpha2: String,
        postalCodePatterns: List<List<String>>,
        queries: Observable<String>
    ): Observable<List<AutocompletePrediction>> {
        val addressAutocomplete = autocompleteHandler.create(alpha2)
        val postalCodeAutocomplete = autocompleteHandler.create(alpha2, listOf("postal_code"))
        val zipCodeValidator = ICZipCodeValidator.create(postalCodePatterns)
        return queries
            .distinctUntilChanged()
            .switchMap { query ->
                if (query.isBlank()) {
                    Observable.just(emptyList())
                } else {
                    Observable.fromCallable {
                        val addresses = addressAutocomplete.getAutocomplete(query, null)
                        if (zipCodeValidator.isValid(query.trim())) {
                            val postalCodes = postalCodeAutocomplete.getAutocomplete(query.trim(), null)
                            ICAddressPredictionsCombiner<List<AutocompletePrediction>, List<AutocompletePrediction>, List<AutocompletePrediction>>()
                                .apply(postalCodes, addresses)
                        } else {
                            addresses
                        }
                    }
                        .subscribeOn(Schedulers.io())
                        .onErrorReturn {
                            ICLog.e(it)
                            emptyList()
                        }
                }
            }
    }
}
