package com.instacart.client.account.personalinfo

import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.formula.Stream
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCT

/**
 * The user's name and phone number as the user bundle holds them, refreshed with every bundle.
 */
class ICPersonalInfoUseCase(
    private val userBundleManager: ICUserBundleManager,
) {
    data class Data(
        val firstName: String,
        val lastName: String,
        val phone: String,
    )

    fun dataStream(): Stream<UCT<Data>> = RxStream.fromObservable {
        userBundleManager.bundleEventStream.map { bundle ->
            bundle.map { Data(it.currentUser.firstName, it.currentUser.lastName, it.currentUser.phoneNumber.orEmpty()) }
        }
    }
}
