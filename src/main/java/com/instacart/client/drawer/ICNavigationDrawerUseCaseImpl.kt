package com.instacart.client.drawer

import com.google.android.gms.internal.recaptcha.zzgf
import com.instacart.client.core.user.ICUserBundleManager

/**
 * Holds its two dependencies without adding any members.
 */
class ICNavigationDrawerUseCaseImpl(
    val v2DataUseCase: zzgf,
    val userBundleManager: ICUserBundleManager
) : ICNavigationDrawerUseCase
