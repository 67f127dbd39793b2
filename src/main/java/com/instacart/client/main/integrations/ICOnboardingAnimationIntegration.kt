/*
 * Plugs the onboarding animation formula into a Formula Android integration. create reads the main
 * router from the dependency component, turns the fragment key into the formula's input, and
 * renders the result through the layout-based observable.
 */
package com.instacart.client.main.integrations

import com.instacart.client.core.func.into
import com.instacart.client.main.di.ICMainComponent
import com.instacart.client.onboarding.animation.ICOnboardingAnimationFormula
import com.instacart.client.onboarding.animation.ICOnboardingAnimationStandAloneFragmentContract
import com.instacart.client.rate.R
import com.instacart.formula.android.Integration
import io.reactivex.rxjava3.core.Observable

/**
 * Builds the standalone onboarding animation screen, where both the button and exit close this
 * screen through the main router.
 */
class ICOnboardingAnimationIntegration : Integration<ICMainComponent, ICOnboardingAnimationStandAloneFragmentContract, Any>() {
    override fun create(deps: ICMainComponent, key: ICOnboardingAnimationStandAloneFragmentContract): Observable<out Any> {
        val router = deps.mainRouter()
        // The button is enabled from the start because a single true value is passed, back
        // navigation is allowed, and key.data goes to the formula unchanged.
        return R.layout.toObservable(ICOnboardingAnimationFormula(),
            ICOnboardingAnimationFormula.Input(
            data = key.data,
            allowBackNav = true,
            onButtonEnable = Observable.just(true),
            onButtonClick = into(key, router::close),
            onExit = into(key, router::close)
        ))
    }
}
