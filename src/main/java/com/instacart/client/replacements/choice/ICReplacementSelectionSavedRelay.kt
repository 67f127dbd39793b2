/*
 * Holds two publish relays shared by whoever gets the same instance. observeReplacementSaves
 * exposes the saved relay as an Observable, so subscribers see only values pushed after they
 * subscribe.
 */
package com.instacart.client.replacements.choice

import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

class ICReplacementSelectionSavedRelay() {
    val replacementChoiceRelay: PublishRelay<ICReplacementChoice> = PublishRelay.create<ICReplacementChoice>()
    val replacementSavedRelay: PublishRelay<UCT<ICReplacementChoice>> =
        PublishRelay.create<UCT<ICReplacementChoice>>()

    fun observeReplacementSaves(): Observable<UCT<ICReplacementChoice>>{
        return replacementSavedRelay
    }
}
