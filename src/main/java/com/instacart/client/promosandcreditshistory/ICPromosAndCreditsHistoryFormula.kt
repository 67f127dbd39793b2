/*
 * Turns the paged promos and credits history held in state into a render model of header and
 * transaction rows, and drives the fetches that fill that state. Evaluate reads State.data, maps
 * each node to a transaction, groups runs of equal headers and builds rows, then wraps the result
 * with the loading flag and two callbacks. The load-next-page and pull-to-refresh callbacks only
 * bump run ids in State. Evaluate then registers the matching stream, keyed by that run, and its
 * transition writes the fetched data back into State.
 */
package com.instacart.client.promosandcreditshistory

import com.instacart.client.api.images.ICImageModel
import com.instacart.client.promosandcreditshistory.models.CreditHistoryImage
import com.instacart.client.promosandcreditshistory.models.PromoOrCreditTransaction
import com.instacart.client.promosandcreditshistory.models.PromosAndCreditsHistory
import com.instacart.client.promosandcreditshistory.models.PromosAndCreditsHistoryRenderModel
import com.instacart.client.promosandcreditshistory.models.TransactionType
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.ResourceColor
import com.instacart.design.atoms.TextColor
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.formula.ActionState
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

class ICPromosAndCreditsHistoryFormula(
  val fetchUseCase: ICPromosAndCreditsHistoryUseCase,
  val promosAndCreditsHistoryRenderModelGenerator: ICPromosAndCreditsHistoryRenderModelGeneratorImpl
) : Formula<ICPromosAndCreditsHistoryFormula.Input, ICPromosAndCreditsHistoryFormula.State, ICPromosAndCreditsHistoryContentRenderModel>() {

  override fun initialState(input: Input): State {
    return State()
  }

  override fun Snapshot<Input, State>.evaluate(): Evaluation<ICPromosAndCreditsHistoryContentRenderModel> {
    // Loading and error states pass through unchanged and any other LCE type throws, so data may
    // only hold loading, content or throwable error.
    val uct: UCT<PromosAndCreditsHistoryRenderModel> = when (val type = state.data.asLceType()) {
      is Type.Loading.UnitType -> type
      is Type.Content -> {
        val history = type.value
        val transactions = history.nodes.map { node ->
          val transactionType = if (node.viewSection.priceStringFormatted.fragments.formattedString.sections.first().name.equals("positive_price", ignoreCase = false)) {
            TransactionType.CREDIT
          } else {
            TransactionType.DEBIT
          }
          val viewSection = node.viewSection
          PromoOrCreditTransaction(
            viewSection.groupIdString,
            viewSection.groupHeaderString,
            viewSection.titleString,
            ICImageModel(node.viewSection.logoImage.url),
            node.viewSection.subtitleStringFormatted.fragments.formattedString.sections.first().content,
            node.viewSection.priceStringFormatted.fragments.formattedString.sections.first().content,
            transactionType
          )
        }

        // Groups consecutive transactions that share the same header
        val groups = ArrayList<Pair<String, ArrayList<PromoOrCreditTransaction>>>()
        // Example: headers A, A, B, A give three groups: A with two rows, B with one, then A again
        // with one, because each header is compared only with the last group.
        for (transaction in transactions) {
          if (groups.isNotEmpty() && groups.last().first == transaction.headerString) {
            groups.last().second.add(transaction)
            continue
          }
          groups.add(Pair(transaction.headerString, arrayListOf(transaction)))
        }

        val rows = buildList {
          for (group in groups) {
            // Each group emits one header row labelled with the shared header string, followed by
            // one row per transaction in its original order.
            val headerBuilder = RowBuilder(R.style.ds_body_small_2, R.style.ds_body_small_2)
            headerBuilder.leading(headerBuilder.label(group.first))
            add(headerBuilder.build(""))
            for (transaction in group.second) {
              val transactionBuilder = RowBuilder(
                R.style.ds_body_large_1,
                R.style.ds_body_large_2,
                R.style.ds_body_medium_2,
                TextColor.PRIMARY
              )
              // Credits show their price in the success color
              val priceLabel = if (transaction.transactionType == TransactionType.CREDIT) {
                transactionBuilder.label(
                  transaction.priceString,
                  TextColor.toTextColor(ResourceColor(R.color.ic__success))
                )
              } else {
                transactionBuilder.label(transaction.priceString)
              }
              val image = CreditHistoryImage(transaction.merchantLogoImage)
              transactionBuilder.leading(
                transaction.titleString,
                transaction.subtitleString,
                Row.LeadingOption.Image(image, null)
              )
              transactionBuilder.trailing(priceLabel)
              add(transactionBuilder.build(""))
            }
          }
        }

        // The title and empty-state strings come straight from the history, and rows is empty when
        // there are no nodes.
        Type.Content(
          PromosAndCreditsHistoryRenderModel(
            history.title,
            rows,
            history.noCreditHistoryTitle,
            history.noCreditHistorySubtitle
          )
        )
      }
      is Type.Error.ThrowableType -> type
      else -> throw IllegalStateException("this should not happen: $type")
    }

    // The loading flag comes from data, not from nextPageData, so a next page in flight does not
    // set it.
    val contentRenderModel = ICPromosAndCreditsHistoryContentRenderModel(
      uct,
      state.data.isLoading(),
      context.callback(ICPromosAndCreditsHistoryFormulaLoadNextPageTransition),
      context.callback(ICPromosAndCreditsHistoryFormulaPullToRefreshTransition)
    )

    val updates = context.updates {
      // The refresh stream is registered only while keyOrNull yields a run. Because that run is
      // its key, bumping the run id restarts the fetch, and each result replaces data.
      val refreshRun = state.fetchInitialPage.keyOrNull()
      if (refreshRun != null) {
        onEvent(
          ICPromosAndCreditsHistoryFormulaListenForRefreshStream(refreshRun, this@ICPromosAndCreditsHistoryFormula),
          ICPromosAndCreditsHistoryFormulaListenForRefreshTransition(state)
        )
      }
      val nextPageRun = state.fetchNextPage.keyOrNull()
      // The next page works the same way: the run carries the cursor, and the next-page transition
      // merges each emitted page.
      if (nextPageRun != null) {
        onEvent(
          ICPromosAndCreditsHistoryFormulaFetchNextPageStream(this@ICPromosAndCreditsHistoryFormula, nextPageRun),
          ICPromosAndCreditsHistoryFormulaFetchNextPageTransition(state)
        )
      }
    }

    return Evaluation(contentRenderModel, updates)
  }

  data class Input(
    val cacheKey: String
  )

  /**
   * The default fetchInitialPage is already a run with id 1, so the first evaluation starts
   * loading page one without any event. fetchNextPage stays idle until the load-next-page callback
   * runs.
   */
  data class State(
    val fetchInitialPage: ActionState<Unit> = ActionState.Run(1L, Unit),
    val fetchNextPage: ActionState<String?> = ActionState.Idle,
    val data: UCT<PromosAndCreditsHistory> = Type.Loading.UnitType,
    val nextPageData: UCT<PromosAndCreditsHistory>? = null
  )
}
