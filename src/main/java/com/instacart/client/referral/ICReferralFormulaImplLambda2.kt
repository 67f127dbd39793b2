/*
 * Holds an Rx Function with two stored values, and its apply branch depends on the constructor
 * called. Id 0 stores the referral formula and its input; id 1 stores the collection-hub products
 * formula and its input. Branch 0 turns a picked contact into an invite request and returns the
 * mapped response stream. Branch 1 turns a current-location result into a collection-products
 * fetch. Every cast throws ClassCastException on a wrong type.
 */
package com.instacart.client.referral

import com.instacart.client.collectionhub.CurrentLocationQuery
import com.instacart.client.collectionhub.ICCollectionHubRepo
import com.instacart.client.graphql.core.fragment.Coordinates
import com.instacart.client.referral.delegates.ICContactMethod
import com.instacart.client.referral.delegates.ICContactRenderModel
import com.instacart.client.storefront.collections.ICCollectionHubCollectionProductsFormula
import com.pelvora.lce.rxjava3.toUCT
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap

class ICReferralFormulaImplLambda2 : Function<Any, Any> {
    val `$captured_local_variable$0`: Any
    val `$captured_local_variable$1`: Any
    val `$id`: Int
    constructor(`$captured_local_variable$0`: ICReferralFormulaImpl, `$captured_local_variable$1`: ICReferralFormula.Input) : super() {
      this.`$captured_local_variable$0` = `$captured_local_variable$0`
      this.`$captured_local_variable$1` = `$captured_local_variable$1`
      this.`$id` = 0
    }
    constructor(`$captured_local_variable$0`: ICCollectionHubCollectionProductsFormula, `$captured_local_variable$1`: ICCollectionHubCollectionProductsFormula.Input) : super() {
      this.`$captured_local_variable$0` = `$captured_local_variable$0`
      this.`$captured_local_variable$1` = `$captured_local_variable$1`
      this.`$id` = 1
    }
    // The constructor used decides which of the mappings below runs.
    override fun apply(it: Any): Any = when (`$id`) {
      0 -> {
         `$captured_local_variable$0` as ICReferralFormulaImpl
        `$captured_local_variable$1` as ICReferralFormula.Input
        val model = it as ICContactRenderModel
        // Only email contacts are accepted here. A contact with any other contact method makes
        // this cast throw.
        val contactMethod = model.contact.contactMethod as ICContactMethod.Email
        val referralRepository = `$captured_local_variable$0`.referralRepository
        // Wrapping the single method in a set and mapping it gives a one-element list holding just
        // that contact's email string.
        val emails = setOf(contactMethod).map { email -> email.email }
        // The request body puts that list under emails and sets provider to the fixed value
        // phone_book.
        val params = mutableMapOf("emails" to emails, "provider" to "phone_book")
        val observable = referralRepository.api.createRequest(request = ICReferralRepositoryInviteRequest(params)).toUCT()
        val content = ObservableMap(observable, ICReferralRepositoryInviteContentMapper())
        // The response passes through the content mapper first, then through
        // ICReferralFormulaImplLambda3, which receives the formula, the picked contact model and
        // the input.
        ObservableMap(content, ICReferralFormulaImplLambda3(`$captured_local_variable$0`, model, `$captured_local_variable$1`))
      }
      else -> {
         `$captured_local_variable$0` as ICCollectionHubCollectionProductsFormula
        `$captured_local_variable$1` as ICCollectionHubCollectionProductsFormula.Input
        val data = it as CurrentLocationQuery.Data
        // Throws IllegalStateException if the location, its coordinates, their fragments or the
        // coordinates fragment is null, so the fetch never runs without coordinates.
        val coordinates: Coordinates = checkNotNull(data.currentLocation?.coordinates?.fragments?.coordinates)
         // The cache key, retailer id, postal code, collection id and first come from the input.
         // The remaining fields are passed as null or an empty list.
         `$captured_local_variable$0`.collectionHubRepo
                .fetchCollectionProducts(
                    ICCollectionHubRepo.CollectionProductsQueryParams(
                         `$captured_local_variable$1`.cacheKey, 
                         `$captured_local_variable$1`.retailerId, 
                         `$captured_local_variable$1`.postalCode, 
                        coordinates, 
                         `$captured_local_variable$1`.collectionId, 
                        null, 
                         `$captured_local_variable$1`.collectionId, 
                         `$captured_local_variable$1`.first, 
                        null, 
                        emptyList()))
      }
    }
  }
