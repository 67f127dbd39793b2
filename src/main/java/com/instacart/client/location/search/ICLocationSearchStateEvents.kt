package com.instacart.client.location.search

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.instacart.client.api.address.ICV3Address
import com.jakewharton.rxrelay3.BehaviorRelay

class ICLocationSearchStateEvents(
    val reducers: ICLocationSearchReducers
) {
    /**
     * BehaviorRelay replays its latest value to each new subscriber, so a late subscriber still
     * gets the last text, selection or visibility.
     */
    val textEntered = BehaviorRelay.create<ICLocationSearchIntent.TextEntered>()
    val imeNextSelected = BehaviorRelay.create<ICLocationSearchIntent.ImeDoneSelected>()
    val addressSelected = BehaviorRelay.create<ICV3Address>()
    val predictionSelected = BehaviorRelay.create<AutocompletePrediction>()
    val currentAddressSelected = BehaviorRelay.create<Unit>()

    /**
     * Carries the newest visibility flag; a subscriber joining later receives it right away.
     */
    val onIsScreenShownChanged = BehaviorRelay.create<Boolean>()

    val generatedReducers = ICLocationSearchStateGeneratedReducers<ICLocationSearchEffect>()
}
