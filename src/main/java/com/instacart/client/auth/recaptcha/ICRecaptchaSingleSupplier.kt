/*
 * Produces a Single that obtains a reCAPTCHA token for a container action and pairs it with the
 * request parameter it fills. It looks in the action's parent container for a module whose data is
 * ICRecaptchaData, then for a dynamic parameter whose value equals that module's dynamicDataKey.
 * With both found, it verifies the captcha using the module's site key, tracks analytics events,
 * and wraps the token in an ICRecaptchaUseCase.Response. Otherwise it emits Content holding an
 * empty Option.
 */
package com.instacart.client.auth.recaptcha

import arrow.core.Option
import arrow.core.Some
import com.instacart.client.api.auth.ICRecaptchaData
import com.instacart.client.auth.ICDynamicDataRequestDataWithType
import com.instacart.client.containers.ICComputedModule
import com.pelvora.lce.CT
import com.pelvora.lce.Type
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Supplier

class ICRecaptchaSingleSupplier(
    private val recaptchaUseCase: ICRecaptchaUseCase,
    private val action: ICDynamicDataRequestDataWithType
) : Supplier<Single<*>> {
    override fun get(): Single<*> {
        // get google recaptcha parameter key
        // get google recaptcha site key
        // get dynamic key for parameter key
        val rawRecaptchaModulePair = action.module.parent.rawContainer.modules
            .find { it.data is ICRecaptchaData }
            ?.let { module ->
                ICComputedModule(
                    action.module.parent,
                    module,
                    module.data as ICRecaptchaData
                )
            }
            ?.let { computedModule ->
                action.data.dynamicParamsMap.entries
                    .find { it.value == computedModule.data.dynamicDataKey }
                    ?.let { entry ->
                        computedModule to entry
                    }
            }

        return if (rawRecaptchaModulePair != null) {
            val (recaptchaModule, parameterKeyDynamicKeyPair) = rawRecaptchaModulePair
            // The "validate" event fires on subscription, before any result, so failed
            // verifications are also tracked as attempts.
            recaptchaUseCase.googleRecaptchaUseCase
                .verifyCaptcha(recaptchaModule.data.siteKey, false)
                .doOnSubscribe { recaptchaUseCase.containerAnalytics.trackCustomEvent(recaptchaModule, "validate") }
                .doOnSuccess { ct ->
                    when (val lceType = ct.asLceType()) {
                        is Type.Content -> {
                            recaptchaUseCase.containerAnalytics.trackCustomEvent(recaptchaModule, "success")
                        }
                        is Type.Error.ThrowableType -> {
                        }
                        else -> throw IllegalStateException("this should not happen: $lceType")
                    }
                }
                .map { ct ->
                    when (val lceType = ct.asLceType()) {
                        is Type.Content -> {
                            Type.Content(
                                Some(
                                    ICRecaptchaUseCase.Response(
                                        parameterKey = parameterKeyDynamicKeyPair.key,
                                        token = lceType.value
                                    )
                                )
                            )
                        }
                        is Type.Error.ThrowableType -> lceType
                        else -> throw IllegalStateException("this should not happen: $lceType")
                    }
                }
        } else {
            // Emitting empty Content rather than an error lets callers proceed with no token when
            // the container has no reCAPTCHA module or matching parameter.
            Single.just(Type.Content(Option.empty<ICRecaptchaUseCase.Response>()))
        }
    }
}
