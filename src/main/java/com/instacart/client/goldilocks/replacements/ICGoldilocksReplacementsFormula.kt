/*
 * Builds the replacement-choice screen for one delivery as a Formula that turns a child data
 * formula's output into a flat list of render models, and turns user callbacks and Rx streams into
 * state changes. Each evaluate runs the data formula for the delivery id and maps its loading,
 * error or content event to rows. Content rows are a title, the above-fold cards, and then either
 * the below-fold cards or a toggle row, depending on the fold state. The update block starts one
 * save per pending policy, collects and fetches prices, handles picked and saved replacements, and
 * records the first view. forceRefreshRelay is shared with the data formula, and emitting on it
 * after a successful pick asks that formula for a full reload.
 */
package com.instacart.client.goldilocks.replacements

import com.instacart.client.api.isErrorCode
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.goldilocks.replacements.events.ChoiceClick
import com.instacart.client.goldilocks.replacements.events.ICItemVisibleEvent
import com.instacart.client.goldilocks.replacements.v4.data.ICGoldilocksReplacementsDataFormula
import com.instacart.client.goldilocks.replacements.v4.data.ICSetReplacementChoiceRepo
import com.instacart.client.goldilocks.replacements.v4.data.models.ItemPolicy
import com.instacart.client.goldilocks.replacements.v4.data.models.PendingItemPolicy
import com.instacart.client.items.pricing.pricingattrsusecase.ICItemPricingAttrsUseCase
import com.instacart.client.items.pricing.pricingattrsusecase.ICPricingAttributes
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.logging.ICLog
import com.instacart.client.replacements.choice.ICReplacementChoice
import com.instacart.client.replacements.choice.ICSaveReplacementV3Repository
import com.instacart.client.replacementschoice.GoldilocksReplacementsQuery
import com.instacart.client.starmarket.R
import com.instacart.client.ui.delegates.ICErrorRenderModel
import com.instacart.client.ui.delegates.ICLoadingRenderModel
import com.instacart.design.atoms.Dimension
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.formula.ActionState
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.TransitionContext
import com.instacart.formula.rxjava3.RxStream
import com.jakewharton.rxrelay3.BehaviorRelay
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable
import com.apollographql.apollo.api.Input as ApolloInput
import com.instacart.client.api.store.ICEvent
import com.instacart.client.apollo.ICMutation
import com.instacart.client.graphql.core.type.ReplacementsReplacement
import com.instacart.client.graphql.core.type.ReplacementsReplacementChoiceSource
import com.instacart.client.graphql.core.type.ReplacementsReplacementPolicy
import com.instacart.client.graphql.core.type.ReplacementsReplacementPreferenceSource
import com.instacart.client.replacementschoice.SetReplacementChoiceMutation

/**
 * The formula itself is handed to several streams and transitions in evaluate, so its
 * repositories, resources and analytics are internal rather than private, which lets those helpers
 * reach them.
 */
