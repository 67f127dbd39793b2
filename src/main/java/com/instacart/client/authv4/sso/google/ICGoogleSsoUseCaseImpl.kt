/*
 * Turns Google sign-in activity results into a stream of loading, error and token states.
 * promptGoogleSso starts the sign-in and pushes a loading state into a relay. googleSsoEvents
 * merges that relay with the filtered activity results, so a subscriber sees Loading and then
 * either the token as Content or an ICAuthSsoError. The relay replays nothing, so only subscribers
 * already listening when the prompt fires see the loading state.
 */
package com.instacart.client.authv4.sso.google

import android.app.Activity
import com.instacart.client.authv4.sso.ICAuthSsoError
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

internal class ICGoogleSsoUseCaseImpl(
    private val googleSsoActivityUseCase: ICGoogleSsoActivityUseCase
) : ICGoogleSsoUseCase {

    private val loadingRelay: Relay<UCT<String>> = PublishRelay.create()

    override fun googleSsoEvents(): Observable<UCT<String>> {
        return Observable.merge(
            (googleSsoActivityUseCase as ICGoogleSsoActivityUseCaseImpl).activityStoreContext.activityResults()
                // Only results of the Google sign-in request
                .filter { it.requestCode == 282 }
                .flatMap { activityResult ->
                    val canceled = activityResult.resultCode == Activity.RESULT_CANCELED
                    val isError = activityResult.resultCode == 928

                    val token = activityResult.data?.getStringExtra("token_or_id")
                    // The checks run in order: result code 928, then a canceled result, then a
                    // missing or blank token. All three give the same error message, so only a
                    // non-blank token becomes Content.
                    val ssoType: UCT<String> = when {
                        isError -> Type.Error.ThrowableType(ICAuthSsoError("Failed to authenticate with Google."))
                        canceled -> Type.Error.ThrowableType(ICAuthSsoError("Failed to authenticate with Google."))
                        token.isNullOrBlank() -> Type.Error.ThrowableType(ICAuthSsoError("Failed to authenticate with Google."))
                        else -> Type.Content(token)
                    }

                    Observable.just(ssoType)
                },
            loadingRelay
        )
    }

    override fun promptGoogleSso() {
        (googleSsoActivityUseCase as ICGoogleSsoActivityUseCaseImpl).promptGoogleSso()
        loadingRelay.accept(Type.Loading.UnitType)
    }
}
