/*
 * Sends a create-user GraphQL mutation and turns each request event into a loading, token or
 * error-message state. The request's params fill the mutation, the ahoy service supplies UTM
 * values, and the request's layout is given to the validation mapper with an error type to pick
 * the message shown.
 */
package com.instacart.client.authv4.signup.password.usecase

import com.apollographql.apollo.api.Input
import com.instacart.client.api.analytics.ahoy.ICAhoyService
import com.instacart.client.apollo.ICGraphQLRequestStore
import com.instacart.client.apollo.ICMutation
import com.instacart.client.authv4.signup.password.CreateUserMutation
import com.instacart.client.graphql.core.type.UtmParameters
import com.instacart.client.authv4.data.layout.ICAuthValidationErrorsMapper
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable

class ICAuthSignupPasswordUseCaseImpl(
     val repo: ICGraphQLRequestStore,
     val ahoyService: ICAhoyService
) : ICAuthSignupPasswordUseCase {
  /**
   * Builds the mutation from the request and maps each store event to the new session token or
   * the message for the first error.
   */
  override fun createUser(request: ICAuthSignupPasswordUseCase.Request): Observable<UCE<String, String>> {
    val requestParams = request.params
    val mutation = CreateUserMutation(
        email = requestParams.email,
        password = requestParams.password,
        firstName = requestParams.email.split("@").first(),
        recaptcha = requestParams.recaptchaToken,
        utmParameters = ahoyService.utmParams().run {
          // A missing utm_source becomes an empty string, while the other four keys are wrapped
          // with Input.optional.
          UtmParameters(
              utmSource = this["utm_source"] as String? ?: "",
              utmMedium = Input.optional(this["utm_medium"]),
              utmCampaign = Input.optional(this["utm_campaign"]),
              utmTerm = Input.optional(this["utm_term"]),
              utmContent = Input.optional(this["utm_content"])
          )
        },
        postalCode = Input.absent()
    )
    // A thrown error maps to the layout's "general" message, and content yields either the token
    // or an error message.
    return repo
        .mutationNode(CreateUserMutation::class, "create user mutation")
        .sendAndFollow(ICMutation(mutation))
        .map { event ->
          when (val type = event.response.asLceType()) {
            is Type.Loading.UnitType -> UCE.loading()
            is Type.Error.ThrowableType -> UCE.error(ICAuthValidationErrorsMapper.map(request.layout, "general"))
            is Type.Content -> {
              val authResult = type.value.createUser?.fragments?.authResult
              val token = authResult?.asUsersAuthToken?.token
              // A token means success; otherwise the first error type of the shared error picks
              // the message, and a null type is passed to the mapper as is.
              if (token != null) {
                UCE.content(token)
              } else {
                UCE.error(ICAuthValidationErrorsMapper.map(request.layout, authResult?.asSharedError?.errorTypes?.firstOrNull()))
              }
            }
            else -> error("this should not happen: $type")
          }
        }
  }
}
