/*
 * Builds a user-bundle update intent that sets the current address and, when a service type is
 * given, the active service type. The intent is sent through the bundle manager. Success is
 * reduced to Unit content. Any error becomes a typed Error value, whose message is filled from the
 * server's error strings when the response carries them.
 */
package com.instacart.client.loggedin

import com.instacart.client.api.retailer.ICServiceType
import com.instacart.client.core.rx.ICResponseException
import com.instacart.client.core.user.ICUpdateUserBundleIntent
import com.instacart.client.core.user.ICUpdateUserBundleParameter
import com.instacart.client.core.user.ICUserBundleInput
import com.instacart.client.core.user.ICUserBundleManagerImpl
import com.instacart.client.core.user.network.ICUpdateUserBundleResponse
import com.pelvora.lce.CE
import com.pelvora.lce.Type
import io.reactivex.rxjava3.core.Observable

internal class ICChangeAddressUseCaseImpl(
    private val userBundleManager: ICUserBundleManagerImpl
) : ICChangeAddressUseCase {
  override fun request(
      addressId: String,
      type: ICServiceType?
  ): Observable<CE<Unit, ICChangeAddressUseCase.Error>> {
    // The address parameter always comes first in the intent's parameter list.
    val params =
        mutableListOf<ICUpdateUserBundleParameter>(
            ICUpdateUserBundleParameter.CurrentAddressId(
                currentAddressId = addressId,
            ),
        )
    val intent =
        ICUpdateUserBundleIntent(
            parameters =
                buildList {
                  addAll(params)
                  // A null type adds no service-type parameter, so the intent then carries only
                  // the address.
                  if (type != null) {
                    add(ICUpdateUserBundleParameter.ActiveServiceType(type))
                  }
                },
            trackingProperties = null,
        )
    // onErrorReturn turns failures into emitted values, so subscribers get Type.Error.Typed
    // instead of a stream error. The message is non-null only when the throwable is an
    // ICResponseException whose parsed response holds error strings. Those strings are joined with
    // no separator; for example, "Address" and " invalid" give "Address invalid".
    return userBundleManager.safeUpdateBundle(ICUserBundleInput.Update(intent))
        .map { Unit }
        .map<CE<Unit, ICChangeAddressUseCase.Error>> { Type.Content(it) }
        .onErrorReturn { it ->
          val error =
              ICChangeAddressUseCase.Error(
                  exception = it,
                  message =
                      (it as? ICResponseException)
                          ?.let { exception -> exception.getResponse<ICUpdateUserBundleResponse>() }
                          ?.errorObj
                          ?.message
                          ?.strings
                          ?.joinToString(separator = "") { it.value },
              )
          Type.Error.Typed(error)
        }
  }
}
