package com.instacart.client.auth.core.recaptcha

import com.instacart.formula.android.ActivityStoreContext

class ICGoogleRecaptchaUseCaseFactory : ICGoogleRecaptchaUseCase.Factory {
    override fun create(context: ActivityStoreContext<*>): ICGoogleRecaptchaUseCase {
        return ICSafetyNetOrEnterpriseGoogleRecaptchaUseCase(
            ICGoogleSafetyNetRecaptchaUseCase(context),
            ICGoogleEnterpriseRecaptchaUserCase(context)
        )
    }
}
