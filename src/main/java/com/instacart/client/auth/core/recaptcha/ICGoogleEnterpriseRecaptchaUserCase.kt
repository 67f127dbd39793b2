// Stand-in for the reCAPTCHA Enterprise check (a Google device service, not served here): it shows
// no challenge and answers a fresh token (one per check, as a verification gives) named after the site key, which the backend stand-in accepts.
package com.instacart.client.auth.core.recaptcha

import com.instacart.formula.android.ActivityStoreContext
import com.pelvora.lce.CT
import io.reactivex.rxjava3.core.Single

class ICGoogleEnterpriseRecaptchaUserCase(private val context: ActivityStoreContext<*>) : ICGoogleRecaptchaUseCase {
    override fun verifyCaptcha(siteKey: String, isEnterprise: Boolean): Single<CT<String>> {
        return Single.fromCallable {
            if (siteKey.isBlank()) CT.error(IllegalArgumentException("no reCAPTCHA site key")) else CT.content("enterprise:$siteKey:${java.util.UUID.randomUUID()}")
        }
    }
}
