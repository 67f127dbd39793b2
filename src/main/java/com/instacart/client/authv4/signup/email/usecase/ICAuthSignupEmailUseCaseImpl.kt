/*
 * Checks email availability for signup by running GetEmailAvailabilityQuery through the GraphQL
 * request store and following its events. Each event becomes a UCE value. Loading passes through,
 * and a thrown failure becomes the layout's general error text. Content goes to toResult, which
 * turns the availability string into a response or a layout error message. The layout supplies
 * every error string, so callers can show these texts directly.
 */
package com.instacart.client.authv4.signup.email.usecase

import com.pelvora.lce.Type
import com.instacart.client.apollo.ICGraphQLRequestStore
import com.instacart.client.api.store.ICRequestStore
import com.instacart.client.apollo.ICQuery
import com.instacart.client.authv4.data.layout.ICAuthLayoutOutput
import com.instacart.client.authv4.data.signup.ICAuthMethod
import com.instacart.client.authv4.signup.email.GetEmailAvailabilityQuery
import com.instacart.client.authv4.signup.email.repo.ICAuthSignupEmailResponse
import com.instacart.client.authv4.signup.email.repo.ICEmailAvailabilityResult
import com.pelvora.lce.UCE

import io.reactivex.rxjava3.core.Observable

class ICAuthSignupEmailUseCaseImpl(
    val repo: ICGraphQLRequestStore
) : ICAuthSignupEmailUseCase {
  override fun checkEmailAvailability(email: String, layout: ICAuthLayoutOutput): Observable<UCE<ICAuthSignupEmailResponse, String>> {
    return repo
        .queryNode(GetEmailAvailabilityQuery::class, "get email availability query", ICRequestStore.Policy.RUN_ALL)
        .sendAndFollow(ICQuery("", GetEmailAvailabilityQuery(email)))
        .map { event ->
          when (val type = event.response.asLceType()) {
            is Type.Loading.UnitType -> UCE.loading()
            // A failed request shows the general message.
            is Type.Error.ThrowableType -> UCE.error(layout.validationErrors.general)
            is Type.Content -> toResult(type.value.getEmailAvailability, layout)
            else -> error("this should not happen: $type")
          }
        }
  }

  private fun toResult(
      emailAvailability: GetEmailAvailabilityQuery.GetEmailAvailability,
      layout: ICAuthLayoutOutput
  ): UCE<ICAuthSignupEmailResponse, String> {
    // An unknown string falls back to ERROR.
    val result = ICEmailAvailabilityResult.values().find { it.result == emailAvailability.availability } ?: ICEmailAvailabilityResult.ERROR
    // For example, "unavailable" with signUpMethods ["x"] gives content with emailAvailable false
    // and ICAuthMethod.parse("x"). Null or empty signUpMethods pass null to parse. Matching is
    // exact, so "Available" falls to ERROR.
    return when (result) {
      ICEmailAvailabilityResult.AVAILABLE,
      ICEmailAvailabilityResult.UNAVAILABLE -> {
        UCE.content(
            ICAuthSignupEmailResponse(
                emailAvailable = result == ICEmailAvailabilityResult.AVAILABLE,
                existingUserSignupMethod = ICAuthMethod.parse(emailAvailability.signUpMethods?.firstOrNull())
            )
        )
      }
      // Both invalid outcomes share the invalidEmail message, so the text does not say whether the
      // domain or the format failed.
      ICEmailAvailabilityResult.INVALID_DOMAIN,
      ICEmailAvailabilityResult.INVALID_FORMAT -> UCE.error(layout.validationErrors.invalidEmail)
      ICEmailAvailabilityResult.ERROR -> UCE.error(layout.validationErrors.general)
    }
  }
}
