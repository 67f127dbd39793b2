/*
 * Turns each referral effect into a side effect. Fetch requests and recognized speech are pushed
 * to relays on the formula implementation. The contact upload runs in the background when the
 * config allows it. Notifications become a toast or a relay event, depending on the input, and
 * hide-keyboard goes to the input's visibility callback. Any other effect type is ignored.
 */
package com.instacart.client.referral

import com.instacart.client.groupcart.ICRawContactsCursorConsumer
import com.instacart.client.referral.contact.RawContactsUploadCallable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable
import io.reactivex.rxjava3.schedulers.Schedulers

internal class ReferralEffectHandler(
    private val impl: ICReferralFormulaImpl,
    private val input: ICReferralFormula.Input
) : (ICReferralEffect) -> Unit {

    override fun invoke(it: ICReferralEffect) {
        when (it) {
            is ICReferralEffect.FetchReferrals -> {
                impl.fetchReferralsRelay.accept(Unit)
            }
            is ICReferralEffect.UploadContacts -> {
                impl.run {
                    if (appConfig.isContactListUploadAllowed) {
                        // the upload is started at most once
                        if (!rawContactsUploader.hasUploadStarted) {
                            // The flag is set before subscribing, so a later UploadContacts effect
                            // sees it and does not start a second upload.
                            rawContactsUploader.hasUploadStarted = true
                            // The callable runs on the io scheduler and its result goes to the
                            // cursor consumer; errors go to RxJava's missing-error handler.
                            ObservableFromCallable(RawContactsUploadCallable(rawContactsUploader, contactsRepository.context))
                                .subscribeOn(Schedulers.io())
                                .subscribe(
                                    ICRawContactsCursorConsumer(rawContactsUploader),
                                    Functions.ON_ERROR_MISSING,
                                    Functions.EMPTY_ACTION
                                )
                        }
                    }
                }
            }
            is ICReferralEffect.SpeechRecognized -> impl.run {
                // Recognized speech is pushed as the contacts search query.
                searchContactsQueryRelay.accept(it.query)
            }
            is ICReferralEffect.TransientNotificationMessage -> {
                if (input.forwardTransientNotificationsAsToast) {
                    // Only the title is shown as a toast; the rest of the render model is not used
                    // on this path.
                    impl.toastManager.showToast(it.renderModel.title.toString())
                } else {
                    impl.transientNotificationRelay.accept(it.renderModel)
                }
            }
            is ICReferralEffect.HideKeyboard -> {
                // Passing false reports the keyboard as not visible.
                input.onKeyboardVisibility.invoke(null, false)
            }
            else -> Unit
        }
    }
}
