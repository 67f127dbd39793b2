/*
 * Builds autocomplete use cases on the Places SDK. Each create call reads the API key from the
 * manifest, initializes Places, and makes a new client and session token. It then passes these,
 * with a preset request builder, to ICGoogleAutoCompletePredictionUseCase.
 */
package com.instacart.client.google.autocomplete

import android.content.Context
import android.content.pm.PackageManager
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest

class ICAutoCompleteHandlerFactoryImpl(
    private val context: Context
) : ICAutoCompleteHandlerFactory {

    override fun create(alpha2: String, types: List<String>?): ICAutoCompletePredictionUseCase {
        // The Places API key is read from the manifest meta-data.
        val ai = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        // If the meta-data bundle or this key is missing, the null fails the cast to String and
        // create throws.
        val apiKey = ai.metaData?.get("com.google.android.geo.API_KEY") as String
        Places.initializeWithNewPlacesApiEnabled(context, apiKey)
        val placesClient = Places.createClient(context)
        // Each create call makes one token, so every query made through the returned use case
        // shares this session.
        val sessionToken = AutocompleteSessionToken.newInstance()
        // The returned use case owns a single builder, and later queries mutate it in place.
        return ICGoogleAutoCompletePredictionUseCase(
            client = placesClient,
            builder = FindAutocompletePredictionsRequest.builder()
                .setTypesFilter(types.orEmpty())
                .setCountries(alpha2)
                .setSessionToken(sessionToken)
        )
    }
}
