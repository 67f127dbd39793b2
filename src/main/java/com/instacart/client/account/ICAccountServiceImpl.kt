package com.instacart.client.account

import com.instacart.client.core.user.ICUserBundleManager
import java.util.Date

class ICAccountServiceImpl(
    val configuration: ICAccountInfoStore,
    private val userBundleManager: ICUserBundleManager
) : ICAccountService {

    override fun getUserId(): String = userBundleManager.userBundle?.currentUser?.id ?: ""

    override fun saveLastOrderBirthday(date: Date?) {
        if (date != null) {
            configuration.setLastEnteredBirthday(date)
        }
    }

    // The membership lives in the user bundle: refetch it so no cached membership is shown.
    override fun clearLocalExpressMembership() {
        userBundleManager.refreshBundle()
    }
}
