/*
 * Turns referral API calls into streams of loading, content or error states. Each public method
 * builds a request through the typed api, converts it with toUCT, and maps the state: loading and
 * error pass through unchanged, while content is reshaped into the payload data, a placeholder
 * Any, or the first container module's data. Any other state makes the map throw
 * IllegalStateException. The nested mapper and request classes hold these steps as reusable RxJava
 * and Kotlin functions.
 */
package com.instacart.client.referral

import com.instacart.client.api.ICApiServer
import com.instacart.client.api.ICTypedApi
import com.instacart.client.api.containers.ICFetchContainerResponse
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.referral.ICAlreadyInvitedData
import com.instacart.client.api.referral.ICInviteResponse
import com.instacart.client.api.referral.ICMarkInvitedResponse
import com.instacart.client.api.referral.ICReferralApi
import com.instacart.client.api.referral.ICReferralsData
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.toUCT
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import org.json.JSONArray

class ICReferralRepository(server: ICApiServer) {
  /**
   * Kept public so the nested ReferralOfferRequest can build requests through the repository it is
   * given.
   */
  val api: ICTypedApi<ICReferralApi> = server.api()

  fun alreadyInvited(): Observable<UCT<ICAlreadyInvitedData>> {
    val request = api.createRequest { alreadyInvited() }
    // The content branch unwraps data with !!, so a response whose data is null throws inside map
    // and reaches subscribers as a stream error.
    return request
      .toUCT()
      .map { uct ->
        when (val lceType = uct.asLceType()) {
          is Type.Loading.UnitType -> lceType
          is Type.Error.ThrowableType -> lceType
          is Type.Content -> Type.Content(lceType.value.data!!)
          else -> throw IllegalStateException("this should not happen: $lceType")
        }
      }
  }

  /**
   * The referral offer for [sourceType]: the first module of the referral container.
   */
  fun referralOffer(sourceType: String): Observable<UCT<ICReferralsData>> {
    // The Single is built as soon as this is called, and ReferralOfferMapper then reduces the
    // container response to the data of its first module.
    return ReferralOfferRequest(this, sourceType).invoke().toUCT().map(ReferralOfferMapper())
  }

  fun uploadContacts(contacts: JSONArray): Observable<UCT<Any>> {
    // The whole array is sent as one string under the "contacts" key, not as nested JSON.
    val formBody = contacts.toString(0)

    val mapOfContacts = mapOf(
        "provider" to "phone_book",
        "source" to "android",
        "contacts" to formBody
    )
    val request = api.createRequest {
      uploadContacts(mapOfContacts)
    }
    // The response body is discarded, so content becomes a bare Any() that only signals success.
    return request
      .toUCT()
      .map { uct ->
        when (val lceType = uct.asLceType()) {
          is Type.Loading.UnitType -> lceType
          is Type.Error.ThrowableType -> lceType
          is Type.Content -> Type.Content(Any())
          else -> throw IllegalStateException("this should not happen: $lceType")
        }
      }
  }

  /**
   * Reduces any response to loading, error or an empty Any content, like uploadContacts, in a form
   * that can be passed to RxJava map.
   */
  class InviteMapper : Function<UCT<*>, UCT<Any>> {
    override fun apply(uctInviteResponse: UCT<*>): UCT<Any> {
      return when (val response = uctInviteResponse.asLceType()) {
        is Type.Loading.UnitType -> response
        is Type.Error.ThrowableType -> response
        is Type.Content -> Type.Content(Any())
        else -> throw IllegalStateException("this should not happen: $response")
      }
    }
  }

  /**
   * Behaves exactly like InviteMapper.
   */
  class MarkInvitedMapper : Function<UCT<*>, UCT<Any>> {
    override fun apply(uctInviteResponse: UCT<*>): UCT<Any> {
      return when (val response = uctInviteResponse.asLceType()) {
        is Type.Loading.UnitType -> response
        is Type.Error.ThrowableType -> response
        is Type.Content -> Type.Content(Any())
        else -> throw IllegalStateException("this should not happen: $response")
      }
    }
  }

  /**
   * Forwards its map unchanged to markInvited.
   */
  private class MarkInvitedRequest(
    private val map: Map<String, Any>
  ) : Function1<ICReferralApi, Single<ICMarkInvitedResponse>> {
    override fun invoke(referralApi: ICReferralApi): Single<ICMarkInvitedResponse> {
      return referralApi.markInvited(
          map
      )
    }
  }

  class ReferralOfferMapper : Function<UCT<*>, UCT<ICReferralsData>> {
    override fun apply(uct: UCT<*>): UCT<ICReferralsData> {
      // Content must be an ICFetchContainerResponse with at least one module. An empty module list
      // throws IndexOutOfBoundsException, and any other type throws ClassCastException, both
      // inside map.
      return when (val response = uct.asLceType()) {
        is Type.Loading.UnitType -> response
        is Type.Error.ThrowableType -> response
        is Type.Content ->
          Type.Content(((response.value as ICFetchContainerResponse).container.modules[0] as ICModule).data as ICReferralsData)
        else -> throw IllegalStateException("this should not happen: $response")
      }
    }
  }

  private class ReferralOfferRequest(
    private val repository: ICReferralRepository,
    private val sourceType: String
  ) : Function0<Single<ICFetchContainerResponse>> {
    override fun invoke(): Single<ICFetchContainerResponse> {
      // The body has a single entry, so a sourceType of "x" sends {source_type=x}.
      return repository.api.createRequest {
        referralOffer(
            mapOf("source_type" to sourceType)
        )
      }
    }
  }

  /**
   * Forwards params unchanged to invite.
   */
  private class InviteRequest(private val params: Map<String, Any>) : Function1<ICReferralApi, Single<ICInviteResponse>> {
    override fun invoke(referralApi: ICReferralApi): Single<ICInviteResponse> {
      return referralApi.invite(params)
    }
  }
}
