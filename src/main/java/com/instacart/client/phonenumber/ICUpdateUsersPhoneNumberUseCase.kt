/*
 * Runs the phone-number update mutation as a stream of loading, content and error states, where
 * each error carries a callback that runs the mutation again. updatePhoneNumber maps the input's
 * type to the mutation's type and wraps the call in an UpdatePhoneNumber function object. It
 * drives that object from a relay seeded with one item. UpdatePhoneNumber sends the mutation and
 * turns the response into an ICUpdateUsersPhoneNumberResult.
 */
package com.instacart.client.phonenumber

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.graphql.core.type.MutationsUsersCommonPhoneNumberType
import com.instacart.client.lce.utils.ICRetryableException
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class ICUpdateUsersPhoneNumberUseCase(
    val apolloApi: ICApolloApi
) {

    fun updatePhoneNumber(input: Input): Observable<UCE<ICUpdateUsersPhoneNumberResult, ICRetryableException>> {
        // The when covers both ICUsersPhoneNumberType values, so adding a value to that enum
        // requires a new branch here before this compiles.
        val type = when (input.type) {
            ICUsersPhoneNumberType.ACCOUNT_SETTINGS -> MutationsUsersCommonPhoneNumberType.ACCOUNT_SETTINGS
            ICUsersPhoneNumberType.CHECKOUT -> MutationsUsersCommonPhoneNumberType.CHECKOUT
        }
        val updatePhoneNumber = UpdatePhoneNumber(input, type)
        // Every value pushed into the relay runs the mutation again, which is how a retry is triggered.
        val relay: Relay<Unit> = PublishRelay.create<Unit>().toSerialized()
        // startWithItem makes the first mutation run on subscription; without it nothing would run
        // until a retry was pushed. switchMap drops a still-running request when a retry arrives,
        // and each run emits loading first, then content or error.
        return relay.startWithItem(Unit).switchMap {
            updatePhoneNumber()
                .toObservable()
                .map<UCE<ICUpdateUsersPhoneNumberResult, ICRetryableException>> { result -> UCE.content(result) }
                .onErrorReturn { error -> UCE.error(ICRetryableException(error) { relay.accept(Unit) }) }
                .startWithItem(UCE.loading())
        }
    }

    private inner class UpdatePhoneNumber(
        private val input: Input,
        private val type: MutationsUsersCommonPhoneNumberType
    ) : () -> Single<ICUpdateUsersPhoneNumberResult> {

        override fun invoke(): Single<ICUpdateUsersPhoneNumberResult> {
            return apolloApi.mutate(
                UsersUpdatePhoneNumberMutation(
                    phoneNumber = input.phoneNumber,
                    countryCallingCode = input.countryCallingCode,
                    phoneNumberType = type
                )
            ).map {
                data -> toResult(data)
            }
        }

        /**
         * The phone info is null when either updatePhoneNumber or its phoneNumber is missing, and
         * updated is false whenever updatePhoneNumber is null.
         */
        private fun toResult(data: UsersUpdatePhoneNumberMutation.Data): ICUpdateUsersPhoneNumberResult {
            val phoneNumber = data.updatePhoneNumber?.phoneNumber
            return ICUpdateUsersPhoneNumberResult(
                if (phoneNumber == null) null else ICInternationalPhoneInfo(
                    phoneNumber.countryCallingCode,
                    phoneNumber.phoneNumber
                ),
                data.updatePhoneNumber != null && data.updatePhoneNumber.updated
            )
        }
    }

    data class Input(
        val phoneNumber: String,
        val countryCallingCode: String,
        val type: ICUsersPhoneNumberType
    )
}
