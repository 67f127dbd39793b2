package com.instacart.client.main.integrations

import com.instacart.client.core.func.into
import com.instacart.client.main.di.ICMainComponent
import com.instacart.client.onboarding.animation.ICOnboardingAnimationFormula
import com.instacart.client.onboarding.animation.ICOnboardingAnimationStandAloneFragmentContract
import com.instacart.client.rate.R
import com.instacart.formula.android.Integration
import io.reactivex.rxjava3.core.Observable

/**
 * Builds the standalone onboarding animation screen, where both help center and dismiss close this
 * screen through the main router.
 */
class ICOnboardingAnimationIntegration : Integration() {
    override fun create(deps: Any, key: Any): Observable<*> {
        // The casts throw ClassCastException if the integration is registered against another
        // component or contract type.
        deps as ICMainComponent
        key as ICOnboardingAnimationStandAloneFragmentContract
        val router = deps.mainRouter()
        return R.layout.toObservable(ICOnboardingAnimationFormula(),
            ICOnboardingAnimationFormula.Input(
            data = key.data,
            isOpeningPostalCodeFlow = true,
            onPostalCodeClose = Observable.just(true),
            onHelpCenterClick = into(key, router::close),
            onDismiss = into(key, router::close)
        ))
    }
}