class ICGoldilocksReplacementsFormula(
  private val dataFormula: ICGoldilocksReplacementsDataFormula,
  private val outputFactory: ICGoldilocksReplacementsOutputFactory,
  private val functionsFactory: ICGoldilocksReplacementsFunctionsFactory,
  internal val choicesRepo: ICSetReplacementChoiceRepo,
  internal val choicesV3Repo: ICSaveReplacementV3Repository,
  internal val pricingUseCase: ICItemPricingAttrsUseCase,
  internal val resources: ICResourceLocator,
  internal val analytics: ICGoldilocksReplacementsAnalytics
) : Formula<ICGoldilocksReplacementsFormula.Input, ICGoldilocksReplacementsFormula.State, ICGoldilocksReplacementsRenderModel>() {

  /**
   * The relay is passed to the data formula as its fullRefreshEvents. The only emission here
   * follows a pick save that ends in content. As a BehaviorRelay, it replays its latest emission
   * to a new subscriber.
   */
  internal val forceRefreshRelay = BehaviorRelay.create<Unit>()

  /**
   * The first state has no policies, requests or prices, the fold collapsed and the view not yet
   * tracked.
   */
  override fun initialState(input: Input): State = State()

  override fun Snapshot<Input, State>.evaluate(): Evaluation<ICGoldilocksReplacementsRenderModel> {
    // The callbacks are rebuilt on every evaluation and bound through the context, so each click
    // or visibility event runs its transition against the current state.
    val functions = Functions(
        onFoldClick = context.callback(FoldClickTransition(functionsFactory)),
        onChoiceClick = context.eventCallback(ChoiceClickTransition(functionsFactory)),
        onShopperInfoClick = context.eventCallback(ShopperInfoClickTransition),
        onNavigate = context.eventCallback(NavigateTransition(functionsFactory)),
        onItemVisible = context.eventCallback(ItemVisibleTransition(functionsFactory)),
    )
    // The same relay instance goes into every evaluation's input, so the data formula always
    // listens to one refresh source.
    val output = context.child(dataFormula, ICGoldilocksReplacementsDataFormula.Input(
        deliveryId = input.deliveryId,
        fullRefreshEvents = forceRefreshRelay
    ))

    val content: List<Any> = buildList {
      val event = output.dataEvent
        .asLceType()

      // While a pick save is loading, the whole list becomes a spinner, whatever the data event
      // says. Once that save reports content or an error, the data event drives the list again.
      val type: Type<*, *, *> = when {
        // Show loading while a V3 save is in progress
        state.saveEventV3 != null && state.saveEventV3!!.isLoading() -> Type.Loading.UnitType
        else -> event
      }
      when (type) {
        Type.Loading.UnitType -> {
          // A transparent 200dp spacer pushes the spinner down from the top of the list.
          add(ICSpaceAdapterDelegate.RenderModel("space before loading", Dimension.Dp(0), Dimension.Dp(200), R.color.ic__transparent))
          add(ICLoadingRenderModel("replacements"))
        }

        is Type.Error -> {
          add(ICSpaceAdapterDelegate.RenderModel("space before error", Dimension.Dp(0), Dimension.Dp(200), R.color.ic__transparent))
          // The error value is read as an ICRetryableException, and its retry lambda is what the
          // error row runs when tapped.
          add(ICErrorRenderModel((type.value as ICRetryableException).retryLambda))
        }

        is Type.Content -> {
          val data = type.value as GoldilocksReplacementsQuery.Data
          // The content rows are collected in their own list and then appended to the outer list.
          buildList<Any> {
            val risk = data.getOrderItemIdsByRisk
            // With no risk section or header text, the title falls back to an empty string.
            add(SectionTitleSpec(
                key = "title",
                title = ValueText(risk?.viewSection?.headerTitleString.orEmpty()),
                titleTextStyle = TextStyleSpec.Title2
            ))
            add(ICSpaceAdapterDelegate.RenderModel("space after title", Dimension.Dp(0), Dimension.Dp(8), R.color.ic__transparent))

            // Above-fold cards keep the server order. The card factory may return null for an id,
            // and such an item is skipped.
            val onTop = risk?.aboveFold ?: emptyList()
            onTop.forEach { item ->
              outputFactory.card(this@evaluate, data, output, item.orderItemId, functions)?.let {
                add(it)
              }
            }

            val below = risk?.belowFold ?: emptyList()
            // With no below-fold items, neither the toggle row nor any fetch status is shown.
            if (below.isNotEmpty()) {
              if (state.foldExpanded) {
                below.forEach { item ->
                  outputFactory.card(this@evaluate, data, output, item.orderItemId, functions)?.let {
                    add(it)
                  }
                }
                // The fetch event may be null, and then nothing is added. Content adds no row,
                // because the below-fold cards above already come from the data.
                output.belowTheFoldFetchEvent
                    ?.asLceType()
                    ?.let { fetch ->
                      when (fetch) {
                        Type.Loading.UnitType -> {
                          add(ICLoadingRenderModel("loading more items"))
                        }

                        is Type.Error -> {
                          // A failed below-fold fetch shows an inline error row whose retry lambda
                          // comes from the fetch error.
                          add(ICErrorRenderModel(fetch.value.retryLambda))
                        }

                        is Type.Content -> {
                        }

                        else -> error("this should not happen: $fetch")
                      }
                    }

              } else {
                // With the fold collapsed, only a small spacer and a toggle row follow the
                // above-fold cards.
                add(ICSpaceAdapterDelegate.RenderModel("space before more", Dimension.Dp(0), Dimension.Dp(8), R.color.ic__transparent))

                // Tapping the leading text calls onFoldClick, which runs FoldClickTransition.
                add(RowBuilder(TextStyleSpec.BodyMedium1, TextStyleSpec.BodyMedium2).apply {
                  leading(
                      data.getOrderItemIdsByRisk?.viewSection?.toggleTitleString.orEmpty(),
                      DsRowSpec.LeadingOption.Clickable(functions.onFoldClick)
                  )
                  // The trailing chevron has no label and no content description.
                  trailing(label = null, trailingOption = DsRowSpec.TrailingOption.Icon(Icons.ChevronDown), contentDescription = null)
                }.build("row more"))
              }
            }

          }.let { section ->
            if (section.isNotEmpty()) {
              addAll(section)
            }
          }
        }

        else -> error("this should not happen: $type")
      }
    }


    // The list is wrapped as the render model, and the update block below decides which streams
    // run for this state.
    return Evaluation(
        renderModel = ICGoldilocksReplacementsRenderModel(items = content),
        updates = context.updates {

          // One save per pending policy change; the transition clears the request when it
          // settles and restores the previous policy when saving fails.
          state.replacementChoicesRequests
              .forEach { (_, request) ->
                val run = request.keyOrNull() ?: return@forEach
                // The pending request is logged only when debug logging is on.
                if (ICLog.isDebugLoggingEnabled) {
                  ICLog.d(" saving ${run.input} ")
                }
                // Both the new and the current policy go to the transition, so it can settle the
                // request or put the earlier policy back.
                val pendingPolicy = run.input
                onEvent(
                    SaveReplacementChoiceStream(run, this@ICGoldilocksReplacementsFormula, this@updates, pendingPolicy.new),
                    SaveReplacementChoiceTransition(pendingPolicy.new, pendingPolicy.current, this@ICGoldilocksReplacementsFormula)
                )
              }

          // extract prices passed in the response
          if (output.dataEvent.isContent()) {
            // Keyed by the whole output, so a new data event collects its price ids again.
            onEvent(StartEventStream(output), ExtractPricesTransition(this@ICGoldilocksReplacementsFormula))
          }

          // fetch prices once there are price ids
          if (state.pricesIds.isNotEmpty()) {
            // The price fetch runs only while there are collected price ids. With an empty set, no
            // fetch stream is started.
            onEvent(FetchPricesStream(this@ICGoldilocksReplacementsFormula), FetchPricesTransition)
          }

          // Every picked replacement closes any open sub-pages, separately from the save stream
          // below.
          onEvent(
              RxStream.fromObservable { input.pickReplacementEvents }
          ) {
            transition { input.closeSubPages() }
          }

          // switchMap drops a still-running save when a newer pick arrives, so only the latest
          // pick's events reach state. Each event is stored in saveEventV3 to drive the loading
          // override.
          onEvent(
              RxStream.fromObservable {
                input.pickReplacementEvents.switchMap(ReplacementRequestFunction(this@ICGoldilocksReplacementsFormula))
              }
          ) { saveEvent ->
            transition(state.copy(saveEventV3 = saveEvent)) {
              if (saveEvent.isContent()) {
                forceRefreshRelay.accept(Unit)
              }
            }
          }

          // Saves reported by the host only surface failures, as a toast. Success needs no state
          // change.
          onEvent(
              RxStream.fromObservable { input.saveReplacementEvents }
          ) { saveEvent ->
            val error = saveEvent.errorOrNull()
            if (error != null) {
              transition { errorMessage(error) }
            } else {
              none()
            }
          }

          // track the view once, after the data first loads
          if (!state.hasShown && output.dataEvent.isContent()) {
            // The stream is keyed by the constant Unit, and the enclosing check on hasShown stops
            // it being declared once the view has been recorded.
            onEvent(StartEventStream(Unit), ViewedTransition(this@ICGoldilocksReplacementsFormula))
          }
        }
    )
  }

  /**
   * Sends the policy for one order item; each request event reports the mutation result.
   */
  internal fun ICSetReplacementChoiceRepo.saveReplacementChoices(
      deliveryId: String,
      policy: ItemPolicy
  ): Observable<ICEvent<ICMutation<SetReplacementChoiceMutation, SetReplacementChoiceMutation.Data>, UCT<SetReplacementChoiceMutation.Data>>> {
    // The policy type picks the mutation's replacement policy. For example, Refund sends
    // NOREPLACEMENTS with no replacements, while Item sends USERSCHOICE with a one-entry list
    // holding its productId.
    val mutation = SetReplacementChoiceMutation(
        orderDeliveryId = deliveryId,
        orderItemId = policy.orderItemId,
        orderItemProductId = policy.originalItemId.productId,
        orderItemLegacyItemId = ApolloInput.optional(policy.originalItemId.legacyItemId),
        replacementPolicy = when (policy) {
          is ItemPolicy.Item -> ReplacementsReplacementPolicy.USERSCHOICE
          is ItemPolicy.ShopperChoice -> ReplacementsReplacementPolicy.SHOPPERSCHOICE
          is ItemPolicy.Refund -> ReplacementsReplacementPolicy.NOREPLACEMENTS
        },
        replacements = if (policy is ItemPolicy.Item) {
          // Only an Item policy carries a replacement product id. The other policies send the
          // field as absent.
          ApolloInput.fromNullable(listOf(ReplacementsReplacement(policy.productId)))
        } else {
          ApolloInput.absent()
        },
        // The schema in this tree defines no named sources yet.
        choiceSource = ReplacementsReplacementChoiceSource.UNKNOWN__,
        preferenceSource = ReplacementsReplacementPreferenceSource.UNKNOWN__
    )
    // requestStore comes from the repo receiver. The mutation is sent, and its request events are
    // followed as the returned Observable.
    return requestStore.mutationNode(SetReplacementChoiceMutation::class, "goldilocks replacement choice")
        .sendAndFollow(ICMutation(mutation))
  }

  /**
   * A 403 error gets its own message. Any other failure shows the general choice error.
   */
  internal fun TransitionContext<Input, State>.errorMessage(e: Throwable) {
    // The result is passed to the host's showToast rather than kept in state.
    val message = if (e.isErrorCode(403)) {
      resources.getString(R.string.ic__goldilocks_replacements_choice_error_403)
    } else {
      resources.getString(R.string.ic__goldilocks_replacements_choice_error)
    }
    input.showToast(message)
  }

  /**
   * The Input holds the delivery to load, callbacks into the host screen, and the host's streams
   * of picked and saved replacement choices.
   */
  data class Input(
      val deliveryId: String,
      val showToast: (message: String) -> Unit,
      val navigate: (navigation: Navigation) -> Unit,
      val closeSubPages: () -> Unit,
      val pickReplacementEvents: Observable<ICReplacementChoice>,
      val saveReplacementEvents: Observable<UCT<ICReplacementChoice>>
  )

  /**
   * The State holds policies and pending save requests keyed by string ids, the fold flag, price
   * ids and fetched prices, the latest pick save event, and whether the view was tracked.
   */
  data class State(
      val itemPolicies: Map<String, ItemPolicy> = emptyMap(),
      val replacementChoicesRequests: Map<String, ActionState<PendingItemPolicy>> = emptyMap(),
      val foldExpanded: Boolean = false,
      val pricesIds: Set<String> = emptySet(),
      val prices: Map<String, ICPricingAttributes> = emptyMap(),
      val saveEventV3: UCE<ICReplacementChoice, ICRetryableException>? = null,
      val hasShown: Boolean = false
  )

  /**
   * The Navigation values are sent through input.navigate: one picks a replacement for an item,
   * and one opens an original item with its replacement.
   */
  sealed class Navigation {
    data class PickReplacement(
        val legacyItemId: String,
        val itemId: String
    ) : Navigation()

    data class Item(
        val originalItemId: String,
        val replacementItemId: String
    ) : Navigation()
  }

  /**
   * The Functions are the callbacks handed to the card factory and the toggle row. Each one is
   * bound to its transition in evaluate.
   */
  data class Functions(
      val onFoldClick: () -> Unit,
      val onChoiceClick: (event: ChoiceClick) -> Unit,
      val onShopperInfoClick: (orderItemId: String) -> Unit,
      val onNavigate: (navigation: Navigation?) -> Unit,
      val onItemVisible: (event: ICItemVisibleEvent) -> Unit
  )
}
