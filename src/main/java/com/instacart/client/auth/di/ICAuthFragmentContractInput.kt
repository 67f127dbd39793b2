/*
 * Turns an auth fragment contract into a stream of auth render models by starting the auth formula
 * with inputs tied to the activity store context. Activity results become its SSO events, while
 * effects reach the activity through ICAuthEffectInput. Permission checks go through
 * ICAuthPermissionStatusProvider.
 */
package com.instacart.client.auth.di

import com.instacart.client.auth.ICAuthActivityEffectHandler
import com.instacart.client.auth.ICAuthFormula
import com.instacart.client.auth.ICAuthFragmentContract
import com.instacart.client.auth.ICAuthRenderModel
import com.instacart.client.auth.ICAuthV3Activity
import com.instacart.formula.android.ActivityStoreContext
import io.reactivex.rxjava3.core.Observable
import javax.inject.Provider

internal class ICAuthFragmentContractInput(
    private val context: ActivityStoreContext<ICAuthV3Activity>,
    private val authFormula: Provider<ICAuthFormula>,
    private val effectHandler: ICAuthActivityEffectHandler
) : (ICAuthFragmentContract) -> Observable<ICAuthRenderModel> {
  override fun invoke(contract: ICAuthFragmentContract): Observable<ICAuthRenderModel> {
    // Guest contracts add the guest_sign_up=1 query to the authenticate path.
    val endpoint = if (contract.isGuest) "next_gen/authenticate?guest_sign_up=1" else "next_gen/authenticate"
    val authFormula = authFormula.get()
    // flatMap runs without delayed errors and with unbounded concurrency, and results that map to
    // an empty stream add nothing.
    val state = authFormula.state(ICAuthFormula.Input(
        containerPath = endpoint,
        checkBundlePath = true,
        ssoEvents = context.activityResults()
            .flatMap(ICAuthSsoEventMapper(), false, Int.MAX_VALUE),
        onEffect = ICAuthEffectInput(context, effectHandler),
        getPermissionStatus = ICAuthPermissionStatusProvider(context)
    ))
    return state
  }

}
