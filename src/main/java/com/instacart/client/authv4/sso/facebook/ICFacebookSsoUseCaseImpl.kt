/*
 * Launches the sign-in prompt through the activity use case and turns matching activity results
 * into token or error events. The event stream merges those results with a loading event that is
 * emitted right after each prompt.
 */
package com.instacart.client.authv4.sso.facebook

import android.app.Activity
import com.instacart.client.authv4.sso.ICAuthSsoError
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

internal class ICFacebookSsoUseCaseImpl(
    private val activityUseCase: ICFacebookSsoActivityUseCase
) : ICFacebookSsoUseCase {
    private val loadingRelay: Relay<UCT<String>> = PublishRelay.create()

    override fun promptFacebookSso() {
        (activityUseCase as ICFacebookSsoActivityUseCaseImpl).promptFacebookSso()
        // A PublishRelay does not replay, so only subscribers to facebookSsoEvents at this moment
        // receive the loading event.
        loadingRelay.accept(UCT.loading())
    }

    override fun facebookSsoEvents(): Observable<UCT<String>> {
        return Observable.merge(
            (activityUseCase as ICFacebookSsoActivityUseCaseImpl).activityStoreContext.activityResults()
                .filter { activityResult -> activityResult.requestCode == ICFacebookSsoConstants.REQUEST_CODE }
                .map { activityResult ->
                    val resultCode = activityResult.resultCode
                    // The intent may be null; the token is then null and the result becomes an
                    // error.
                    val intent = activityResult.data
                    val hasError = resultCode == 928
                    val isCanceled = resultCode == Activity.RESULT_CANCELED && !hasError
                    val resultTokenOrId: String? = intent?.getStringExtra("token_or_id")
                    // The error code, a cancel, and a missing or blank token all yield the same
                    // generic error, so subscribers cannot tell these cases apart.
                    if (hasError || isCanceled || resultTokenOrId == null || resultTokenOrId.isBlank()) {
                        UCT.error(ICAuthSsoError("Failed to authenticate with Facebook."))
                    } else {
                        UCT.content(resultTokenOrId)
                    }
                },
            loadingRelay
        )
    }
}
