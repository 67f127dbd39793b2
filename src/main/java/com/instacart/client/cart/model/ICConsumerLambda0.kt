/*
 * Serves as one RxJava Consumer with three behaviours, chosen by the constructor that built it: it
 * forwards a Boolean into a relay, drives Facebook login from a sign-up bundle result, or copies a
 * prefetch callback onto a carousel render model. Each constructor stores its argument as target
 * and sets a classId. accept then casts both the target and the incoming value to the types that
 * classId implies, so a value of any other type throws ClassCastException.
 */
package com.instacart.client.cart.model

import com.facebook.login.LoginManager
import com.instacart.client.auth.sso.facebook.ICFacebookConnectActivity
import com.instacart.client.auth.sso.facebook.ICFacebookConsts
import com.instacart.client.auth.sso.facebook.ICSignUpBundles
import com.jakewharton.rxrelay3.BehaviorRelay
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

/* ktlint-disable */
// Consumer shared by several callers; classId selects which behaviour runs.
class ICConsumerLambda0 : io.reactivex.rxjava3.functions.Consumer<kotlin.Any> {

  private val target: kotlin.Any

  private val classId: kotlin.Int

  constructor(relay: BehaviorRelay<Boolean>) {
    this.classId = 0
    this.target = relay
  }

  constructor(activity: com.instacart.client.auth.sso.facebook.ICFacebookConnectActivity) {
    this.classId = 1
    this.target = activity
  }

  constructor(model: com.instacart.client.containeritem.modules.items.carousel.ICItemCarouselRenderModel) {
    this.classId = 2
    this.target = model
  }

  override fun accept(result: kotlin.Any) {
    when (this.classId) {
      0 -> {
        (this.target as BehaviorRelay<Boolean>).accept(result as Boolean)
        return
      }
      1 -> {
        val activity = this.target as ICFacebookConnectActivity
        val uct: UCT<ICSignUpBundles> = result as UCT<ICSignUpBundles>
        // Loading is ignored, content starts the login, and a throwable error goes to the
        // activity's failure handler; any other state throws.
        when (val type = uct.asLceType()) {
          is Type.Loading.UnitType -> Unit
          is Type.Content -> {
            val bundles: ICSignUpBundles = type.value
            val callbackManager = activity.callbackManager
            // Falls back to the default permission set when the configuration lists none.
            val permissions: kotlin.collections.Collection<kotlin.String> = bundles.v3Bundle.currentConfiguration.facebookPermissions.ifEmpty { ICFacebookConsts.FACEBOOK_PERMISSIONS }
            val loginManager = LoginManager.getInstance()
            // The activity is registered as the callback before the login starts, so the login
            // result reaches it through its callback manager.
            loginManager.registerCallback(callbackManager, activity)
            loginManager.logInWithReadPermissions(activity, permissions)
          }
          is Type.Error.ThrowableType -> activity.failure(type.value)
          else -> throw IllegalStateException("this should not happen: $type")
        }
        return
      }
      else -> {
        // Any classId other than 0 or 1 lands here, which in practice is the carousel constructor.
        val renderModel: com.instacart.client.containeritem.modules.items.core.ICItemCollectionRenderModel = result as com.instacart.client.containeritem.modules.items.core.ICItemCollectionRenderModel
        (this.target as com.instacart.client.containeritem.modules.items.carousel.ICItemCarouselRenderModel).prefetchCallback = renderModel.prefetch
        return
      }
    }
  }
}
