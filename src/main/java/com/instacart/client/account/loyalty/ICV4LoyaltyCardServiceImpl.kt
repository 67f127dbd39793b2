/*
 * Sends loyalty card add requests and program list fetches to GraphQL and exposes the results as
 * loading, content or error stream states. A card request goes into a relay, and
 * createOrUpdateResponses turns it into a mutation whose successful card is also pushed into a
 * second relay. programsInfo merges fetch results with those created cards and folds them into one
 * running state with scan. This way a card added after the programs load shows up in that list.
 * The relays are hot, so requests or cards emitted while nobody is subscribed to the matching
 * stream are lost.
 */
package com.instacart.client.account.loyalty

import com.instacart.client.account.loyalty.ICV4LoyaltyCardService.Card
import com.instacart.client.account.loyalty.ICV4LoyaltyCardService.Program
import com.instacart.client.account.loyalty.ICV4LoyaltyCardService.ProgramsInfo
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.graphql.core.type.PartnershipOfferLoyaltyPartnerCode
import com.instacart.client.instacartloyalty.AddPartnerLoyaltyCardMutation
import com.instacart.client.instacartloyalty.GetPartnerLoyaltyCardsAndProgramsQuery
import com.instacart.client.lce.utils.ICException
import com.instacart.client.logging.ICLog
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCT
import io.reactivex.rxjava3.core.Observable

class ICV4LoyaltyCardServiceImpl(private val apolloApi: ICApolloApi): ICV4LoyaltyCardService {

  /**
   * Carries requests from createOrUpdateLoyaltyCard to the response stream; a request accepted
   * before createOrUpdateResponses is subscribed is dropped.
   */
  private val createRequestRelay = PublishRelay.create<CreateRequest>()

  override fun createOrUpdateLoyaltyCard(programType: String, cardNumber: String) {
    // safeValueOf maps any unrecognised string to UNKNOWN__, so such requests are logged and
    // dropped here, and the response stream emits nothing for them.
    val partnerCode = PartnershipOfferLoyaltyPartnerCode.safeValueOf(programType)
    if (partnerCode == PartnershipOfferLoyaltyPartnerCode.UNKNOWN__) {
      ICLog.e("Invalid partner code; $programType")
      return
    }
    createRequestRelay.accept(CreateRequest(cardNumber, partnerCode))
  }

  override fun createOrUpdateResponses(): Observable<UCT<Card>> {
    return createRequestRelay
        .switchMap {
          // switchMap abandons an in-flight mutation when a newer request arrives. Each request
          // yields Loading first, then Content or Error. Failures become values, so the outer
          // stream keeps running.
          apolloApi.mutate(AddPartnerLoyaltyCardMutation(it.cardNumber, it.partnerCode))
              .toObservable()
              .map<UCT<AddPartnerLoyaltyCardMutation.Data>> { data -> Type.Content(data) }
              .onErrorReturn { error -> Type.Error.ThrowableType(error) }
              .startWithItem(Type.Loading.UnitType)
        }
        .switchMap<UCT<Card>> { uct ->
          when (val lce = uct.asLceType()) {
            is Type.Loading.UnitType -> Observable.just<UCT<Card>>(lce)
            is Type.Content -> {
              val value = lce.value
              // The mutation result is one of two variants, so at most one of error and card is
              // non-null; both are null when the result itself is null.
              val createPartnerLoyaltyCard = value.createPartnerLoyaltyCard
              val error = createPartnerLoyaltyCard?.asPartnershipOfferLoyaltyError
              val card = createPartnerLoyaltyCard?.asPartnershipOfferLoyaltyPartnerLoyaltyCard
              if (card != null) {
                Observable.just<UCT<Card>>(
                    Type.Content(
                        Card(
                            id = card.id,
                            cardNumber = card.cardNumber,
                            partnerCode = card.partnerCode.rawValue,
                            tierCode = card.tierCode
                        )
                    )
                )
              } else if (error != null) {
                // The server's description string becomes the exception message shown to callers.
                Observable.just<UCT<Card>>(Type.Error.ThrowableType(ICException(error.viewSection.descriptionString)))
              } else {
                // Reached when the result is null or matches neither variant.
                ICLog.e("Unexpected response $value")
                Observable.just<UCT<Card>>(Type.Error.ThrowableType(Exception("Unexpected response $value")))
              }
            }
            is Type.Error.ThrowableType -> Observable.just<UCT<Card>>(lce)
            else -> throw IllegalStateException("this should not happen: $lce")
          }
        }
        .doOnNext { uct ->
          // newly created cards are added to the loaded programs info
          val lce = uct.asLceType()
          // Only successful cards are forwarded, and only while this stream is subscribed.
          if (lce is Type.Content) {
            createdCardsRelay.accept(lce.value)
          }
        }
  }

