/*
 * Keeps three independently paged lists of user inspiration items, one for each of the all,
 * favorites and purchased tabs, and exposes the selected tab's list with its analytics section, a
 * favorite toggle and a load-more callback. State holds one TabRequestData and one section per
 * tab, and evaluate reads only the selected tab's slice. While that slice has loadingMore set, an
 * Rx stream fetches from the repo at its offset. Content responses append items, advance the
 * offset and clear the flag, while errors or null content mark the tab exhausted. A fresh slice
 * starts with loadingMore true, so the first evaluation on each tab triggers its initial fetch.
 */
package com.instacart.client.yourrecipes.inspirationdata

import com.instacart.client.core.func.noOp
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.page.analytics.ICFormat
import com.instacart.client.page.analytics.ICSection
import com.instacart.client.page.analytics.ICSectionProps
import com.instacart.client.recipes.favorite.ICRecipeFavoriteUseCase
import com.instacart.client.yourrecipes.ICYourRecipesTab
import com.instacart.client.yourrecipes.analytics.ICUserInspirationSection
import com.instacart.client.yourrecipes.analytics.ICYourRecipeAnalyticsMetadata
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import com.pelvora.lce.UCE

class ICUserInspirationDataFormula(
   val repo: ICUserInspirationRepo,
   val recipeFavoriteUseCase: ICRecipeFavoriteUseCase
) : Formula<ICUserInspirationDataFormula.Input, ICUserInspirationDataFormula.State, ICUserInspirationDataFormula.Output>() {

  data class Output(
      val content: List<ICElement<ICInspirationData>>,
      val section: ICSection<*>,
      val isLoadingMore: Boolean,
      val onUpdateFavoriteStatus: (ICInspirationData) -> Unit,
      val loadMore: () -> Unit
  )

  data class Input(
      val cacheKey: String,
      val selectedTab: ICYourRecipesTab,
      val onItemLoad: (LoadEvent) -> Unit,
      val analyticsMetadata: ICYourRecipeAnalyticsMetadata
  )

  data class LoadEvent(
      val section: ICSection<*>,
      val item: ICElement<ICInspirationData>
  )

  /**
   * Defaults describe a tab that has not loaded yet: because loadingMore starts true, evaluate
   * begins fetching at offset 0 as soon as the tab is selected.
   */
  data class TabRequestData(
      val content: List<ICElement<ICInspirationData>> = emptyList(),
      val currentOffset: Int = 0,
      val hasMore: Boolean = true,
      val loadingMore: Boolean = true
  ) {

    /**
     * Replaces every element whose id matches with the new data and keeps order and size, so a
     * list that lacks the item comes back with the same contents.
     */
    fun copyWithUpdatedData(data: ICInspirationData): TabRequestData {
      return copy(content = content.map { oldData ->
        if (oldData.data.id == data.id) {
          oldData.copy(data = data)
        } else {
          oldData
        }
      })
    }
  }

  data class State(
      val allContent: TabRequestData = TabRequestData(),
      val favoritedContent: TabRequestData = TabRequestData(),
      val purchasedContent: TabRequestData = TabRequestData(),
      val allSection: ICSection<*> = ICUserInspirationSection.EMPTY,
      val favoritedSection: ICSection<*> = ICUserInspirationSection.EMPTY,
      val purchasedSection: ICSection<*> = ICUserInspirationSection.EMPTY,
  ) {

    fun requestDataForTab(tab: ICYourRecipesTab): TabRequestData {
      return when (tab) {
        ICYourRecipesTab.All -> allContent
        ICYourRecipesTab.Favorites -> favoritedContent
        ICYourRecipesTab.Purchased -> purchasedContent
      }
    }

    fun sectionForTab(tab: ICYourRecipesTab): ICSection<*> {
      return when (tab) {
        ICYourRecipesTab.All -> allSection
        ICYourRecipesTab.Favorites -> favoritedSection
        ICYourRecipesTab.Purchased -> purchasedSection
      }
    }

    /**
     * Only the given tab's list and section change. A null section keeps that tab's current
     * section, so loadMore can flip loadingMore without touching analytics.
     */
    fun withUpdatedRequestData(
        tab: ICYourRecipesTab,
        requestData: TabRequestData,
        section: ICSection<*>? = null
    ): State {
      val section = section ?: sectionForTab(tab)
      return copy(
          allContent = if (tab == ICYourRecipesTab.All) requestData else allContent,
          favoritedContent = if (tab == ICYourRecipesTab.Favorites) requestData else favoritedContent,
          purchasedContent = if (tab == ICYourRecipesTab.Purchased) requestData else purchasedContent,
          allSection = if (tab == ICYourRecipesTab.All) section else allSection,
          favoritedSection = if (tab == ICYourRecipesTab.Favorites) section else favoritedSection,
          purchasedSection = if (tab == ICYourRecipesTab.Purchased) section else purchasedSection
      )
    }
  }

  /**
   * Input is ignored here: every tab starts empty with an EMPTY section.
   */
  override fun initialState(input: Input): State = State()

  override fun Snapshot<Input, State>.evaluate(): Evaluation<Output> {
    val snapshot = this
    val selectedTab = snapshot.input.selectedTab
    // Switching selectedTab only changes which slice is read, so each tab keeps its own loaded
    // pages and offset.
    val currentTabRequestData = snapshot.state.requestDataForTab(selectedTab)

    return Evaluation(
        output = run {
          Output(
              content = currentTabRequestData.content,
              section = snapshot.state.sectionForTab(selectedTab),
              isLoadingMore = currentTabRequestData.loadingMore,
              onUpdateFavoriteStatus = snapshot.context.eventCallback { data: ICInspirationData ->
                val newFavoriteStatus = !data.favorited
                // Flips the flag, so an item with favorited true becomes false. The toggle is
                // derived from the tapped item, not from state.
                val newData = data.updateFavorited(newFavoriteStatus)
                // The same item can appear in several tabs, so all three lists are updated. The
                // use-case call runs as an effect after the new state is applied.
                transition(
                    state.copy(
                        allContent = state.allContent.copyWithUpdatedData(newData),
                        favoritedContent = state.favoritedContent.copyWithUpdatedData(newData),
                        purchasedContent = state.purchasedContent.copyWithUpdatedData(newData)
                    )
                ) {
                  recipeFavoriteUseCase.updateRecipeFavoriteStatus(newData.id, newData.favorited)
                }
              },
              loadMore = if (currentTabRequestData.content.isNotEmpty() && !currentTabRequestData.loadingMore && currentTabRequestData.hasMore) {
                // Present only when the tab has items, is idle and hasMore is true, and noOp
                // otherwise. It just sets loadingMore on the snapshot's slice, and the next
                // evaluation starts the fetch below.
                snapshot.context.callback {
                  transition(
                      state.withUpdatedRequestData(
                          tab = input.selectedTab,
                          requestData = currentTabRequestData.copy(loadingMore = true)
                      )
                  )
                }
              } else noOp(),
          )
        },
        updates = snapshot.context.updates {
          // The stream is declared only while loadingMore is set, so clearing the flag in a
          // response stops it. Keying by tab gives each tab its own stream.
          if (currentTabRequestData.loadingMore) {
            onEvent(
                stream = RxStream.fromObservable(key = selectedTab) {
                  repo.fetchUserInspirationContent(
                      cacheKey = input.cacheKey,
                      type = when (selectedTab) {
                        ICYourRecipesTab.All -> ICUserInspirationRepo.ContentType.All
                        ICYourRecipesTab.Favorites -> ICUserInspirationRepo.ContentType.Favorited
                        ICYourRecipesTab.Purchased -> ICUserInspirationRepo.ContentType.Purchased
                      },
                      offset = currentTabRequestData.currentOffset
                  )
                }
            ) { event: UCE<ICUserInspirationContentResponse, ICRetryableException> ->
              when (val lceType = event.asLceType()) {
                is Type.Loading.UnitType -> none()
                is Type.Error -> onTerminalResponse()
                is Type.Content -> {
                  // A content event without a value is handled like an error and ends paging for
                  // the tab.
                  val contentResponse = lceType.value
                  if (contentResponse == null) {
                    onTerminalResponse()
                  } else {
                    // The first successful response builds the section with that response's total
                    // count. Later pages reuse it because the tab's section is no longer EMPTY.
                    val section =
                        state.sectionForTab(input.selectedTab).takeIf { it != ICUserInspirationSection.EMPTY }
                            ?: ICUserInspirationSection(
                                ICSectionProps(
                                    input.analyticsMetadata.pageViewId,
                                    listOf(input.analyticsMetadata.sourceDetails),
                                    when (input.selectedTab) {
                                      ICYourRecipesTab.All -> "all"
                                      ICYourRecipesTab.Favorites -> "favorites"
                                      ICYourRecipesTab.Purchased -> "purchases"
                                    },
                                    "recipes",
                                    ICFormat.VERTICAL_SCROLL,
                                    null
                                ),
                                contentResponse.totalContentCount
                            )

                    // Reads the current state rather than the captured slice, so the merge uses
                    // the latest list for the tab.
                    val requestData = state.requestDataForTab(input.selectedTab)
                    // distinctBy keeps the first occurrence, so existing entries win over repeats:
                    // ids [1,2] plus a page of [2,3] gives [1,2,3].
                    val updatedContent = (requestData.content + contentResponse.content)
                        .distinctBy { it.data.id }
                    // The offset grows by the fixed page size whatever the page held, hasMore
                    // comes straight from the response, and loadingMore false ends the stream.
                    transition(
                        state = state.withUpdatedRequestData(
                            tab = input.selectedTab,
                            requestData = TabRequestData(
                                content = updatedContent,
                                // advance by one page of 48 items
                                currentOffset = requestData.currentOffset + 48,
                                hasMore = contentResponse.hasMore,
                                loadingMore = false
                            ),
                            section = section
                        )
                    ) {
                      // Runs after the state change and reports every item in the response,
                      // including ones the merge dropped as duplicates, all with the same section.
                      contentResponse.content.forEach { element ->
                        input.onItemLoad(
                            LoadEvent(
                                section = section,
                                item = element
                            )
                        )
                      }
                    }
                  }
                }
                else -> throw IllegalStateException("this should not happen: $lceType")
              }
            }
          }
        }
    )
  }

  /**
   * Used for error and null-content events. It keeps the loaded items but clears hasMore and
   * loadingMore, so the stream stops and loadMore becomes noOp for this tab.
   */
  private fun TransitionContext<Input, State>.onTerminalResponse(): Transition.Result<State> {
    val requestData = state.requestDataForTab(input.selectedTab).copy(hasMore = false, loadingMore = false)
    return transition(state.withUpdatedRequestData(input.selectedTab, requestData))
  }
}
