/*
 * Maps each search query to a fresh contacts-repository query whose results go through a
 * ReferralContactsResultMapper built from that query and the stored callbacks.
 */
package com.instacart.client.referral

import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class ReferralContactsQueryMapper(
    private val impl: ICReferralFormulaImpl,
    private val onContactRowClicked: (UCE<ICModalRoute, IllegalArgumentException>) -> Unit,
    private val onSearchButtonClick: () -> Unit,
    private val input: ICReferralFormula.Input,
    private val onQueryEntered: (String) -> Unit,
    private val onClearClicked: () -> Unit
) : Function<String, Observable<*>> {
    override fun apply(query: String): Observable<*> {
        // The query text never reaches queryContacts(); it only reaches the result mapper, which
        // gets every contacts result emitted.
        return impl.contactsRepository.queryContacts().map(
            ReferralContactsResultMapper(
                query,
                impl,
                onContactRowClicked,
                onSearchButtonClick,
                input,
                onQueryEntered,
                onClearClicked
            )
        )
    }
}
