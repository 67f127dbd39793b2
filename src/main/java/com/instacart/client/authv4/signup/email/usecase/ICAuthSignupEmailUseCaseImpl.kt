package com.instacart.client.authv4.signup.email.usecase

import com.instacart.client.api.store.ICRequestStore
import com.instacart.client.apollo.ICQuery
import com.instacart.client.authv4.data.layout.ICAuthLayoutOutput
import com.instacart.client.authv4.data.signup.ICAuthMethod
import com.instacart.client.authv4.signup.email.GetEmailAvailabilityQuery
import com.instacart.client.authv4.signup.email.repo.ICAuthSignupEmailResponse
import com.instacart.client.authv4.signup.email.repo.ICEmailAvailabilityResult
import com.instacart.client.itemratings.ICItemRatingsRepo
import com.pelvora.lce.UCE

import io.reactivex.rxjava3.core.Observable

class ICAuthSignupEmailUseCaseImpl(
    val repo: ICItemRatingsRepo
) : ICAuthSignupEmailUseCase {
  override fun checkEmailAvailability(email: String, layout: ICAuthLayoutOutput): Observable<UCE<ICAuthSignupEmailResponse, String>> {
    return repo.apolloApi
        .queryNode(GetEmailAvailabilityQuery::class, "get email availability query", ICRequestStore.Policy.RUN_ALL)
        .sendAndFollow(ICQuery("", GetEmailAvailabilityQuery(email)))
        .map { response ->
          val emailAvailability = response.data?.emailAvailability
          val emailResult = emailAvailability?.result
          // A null response, missing field or unknown string all fall back to ERROR.
          val result = ICEmailAvailabilityResult.values().find { it.result == emailResult } ?: ICEmailAvailabilityResult.ERROR
          when (result) {
            // Both outcomes are content, not errors: an existing account is a valid answer that
            // carries its signup method.
            ICEmailAvailabilityResult.AVAILABLE,
            ICEmailAvailabilityResult.UNAVAILABLE -> {
              UCE.content(
                  ICAuthSignupEmailResponse(
                      emailAvailable = result == ICEmailAvailabilityResult.AVAILABLE,
                      existingUserSignupMethod = ICAuthMethod.parse(emailAvailability?.signupMethod)
                  )
              )
            }
            // Validation failures surface the layout's localized message as the error.
            ICEmailAvailabilityResult.INVALID_DOMAIN -> {
              UCE.error(layout.strings.validationInvalidDomain)
            }
            ICEmailAvailabilityResult.INVALID_FORMAT -> {
              UCE.error(layout.strings.validationInvalidFormat)
            }
            else -> {
              // ERROR yields an empty message, so callers must handle an error with no text.
              UCE.error("")
            }
          }
        }
  }
}
