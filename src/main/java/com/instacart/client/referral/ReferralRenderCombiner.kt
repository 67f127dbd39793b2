/*
 * Builds the referral screen's list-row stream by combining the input's referral data with a
 * contacts stream. With contacts permission it queries the repository and tracks that fetch once.
 * Without it, a single empty contacts result is used so the combine can still emit.
 * CombineLatestRenderFunction gets the latest value of both streams, together with every UI
 * callback, and builds the rows with offer data.
 */
package com.instacart.client.referral

import com.instacart.client.referral.contact.ICContactsRepository
import com.pelvora.lce.Type
import com.instacart.client.api.referral.ICReferralsData
import com.instacart.client.referral.delegates.ICContactRenderModel
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.toUCT
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust

internal class ReferralRenderCombiner(
    private val impl: ICReferralFormulaImpl,
    private val input: ICReferralFormula.Input,
    private val onSearchButtonClick: () -> Unit,
    private val onQueryEntered: (String) -> Unit,
    private val onCopyToClipboard: (String) -> Unit,
    private val onFacebookShareClick: (String) -> Unit,
    private val onOpenSettings: () -> Unit,
    private val onClearClicked: () -> Unit,
    private val onContactRowClicked: (ICContactRenderModel) -> Unit
) : Function<Unit, Observable<UCT<ICReferralFormulaImpl.ListRowsWithOfferData>>> {

    override fun apply(unit: Unit): Observable<UCT<ICReferralFormulaImpl.ListRowsWithOfferData>> {
        return if (impl.isContactsPermissionGranted()) {
            val referralAnalyticsService = impl.referralAnalyticsService
            // the contacts fetch is tracked only once
            if (!referralAnalyticsService.fetchContactsTracked) {
                referralAnalyticsService.analyticsService.track(
                    "referral.get_recommendations",
                    referralAnalyticsService.referralProperties(input.source)
                )
                // The flag is set after tracking, so later calls on the same analytics service
                // skip the event.
                referralAnalyticsService.fetchContactsTracked = true
            }
            // toUCT wraps the repository results in the UCT type that combineLatest expects
            // alongside the referral data.
            impl.contactsRepository.queryContacts().toUCT()
        } else {
            // An empty Content result, with false and two empty lists, lets rows render from
            // referral data alone rather than waiting for contacts that will never load.
            ObservableJust<UCT<ICContactsRepository.ContactsResult>>(
                Type.Content(ICContactsRepository.ContactsResult(false, emptyList(), emptyList()))
            )
        }.let { contactsResult ->
            Observable.combineLatest(
                input.referralDataSource,
                contactsResult,
                CombineLatestRenderFunction<UCT<ICReferralsData>, UCT<ICContactsRepository.ContactsResult>, UCT<ICReferralFormulaImpl.ListRowsWithOfferData>>(
                    impl,
                    input,
                    onSearchButtonClick,
                    onQueryEntered,
                    onCopyToClipboard,
                    onFacebookShareClick,
                    onOpenSettings,
                    onClearClicked,
                    onContactRowClicked
                )
            )
        }
    }
}
