/*
 * Declares the Dagger graph for the auth screens. It takes the outer dependencies, the activity
 * store context and a recaptcha use case, and exposes them to every feature factory whose
 * Dependencies interface it extends. Because the component itself implements those interfaces, the
 * same object can be handed to each factory, and Dagger generates their provision methods from
 * this graph. The builder must receive all three inputs before build(). ICAuthV4DI.createStore
 * supplies them, then reads the scope manager and the activity store.
 */
package com.instacart.client.authv4.di

import com.instacart.client.auth.core.recaptcha.ICGoogleRecaptchaUseCase
import com.instacart.client.authv4.ICAuthV4Activity
import com.instacart.client.authv4.existinguser.ICAuthExistingUserFeatureFactory
import com.instacart.client.authv4.getstarted.ICAuthGetStartedFeatureFactory
import com.instacart.client.authv4.home.ICAuthHomeFeatureFactory
import com.instacart.client.authv4.login.ICAuthLoginFeatureFactory
import com.instacart.client.authv4.login.email.ICAuthLoginEmailFeatureFactory
import com.instacart.client.authv4.onboarding.address.ICAuthOnboardingAddressFeatureFactory
import com.instacart.client.authv4.onboarding.retailerchooser.ICAuthOnboardingRetailerChooserFeatureFactory
import com.instacart.client.authv4.phonenumber.verification.ICAuthPhoneNumberVerificationFeatureFactory
import com.instacart.client.authv4.resetpassword.ICAuthResetPasswordFeatureFactory
import com.instacart.client.authv4.signup.email.ICAuthSignupEmailFeatureFactory
import com.instacart.client.authv4.signup.password.ICAuthSignupPasswordFeatureFactory
import com.instacart.client.authv4.verificationcode.ICAuthVerificationCodeFeatureFactory
import com.instacart.client.core.WithScope
import com.instacart.formula.android.ActivityStoreContext
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [ICAuthV4DI.Dependencies::class]
)
interface ICAuthV4Component : WithScope<ICAuthV4ScopeManager>,
    ICAuthOnboardingAddressFeatureFactory.Dependencies,
    ICAuthResetPasswordFeatureFactory.Dependencies,
    ICAuthSignupEmailFeatureFactory.Dependencies,
    ICAuthSignupPasswordFeatureFactory.Dependencies,
    ICAuthHomeFeatureFactory.Dependencies,
    ICAuthOnboardingRetailerChooserFeatureFactory.Dependencies,
    ICAuthGetStartedFeatureFactory.Dependencies,
    ICAuthExistingUserFeatureFactory.Dependencies,
    ICAuthLoginEmailFeatureFactory.Dependencies,
    ICAuthLoginFeatureFactory.Dependencies,
    ICAuthPhoneNumberVerificationFeatureFactory.Dependencies,
    ICAuthVerificationCodeFeatureFactory.Dependencies {
    /**
     * Members injection for the activity: only the members the activity marks for injection are
     * filled from this graph.
     */
    fun inject(activity: ICAuthV4Activity)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun context(context: ActivityStoreContext<ICAuthV4Activity>): Builder

        fun dependencies(dependencies: ICAuthV4DI.Dependencies): Builder

        // Bound as a ready instance rather than constructed by Dagger, because createStore creates
        // it from the activity store context before building.
        @BindsInstance
        fun recaptchaUseCase(recaptchaUseCase: ICGoogleRecaptchaUseCase): Builder

        fun build(): ICAuthV4Component
    }
}
