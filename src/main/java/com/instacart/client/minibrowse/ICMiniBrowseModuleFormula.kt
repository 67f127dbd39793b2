/*
 * Formula for a mini-browse carousel module that turns the module input and state into a single
 * render model holding a header and a list of cards. State starts with no async data, so the first
 * evaluations render two loading placeholder cards. When the module has an async data path, the
 * updates block subscribes to a fetch of carousel data. Content from that fetch is stored in state
 * and tracked as a view event. Later evaluations then build one tappable card per fetched card,
 * routing taps through a router made from the current input.
 */
package com.instacart.client.minibrowse

import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.analytics.track
import com.instacart.client.api.modules.items.ICIMiniBrowseCarouselModuleData
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICModuleActionRouterFactory
import com.instacart.client.modules.network.ICAsyncDataResponseType
import com.instacart.client.modules.network.ICModuleDataService
import com.instacart.client.modules.sections.ICModuleFormula
import com.instacart.formula.Effects
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream

class ICMiniBrowseModuleFormula(
  val actionRouterFactory: ICModuleActionRouterFactory,
  val moduleDataService: ICModuleDataService,
  val analyticsService: ICAnalyticsInterface
) : ICModuleFormula<ICIMiniBrowseCarouselModuleData, ICMiniBrowseModuleFormula.State>() {
  /**
   * The input is ignored here, and async data stays null until the fetch stream delivers content.
   */
  override fun initialState(input: ICComputedModule<ICIMiniBrowseCarouselModuleData>) = State()

  data class State(
    val asyncData: ICIMiniBrowseCarouselModuleData? = null
  )

  override fun Snapshot<ICComputedModule<ICIMiniBrowseCarouselModuleData>, State>.evaluate(): Evaluation<List<Any>> {
    val actionRouter = actionRouterFactory.createRouter(input)

    val data = input.data
    // Loading placeholders shown until the async data arrives
    var cards = (0 until 2).map { i ->
      ICMiniBrowseCardRenderModel(i, true, "", emptyList(), {})
    }

    // A missing formatted label falls back to empty text, so the header is never null.
    val header = data.header.formattedLabel ?: ICFormattedText.EMPTY

    val asyncData = state.asyncData
    if (asyncData != null) {
      // Fetched cards replace the placeholders entirely, so a response with zero cards renders an
      // empty carousel; three fetched cards get indices 0, 1 and 2.
      cards = asyncData.cards.mapIndexed { i, card ->
        ICMiniBrowseCardRenderModel(
          index = i,
          loading = false,
          title = card.header,
          images = card.images,
          onTap = context.callback(key = i) {
            // The callback key is the card index, which keeps each card's callback distinct;
            // routing runs as an effect after the transition, and a card with no action does
            // nothing.
            transition(Effects {
              card.action?.let { actionRouter.route(it) }
            })
          }
        )
      }
    }

    return Evaluation(
      listOf(
        ICMiniBrowseRenderModel(
          title = header,
          cards = cards,
          id = "mini-browse"
        )
      ),
      context.updates {
        // Without an async data path no stream is registered, and the loading placeholders remain.
        input.module.asyncDataPath?.let { asyncDataPath ->
          events(
            RxStream.fromObservable {
              moduleDataService.fetchModuleData(
                module = input,
                type = ICAsyncDataResponseType.ModuleData(ICIMiniBrowseCarouselModuleData::class),
                path = asyncDataPath,
                queryParams = emptyMap()
              )
            }
          ) {
            // Non-content responses, and content responses with a null payload, leave state
            // unchanged and emit no analytics.
            if (it.isContent()) {
              it.contentOrNull()?.let { output ->
                transition(
                  state = state.copy(asyncData = output),
                  effects = Effects {
                    analyticsService.track(output, key = "view")
                  }
                )
              } ?: none()
            } else {
              none()
            }
          }
        }
      }
    )
  }
}
