package com.instacart.client.authv4.signup.password.usecase

import com.apollographql.apollo.api.Input
import com.google.android.gms.internal.recaptcha.zzgg
import com.instacart.client.api.analytics.ahoy.ICAhoyService
import com.instacart.client.apollo.ICGraphQLRequestStore
import com.instacart.client.apollo.ICMutation
import com.instacart.client.authv4.signup.password.CreateUserMutation
import com.instacart.client.graphql.core.type.UtmParameters
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable

class ICAuthSignupPasswordUseCaseImpl(
     val repo: zzgg,
     val ahoyService: ICAhoyService
) : ICAuthSignupPasswordUseCase {
  /**
   * Builds the mutation from the request and maps each store event to the email or the first
   * error.
   */
  override fun createUser(request: ICAuthSignupPasswordUseCase.Request): Observable<UCE<String, String>> {
    val requestParams = request.params
    val mutation = CreateUserMutation(
        email = requestParams.email,
        password = requestParams.password,
        username = requestParams.email.split("@").first(),
        recaptchaToken = requestParams.recaptchaToken,
        utmParameters = ahoyService.utmParams().run {
          // Only utm_source is required, so a missing value becomes an empty string while the
          // others stay optional.
          UtmParameters(
              utmSource = this["utm_source"] as String? ?: "",
              utmMedium = Input.optional(this["utm_medium"]),
              utmCampaign = Input.optional(this["utm_campaign"]),
              utmTerm = Input.optional(this["utm_term"]),
              utmContent = Input.optional(this["utm_content"])
          )
        },
        fullName = Input.absent()
    )
    // the repo keeps its GraphQL request store in zza
    return (repo.zza as ICGraphQLRequestStore)
        .mutationNode(CreateUserMutation::class, "create user mutation")
        .sendAndFollow(ICMutation(mutation))
        .map { event ->
          event.mapType(
              ct = { request.params.email },
              ce = { apiError -> apiError.errors.firstOrNull() ?: "general" }
          )
        }
  }
}
