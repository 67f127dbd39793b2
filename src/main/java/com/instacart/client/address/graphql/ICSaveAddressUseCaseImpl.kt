/*
 * Saves an address by picking a create mutation or an edit mutation, depending on whether the
 * input carries an id. It then turns the repository's streamed result into a loading/content/error
 * stream of ICSaveAddressResponse. Both branches take the same path: build the mutation from the
 * input fields, send it through the matching repo node with sendAndFollow, and map each emitted
 * response. Loading and throwable states pass through unchanged, and content is unpacked into
 * either the saved address id or a failure.
 */
package com.instacart.client.address.graphql



import com.instacart.client.apollo.ICMutation
import com.pelvora.lce.UCT

import io.reactivex.rxjava3.core.Observable

import com.pelvora.lce.Type

/**
 * Holds one repo per mutation kind, and each call to saveAddress uses exactly one of them.
 */
class ICSaveAddressUseCaseImpl(
    val createAddressRepo: ICCreateAddressRepo,
    val editAddressRepo: ICEditAddressRepo
) : ICSaveAddressUseCase {

    override fun saveAddress(input: ICSaveAddressInput): Observable<UCT<ICSaveAddressResponse>> {
        // A null id means the address is new, so the create path runs; any non-null id is passed
        // to EditAddressMutation as the address to update.
        return when (val id = input.id) {
            null -> {
                val mutation = CreateAddressMutation(
                    input.aptNumber,
                    input.businessName,
                    input.instructions,
                    input.postalCode,
                    input.streetAddress
                )
                // The mapping runs once per emission from the repo's Observable. If the repo emits
                // loading and then content, the caller sees a loading value and then a content
                // value.
                createAddressRepo.createAddressNode().sendAndFollow(ICMutation(mutation)).map { response ->
                    // Shared errors become failures; a response without data or error is also a failure
                    val type: UCT<ICSaveAddressResponse> = when (val lceType = (response.response as UCT<CreateAddressMutation.Data>).asLceType()) {
                        is Type.Loading.UnitType -> lceType
                        is Type.Content -> {
                            val data = lceType.value as CreateAddressMutation.Data
                            // The createAddress result is read through two variants, and at most
                            // one of them is expected to be non-null.
                            val payload = data.createAddress?.asUsersAddressResponse
                            val error = data.createAddress?.asSharedError

                            // The error branch is checked first. If a result carries both a shared
                            // error and an address payload, the save is reported as failed with
                            // the shared error's errorTypes.
                            when {
                                error != null -> {
                                    Type.Error.ThrowableType(ICSaveAddressError(error.errorTypes))
                                }
                                payload != null -> {
                                    Type.Content(ICSaveAddressResponse(
                                        payload.id
                                    ))
                                }
                                else -> {
                                    // This branch is reached when createAddress itself is null or
                                    // matches neither variant.
                                    Type.Error.ThrowableType(RuntimeException("missing data & error"))
                                }
                            }
                        }
                        is Type.Error.ThrowableType -> lceType
                        else -> throw IllegalStateException("this should not happen: $lceType")
                    }
                  // return@map leaves only the lambda and yields the converted value for this one
                  // emission.
                  return@map type
                }
            }
            else -> {
                val mutation = EditAddressMutation(
                    id,
                    input.aptNumber,
                    input.businessName,
                    input.instructions,
                    input.postalCode,
                    input.streetAddress
                )
                // Same conversion as the create path, but it reads the updateAddress field instead
                // of createAddress.
                editAddressRepo.editAddressNode().sendAndFollow(ICMutation(mutation)).map { response ->
                    // Shared errors become failures; a response without data or error is also a failure
                    val type: UCT<ICSaveAddressResponse> = when (val lceType = (response.response as UCT<EditAddressMutation.Data>).asLceType()) {
                        is Type.Loading.UnitType -> lceType
                        is Type.Content -> {
                            val data = lceType.value as EditAddressMutation.Data
                            val payload = data.updateAddress?.asUsersAddressResponse
                            val error = data.updateAddress?.asSharedError

                            when {
                                error != null -> {
                                    Type.Error.ThrowableType(ICSaveAddressError(error.errorTypes))
                                }
                                payload != null -> {
                                    Type.Content(ICSaveAddressResponse(
                                        payload.id
                                    ))
                                }
                                else -> {
                                    // This branch is reached when updateAddress is null or matches
                                    // neither variant.
                                    Type.Error.ThrowableType(RuntimeException("missing data & error"))
                                }
                            }
                        }
                        is Type.Error.ThrowableType -> lceType
                        else -> throw IllegalStateException("this should not happen: $lceType")
                    }
                  return@map type
                }
            }
        }

    }

}
