/*
 * Builds the input for the referral browse formula from a referral key. Every user action is
 * mapped either to a route on the main router or to a side effect on the main effect relay. Only
 * the source type is read from the key. Apart from that, the key is used only to close its own
 * screen.
 */
package com.instacart.client.main.integrations

import android.Manifest
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.ICMainEffectRelay
import com.instacart.client.main.ICMainRouter
import com.instacart.client.referral.ICBrowseReferralFormula
import com.instacart.client.referral.ICBrowseReferralInputFactory
import com.instacart.client.referral.ICReferralKey
import com.instacart.client.referral.invited.ICAlreadyInvitedKey

class ICBrowseReferralInputFactoryImpl(
    private val router: ICMainRouter,
    private val effectRelay: ICMainEffectRelay
) : ICBrowseReferralInputFactory {

    fun create(key: ICReferralKey): ICBrowseReferralFormula.Input {
        // Going up closes the keyboard before closing the screen, so the keyboard is not left open
        // over the previous screen. The terms path is passed to the promo terms route unchanged.
        // Contacts access is requested through the relay rather than by the formula itself.
        return ICBrowseReferralFormula.Input(
            source = key.sourceType,
            onUpSelected = {
                effectRelay.closeKeyboard()
                router.close(key)
            },
            onShowInvited = {
                router.routeTo(ICAlreadyInvitedKey())
            },
            onShare = { shareOptions ->
                router.routeTo(ICAppRoute.ShowShareForUrl(url = shareOptions.url, title = shareOptions.title))
            },
            onRequestContactsPermission = {
                effectRelay.requestPermission(Manifest.permission.READ_CONTACTS)
            },
            onTerms = { relativePath ->
                router.routeTo(ICAppRoute.PromoTerms(termsUrl = relativePath))
            },
            onVoiceInput = {
                effectRelay.requestVoiceInput()
            },
            onOpenSettings = {
                router.routeTo(ICAppRoute.AppSettings)
            },
            onCopyToClipboard = effectRelay::copyToClipboard,
            onKeyboardVisibility = effectRelay::onKeyboardVisibility
        )
    }
}
