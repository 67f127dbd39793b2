/*
 * Builds the referral screen's list rows from the latest referrals load state and contacts load
 * state. The apply method first fires one analytics event once contacts load, and caches loaded
 * referral data on the formula impl, which the contact-row click handler later reads for the SMS
 * text. It then turns contacts loading or errors into an empty loaded result, picks rows by the
 * current step held in changeStepRelay, and wraps them with the offer data. Referral loading and
 * error states are returned unchanged, so rows appear only once referrals have content.
 */
package com.instacart.client.referral

import android.content.Context
import android.content.pm.PackageManager
import com.instacart.client.api.referral.ICReferralsData
import com.instacart.client.core.func.into
import com.instacart.client.referral.contact.ICContactsRepository
import com.instacart.client.referral.delegates.ContactPermission
import com.instacart.client.referral.delegates.HeroHeader
import com.instacart.client.referral.delegates.ICContactMethod
import com.instacart.client.referral.delegates.ICContactRenderModel
import com.instacart.client.referral.delegates.NoResults
import com.instacart.client.referral.delegates.RecommendedHeader
import com.instacart.client.referral.delegates.Search
import com.instacart.client.referral.delegates.SharingOptions
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Acts as an RxJava BiFunction: apply takes the referrals result as its first argument and the
 * contacts result as its second. Each callback given here is handed to the row models it builds,
 * so a row action reaches the matching handler.
 */
