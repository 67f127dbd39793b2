package com.instacart.client.browse.search.specialrequest

import com.pelvora.lce.rxjava3.toUCT
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Fetches the special request form: the layout comes from the special request layout query, for
 * the retailer inventory session of the given configuration, with the search term as the default
 * product name. Emits loading first, then the layout or the error. The v3 container form has no
 * container path in the key, so both flows read this layout.
 */
fun ICSpecialRequestRepo.fetchLayout(input: ICSpecialRequestRepo.Input): Observable<UCT<ICSpecialRequestLayout>> {
    // Deferred so a missing inventory session becomes the error state instead of a throw.
    return Single.defer { FetchV4LayoutInvoker(input, this).invoke() }.toUCT()
}
