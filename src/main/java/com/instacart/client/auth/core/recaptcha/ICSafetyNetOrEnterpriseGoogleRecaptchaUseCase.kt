package com.instacart.client.auth.core.recaptcha

import com.pelvora.lce.CT
import io.reactivex.rxjava3.core.Single

/**
 * The layout's site key says which verification applies: enterprise keys go to the enterprise
 * client, all others to SafetyNet.
 */
class ICSafetyNetOrEnterpriseGoogleRecaptchaUseCase(
    private val safetyNet: ICGoogleRecaptchaUseCase,
    private val enterprise: ICGoogleRecaptchaUseCase
) : ICGoogleRecaptchaUseCase {
    override fun verifyCaptcha(siteKey: String, isEnterprise: Boolean): Single<CT<String>> {
        return if (isEnterprise) {
            enterprise.verifyCaptcha(siteKey, true)
        } else {
            safetyNet.verifyCaptcha(siteKey, false)
        }
    }
}