  /**
   * The cache key is passed through to the query, and a new key replaces any fetch still in
   * progress.
   */
  override fun fetchProgramsInfo(cacheKey: String) {
    fetchProgramsRelay.accept(cacheKey)
  }

  override fun programsInfo(): Observable<UCT<ProgramsInfo>> {
    return Observable
        .merge<ProgramOperation>(
          fetchProgramsRelay.switchMap { cacheKey ->
            val factory = {
              apolloApi.query(cacheKey, GetPartnerLoyaltyCardsAndProgramsQuery())
                  .map { data ->
                    ProgramsInfo(
                      cards = data.partnerLoyaltyCards.map {
                        Card(
                            id = it.id,
                            cardNumber = it.cardNumber,
                            partnerCode = it.partnerCode.rawValue,
                            tierCode = it.tierCode
                        )
                      },
                      programs = data.partnerLoyaltyPrograms.map { program ->
                        Program(
                            id = program.id,
                            partnerCode = program.partnerCode.rawValue,
                            inputInstructions = program.viewSection.loyaltyInputInstructionsString,
                            inputLabel = program.viewSection.loyaltyInputLabelString,
                            name = program.viewSection.loyaltyProgramNameString,
                            logoImage = program.viewSection.partnerLogoImage.fragments.imageModel
                        )
                      }
                    )
                  }
            }
            // startWithItem below triggers the first query without any value being accepted on
            // this relay.
            val retryRelay = PublishRelay.create<Unit>().toSerialized()
            retryRelay
                .startWithItem(Unit)
                .switchMap {
                  // Calling factory per emission builds a fresh query each time rather than
                  // reusing one stream.
                  factory()
                      .toObservable()
                      .map<UCE<ProgramsInfo, Throwable>> { Type.Content(it) }
                      .onErrorReturn { Type.Error.ThrowableType(it) }
                      .startWithItem(Type.Loading.UnitType)
                }
                .map { it.asUCT() }
          }
              .map {
                // Each Loading, Content or Error from a fetch becomes an operation that replaces
                // the state.
                ProgramOperation.FetchPrograms(it)
              },
          createdCardsRelay
              .map {
                // Created cards become operations that amend the current state.
                ProgramOperation.CreatedCard(it)
              }
        )
        .scan<UCT<ProgramsInfo>>(Type.Loading.UnitType) { state, operation ->
          operation.reduce(state)
        }
  }

  /**
   * These are initialised during construction, before any method can run, so their declaration
   * below the methods is harmless.
   */
  private val fetchProgramsRelay = PublishRelay.create<String>()
  private val createdCardsRelay = PublishRelay.create<Card>()

  private sealed class ProgramOperation {
    // return our newly loaded programs info
    data class FetchPrograms(val programsInfo: UCT<ProgramsInfo>) : ProgramOperation() {
      /**
       * Replaces the whole state, so cards appended by CreatedCard are dropped unless the new
       * result contains them.
       */
      override fun reduce(s: UCT<ProgramsInfo>) = programsInfo
    }

    data class CreatedCard(val card: Card) : ProgramOperation() {
      override fun reduce(s: UCT<ProgramsInfo>): UCT<ProgramsInfo> {
        // A card created while the state is Loading or Error is discarded, not kept for later.
        return when (val lce = s.asLceType()) {
          is Type.Loading.UnitType -> lce
          is Type.Content -> {
            // Appends to the end without searching for a matching id; for example, cards [A] plus
            // created B gives [A, B].
            Type.Content(lce.value.copy(cards = lce.value.cards + card))
          }
          is Type.Error.ThrowableType -> lce
          else -> throw IllegalStateException("this should not happen: $lce")
        }
      }
    }

    // Used by scan in programsInfo to fold each operation into the previous state, starting from
    // Loading.
    abstract fun reduce(s: UCT<ProgramsInfo>): UCT<ProgramsInfo>
  }

  /**
   * Holds a request whose partner code has already passed the UNKNOWN__ check.
   */
  private data class CreateRequest(
      val cardNumber: String,
      val partnerCode: PartnershipOfferLoyaltyPartnerCode,
  )
}
