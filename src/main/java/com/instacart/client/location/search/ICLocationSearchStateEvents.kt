/*
 * Collects the location search screen's inputs and turns each one into a state reducer. UI intents
 * are pushed into the relays held here, while permission, retailer, geocoding, current location
 * and prediction results arrive as streams passed to bind. bind maps every source to a reducer and
 * merges them, so the caller folds each emitted reducer over the current state in arrival order.
 */
package com.instacart.client.location.search

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.instacart.client.api.address.ICV3Address
import android.location.Address
import arrow.core.Option
import com.instacart.client.api.retailer.ICRetailerPickupLocationResponse
import com.instacart.client.permissions.ICPermissionStatus
import com.instacart.formula.Next
import com.jakewharton.rxrelay3.BehaviorRelay
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

class ICLocationSearchStateEvents(
    val reducers: ICLocationSearchReducers
) {
    /**
     * BehaviorRelays replay their latest value, so a new subscriber to bind's stream at once
     * receives a reducer for the last intent pushed to each relay that holds one.
     */
    val textEntered = BehaviorRelay.create<ICLocationSearchIntent.TextEntered>()
    val imeNextSelected = BehaviorRelay.create<ICLocationSearchIntent.ImeDoneSelected>()
    val addressSelected = BehaviorRelay.create<ICV3Address>()
    val predictionSelected = BehaviorRelay.create<AutocompletePrediction>()
    val currentAddressSelected = BehaviorRelay.create<Unit>()

    val onIsScreenShownChanged = BehaviorRelay.create<Boolean>()

    /**
     * Passed to the three field-setting reducers that bind builds, with the effect type fixed to
     * ICLocationSearchEffect.
     */
    val generatedReducers = ICLocationSearchStateGeneratedReducers<ICLocationSearchEffect>()

    /**
     * Every intent relay and every given stream, each mapped to the reducer of its event, merged
     * into one stream of reducers.
     */
    fun bind(
        onLocationPermissionResult: Observable<ICPermissionStatus>,
        retailerEvent: Observable<UCT<ICRetailerPickupLocationResponse>>,
        singleAddressFromPredictionResult: Observable<UCT<Option<Address>>>,
        onCurrentLocationChanged: Observable<Option<Address>>,
        onAddressPredictionsChanged: Observable<List<AutocompletePrediction>>
    ): Observable<(ICLocationSearchState) -> Next<ICLocationSearchState, ICLocationSearchEffect>> {
        // merge subscribes to all eleven sources at once and interleaves their reducers with no
        // order between sources, and an error from any source ends the merged stream.
        return Observable.merge(
            listOf(
                textEntered.map { reducers.textEntered(it) },
                imeNextSelected.map { reducers.imeNextSelected() },
                addressSelected.map { reducers.addressSelected(it) },
                predictionSelected.map { reducers.predictionSelected(it) },
                currentAddressSelected.map { reducers.currentAddressSelected() },
                onIsScreenShownChanged.map { IsScreenShownChangedReducer(generatedReducers, it) },
                onLocationPermissionResult.map { reducers.onLocationPermissionResult(it) },
                retailerEvent.map { reducers.retailerEvent(it) },
                singleAddressFromPredictionResult.map { reducers.singleAddressFromPredictionResult(it) },
                onCurrentLocationChanged.map { CurrentLocationChangedReducer(generatedReducers, it) },
                onAddressPredictionsChanged.map { AddressPredictionsChangedReducer(generatedReducers, it) }
            )
        )
    }
}
