/*
 * Builds one Rx Function whose mapping depends on the constructor called. Each of the five
 * constructors stores its one argument and a fixed id from 0 to 4, and apply switches on that id.
 * Every branch casts the stored value and the incoming item to the types it expects, so an input
 * of the wrong type throws ClassCastException. The results differ by branch: a Boolean, a
 * navigation-link input, an ObservableSource, a filtered and mapped favorite-state stream, or an
 * ICLoggedInFirestore.
 */
package com.instacart.client.referral

import com.google.firebase.firestore.FirebaseFirestore
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.browse.containers.header.ICContainerHeaderFormula
import com.instacart.client.browse.containers.header.ICNavigationLinkFormula
import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.firestore.ICUserFirestoreConfig
import com.instacart.client.itemdetail.container.ICItemDetailContainerFormula
import com.instacart.client.items.ICItemEventManagerLambda0
import com.instacart.client.loggedin.firestore.ICLoggedInFirestore
import com.instacart.client.pickup.live.ICLiveTrackingUseCaseLambda5
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap

class ICReferralFormulaImplLambda1 : Function<Any, Any> {
    val `$captured_local_variable$0`: Any
    /**
     * Set once in a constructor and never changed, so a given instance always runs the same branch
     * of apply.
     */
    val `$id`: Int
    constructor(`$captured_local_variable$0`: ICReferralFormulaImpl) : super() {
      this.`$captured_local_variable$0` = `$captured_local_variable$0`
      this.`$id` = 0
    }
    constructor(`$captured_local_variable$0`: ICContainerHeaderFormula.Input) : super() {
      this.`$captured_local_variable$0` = `$captured_local_variable$0`
      this.`$id` = 1
    }
    constructor(`$captured_local_variable$0`: Function2<*, *, *>) : super() {
      this.`$captured_local_variable$0` = `$captured_local_variable$0`
      this.`$id` = 2
    }
    constructor(`$captured_local_variable$0`: ICItemDetailContainerFormula) : super() {
      this.`$captured_local_variable$0` = `$captured_local_variable$0`
      this.`$id` = 3
    }
    constructor(`$captured_local_variable$0`: ICUserFirestoreConfig) : super() {
      this.`$captured_local_variable$0` = `$captured_local_variable$0`
      this.`$id` = 4
    }
    // The constructor used decides which of the mappings below runs.
    @Suppress("UNCHECKED_CAST")
    override fun apply(it: Any): Any = when (`$id`) {
      // Ignores the incoming item. It clears the formula's denied-contacts flag as a side effect
      // and always emits true.
      0 -> {
         `$captured_local_variable$0` as ICReferralFormulaImpl
        `$captured_local_variable$0`.hasDeniedContactsPermission = false
        
      true
      }
      1 -> {
        `$captured_local_variable$0` as ICContainerHeaderFormula.Input
        ICNavigationLinkFormula.Input(
           `$captured_local_variable$0`.onContentLoading, it as ICComputedContainer, `$captured_local_variable$0`.actionRouter
        )
      }
      2 -> {
        // Calls the stored two-argument function with the checkout state and its first expanded
        // step. The result must be an ObservableSource, or the cast throws.
        val state = it as ICCheckoutState
        (`$captured_local_variable$0` as Function2<ICCheckoutState, Any?, Any?>).invoke(state, state.firstExpandedStep()) as ObservableSource<*>
      }
      3 -> {
         `$captured_local_variable$0` as ICItemDetailContainerFormula
        val id = (it as ICV3Item).id
        // Keeps only the favorite-state events that pass the predicate built from this item's id,
        // then maps each one with the shared item-detail mapper. Nothing is subscribed here.
        val filter = ObservableFilter(`$captured_local_variable$0`.itemEventManager.favoriteItemStateRelay, ICItemEventManagerLambda0(id))
        ObservableMap(filter, ICLiveTrackingUseCaseLambda5.INSTANCE_ITEM_DETAIL)
      }
      else -> {
         // Reached only through the ICUserFirestoreConfig constructor, which sets id 4. Pairs that
         // config with the FirebaseFirestore instance passed in.
         `$captured_local_variable$0` as ICUserFirestoreConfig
        ICLoggedInFirestore(
           `$captured_local_variable$0`.config, it as FirebaseFirestore
        )
      }
    }
  }