internal class CombineLatestRenderFunction<T1 : Any, T2 : Any, R : Any>(
    private val impl: ICReferralFormulaImpl,
    private val input: ICReferralFormula.Input,
    private val onSearchButtonClick: () -> Unit,
    private val onQueryEntered: (String) -> Unit,
    private val onCopyToClipboard: (String) -> Unit,
    private val onFacebookShareClick: (String) -> Unit,
    private val onOpenSettings: () -> Unit,
    private val onClearClicked: () -> Unit,
    private val onContactRowClicked: (ICContactRenderModel) -> Unit,
) : BiFunction<T1, T2, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: T1, t2: T2): R {
        // These casts check only that each argument is a UCT. A payload of the wrong type fails
        // later, at the value casts in the Content branches, with a ClassCastException.
        val referralsLoadResult = t1 as UCT<ICReferralsData>
        val contactsLoadResult = t2 as UCT<ICContactsRepository.ContactsResult>

        // The recommendations view is tracked only once, after contacts have been loaded
        when (val contactsType = contactsLoadResult.asLceType()) {
            is Type.Loading.UnitType -> Unit
            is Type.Content -> if ((contactsType.value as ICContactsRepository.ContactsResult).didLoadContacts) {
                val referralAnalyticsService = impl.referralAnalyticsService
                // renderContactsTracked lives on the shared analytics service, so the event fires
                // once per service instance rather than once per apply call. The flag is set only
                // after track returns.
                if (!referralAnalyticsService.renderContactsTracked) {
                    referralAnalyticsService.analyticsService.track(
                        "referral.view_recommendations",
                        referralAnalyticsService.referralProperties(input.source)
                    )
                    referralAnalyticsService.renderContactsTracked = true
                }
            }
            is Type.Error.ThrowableType -> Unit
            else -> throw IllegalStateException("this should not happen: $contactsType")
        }

        // Caching the loaded data on impl lets click handlers outside this function, such as the
        // SMS invite, read the offer. Loading and error states keep whatever was cached before.
        when (val referralsType = referralsLoadResult.asLceType()) {
            is Type.Loading.UnitType -> Unit
            is Type.Content -> impl.referralsData = referralsType.value as ICReferralsData
            is Type.Error.ThrowableType -> Unit
            else -> throw IllegalStateException("this should not happen: $referralsType")
        }

        // Loading and error both become a result with didLoadContacts true and no contacts. So
        // while contacts load, the INITIAL step shows the recommended header with no rows rather
        // than the permission prompt, and the SEARCH step shows a NoResults row.
        val contactsResult = when (val contactsUCT = contactsLoadResult.asLceType()) {
            is Type.Loading.UnitType -> ICContactsRepository.ContactsResult(
                didLoadContacts = true,
                contacts = emptyList(),
                recommendedContacts = emptyList()
            )
            is Type.Content -> contactsUCT.value as ICContactsRepository.ContactsResult
            is Type.Error.ThrowableType -> ICContactsRepository.ContactsResult(
                didLoadContacts = true,
                contacts = emptyList(),
                recommendedContacts = emptyList()
            )
            else -> throw IllegalStateException("this should not happen: $contactsUCT")
        }

        // Only referral content produces rows. The loading and error values are passed back as
        // they are and cast to R, like the content value.
        return when (val referralData = referralsLoadResult.asLceType()) {
            is Type.Loading.UnitType -> referralData
            is Type.Content -> {
                val referralsData = referralData.value as ICReferralsData
                val hasDeniedContactsPermission = impl.hasDeniedContactsPermission
                // changeStepRelay must already hold a step when apply runs, otherwise the !!
                // throws a NullPointerException.
                val rows: List<Any> = when (impl.changeStepRelay.value!!) {
                    ICReferralStep.INITIAL -> {
                        val renderModels = ArrayList<Any>()
                        // rewardsEarned falls back to earnedSummary when rewardsEarnedText is
                        // empty: "" gives earnedSummary, while any non-empty text is used as is.
                        renderModels.add(
                            HeroHeader(
                                title = referralsData.referralOffer.bannerHeading,
                                subtitle = referralsData.referralOffer.bannerSubheading,
                                rewardsEarned = referralsData.referralOffer.rewardsEarnedText.takeIf { it.isNotEmpty() } ?: referralsData.referralOffer.earnedSummary,
                                onStatusButtonClicked = input.onShowInvitedClicked(impl)
                            )
                        )

                        // The SharingProperties arguments are positional, so their order must
                        // match the constructor's parameters. The sharing title is read from a
                        // string resource through the message factory's context.
                        val sharingProperties = ICReferralFormula.SharingProperties(
                            referralsData.referralOffer.copyUrl,
                            impl.messageFactory.context.resources.getString(com.instacart.client.starmarket.R.string.ic__referral_share_link).toString(),
                            referralsData.referralOffer.facebookUrl,
                            referralsData.referralOffer.twitterUrl,
                            referralsData.referralOffer.twitterContent,
                            referralsData.referralOffer.smsContent,
                            referralsData.referralOffer.emailContent,
                            referralsData.referralOffer.emailSubject,
                        )

                        // Facebook sharing is offered only when the Facebook app is installed and enabled
                        val facebookEnabled = try {
                            // getApplicationInfo throws NameNotFoundException when the package is
                            // not installed, which is caught below. An installed but disabled app
                            // yields false through enabled.
                            impl.context.packageManager
                                .getApplicationInfo("com.facebook.katana", 0)
                                .enabled
                        } catch (e: PackageManager.NameNotFoundException) {
                            false
                        }

                        renderModels.add(
                            SharingOptions(
                                sharingProperties.sharingOptionsTitle,
                                facebookEnabled,
                                input.onShareClicked(impl, referralsData.referralOffer),
                                into(
                                    sharingProperties.facebookUrl,
                                    onFacebookShareClick
                                ),
                                input.onMoreSharingOptionsClicked(impl, sharingProperties),
                                into(
                                    sharingProperties.clipboardUrl,
                                    onCopyToClipboard
                                )
                            )
                        )

                        // Recommendations need at least two entries. With one recommended contact,
                        // the header reports no recommendations and the full contacts list is
                        // shown; with two or more, the recommended list replaces the full list.
                        val showRecommendations = contactsResult.recommendedContacts.size >= 2
                        if (contactsResult.didLoadContacts) {
                            renderModels.add(
                                RecommendedHeader(
                                    isRecommendedContacts = showRecommendations,
                                    isSearchButtonVisible = true,
                                    onSearchButtonClick = onSearchButtonClick
                                )
                            )
                            val contacts = if (showRecommendations) {
                                contactsResult.recommendedContacts
                            } else {
                                contactsResult.contacts
                            }
                            // In this step the contact rows are not passed through invitedMapper,
                            // unlike the rows built in SEARCH.
                            renderModels.addAll(
                                contacts.map {
                                    it.toRenderModel(
                                        impl.inviteStatusRepository,
                                        onContactRowClicked,
                                        impl.contactRowButtonTextBuilder,
                                    )
                                }
                            )
                        } else {
                            // Reached only when contacts content reports didLoadContacts false,
                            // since loading and error were mapped to true above. A prior
                            // permission denial switches the prompt to its rationale form.
                            renderModels.add(
                                ContactPermission(
                                    isRationaleNeeded = hasDeniedContactsPermission,
                                    onFindContactsClick = input.refreshOfferOn(impl),
                                    onOpenSettingsClick = onOpenSettings
                                )
                            )
                        }

                        renderModels
                    }
                    ICReferralStep.SEARCH -> {
                        // Search keeps only phone and email contacts that match the current query
                        // through the impl matchers, and drops any other contact method. Each kept
                        // row also passes through invitedMapper.
                        var renderModels: List<Any> =
                            contactsResult.contacts
                                .asSequence()
                                .filter {
                                    when (val contactMethod = it.contactMethod) {
                                        is ICContactMethod.Phone -> impl.phoneNumberSearchMatcher(contactMethod.phone, impl.currentQuery())
                                        is ICContactMethod.Email -> impl.emailSearchMatcher(contactMethod.email, impl.currentQuery())
                                        else -> false
                                    }
                                }
                                .map {
                                    it.toRenderModel(
                                        impl.inviteStatusRepository,
                                        onContactRowClicked,
                                        impl.contactRowButtonTextBuilder,
                                    )
                                }
                                .map { impl.invitedMapper(it) }
                                .toList()

                        // With no match, a NoResults row for the query is shown, followed by the
                        // recommended list when there are at least two recommendations. That list
                        // has its own header, with the search button hidden.
                        if (renderModels.isEmpty()) {
                            val noResultModels = ArrayList<Any>()
                            noResultModels.add(
                                NoResults(
                                    query = impl.currentQuery()
                                )
                            )
                            if (contactsResult.recommendedContacts.size >= 2) {
                                noResultModels.add(
                                    RecommendedHeader(
                                        isRecommendedContacts = true,
                                        isSearchButtonVisible = false,
                                        onSearchButtonClick = onSearchButtonClick
                                    )
                                )
                                noResultModels.addAll(
                                    contactsResult.recommendedContacts
                                        .map {
                                            it.toRenderModel(
                                                impl.inviteStatusRepository,
                                                onContactRowClicked,
                                                impl.contactRowButtonTextBuilder,
                                            )
                                        }.map { impl.invitedMapper(it) }
                                )
                            }
                            renderModels = noResultModels
                        }

                        // The Search row always comes first. alwaysShowClose follows
                        // allowSearchSwitchStep, the same flag onClearClicked checks before
                        // leaving search.
                        listOf(
                            Search(
                                query = impl.currentQuery(),
                                alwaysShowClose = input.allowSearchSwitchStep,
                                onQueryEntered = onQueryEntered,
                                onVoiceInputClick = input.onVoiceInput,
                                onClearClick = onClearClicked,
                                onKeyboardVisibility = input.onKeyboardVisibility,
                            )
                        ) + renderModels
                    }
                }
                // The rows are wrapped as content together with the referral data they were built
                // from.
                Type.Content(
                    ICReferralFormulaImpl.ListRowsWithOfferData(
                        referralsData,
                        rows
                    )
                )
            }
            is Type.Error.ThrowableType -> referralData
            else -> throw IllegalStateException("this should not happen: $referralData")
        } as R
    }
}
