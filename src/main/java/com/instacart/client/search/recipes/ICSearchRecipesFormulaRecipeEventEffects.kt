/*
 * Packs one of three tracking-and-navigation actions into a single Effects object. Each public
 * constructor stores a fixed classId and four arguments in f0 to f3, and execute casts them back.
 * Id 0 reports a search recipe's first-pixel display, reading searchIds and layout from the
 * context's input when the effect runs. Id 1 tracks an announcement banner click, then opens the
 * mini-store selector with the input's homeLoadId, an empty list and true. Id 2 tracks collection
 * engagement, then navigates to either a collection subject or a collection.
 */
package com.instacart.client.search.recipes

import com.instacart.client.analytics.engagement.ICTrackableInformation
import com.instacart.client.analytics.engagement.ICViewPortEvent
import com.instacart.client.announcementbanner.ICAnnouncementBannerFormula
import com.instacart.client.announcementbanner.ICAnnouncementBannerNavigationEvent
import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.page.analytics.ICSection
import com.instacart.client.retailercollections.ICRetailerCategoryCollections
import com.instacart.client.retailercollections.ICRetailerCollection
import com.instacart.client.retailercollections.ICRetailerCollectionsFormula
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

class ICSearchRecipesFormulaRecipeEventEffects private constructor(
    private val classId: Int,
    private val f0: Any?,
    private val f1: Any?,
    private val f2: Any?,
    private val f3: Any?,
) : Effects {
  public constructor(
    formula: ICSearchRecipesFormula,
    context: TransitionContext<*, *>,
    data: ICSearchRecipeCardData,
    info: ICTrackableInformation,
  ) : this(0, formula, context, data, info)

  public constructor(
    formula: ICAnnouncementBannerFormula,
    context: TransitionContext<*, *>,
    carouselSection: ICSection.List<AnnouncementBannerCarouselQuery.AnnouncementBannerCarousel>,
    element: ICElement<AnnouncementBannerCarouselQuery.AnnouncementBannerCarousel>,
  ) : this(1, formula, context, carouselSection, element)

  public constructor(
    input: ICRetailerCollectionsFormula.Input,
    collections: ICRetailerCategoryCollections,
    element: ICElement<ICRetailerCollection>,
    collection: ICRetailerCollection,
  ) : this(2, input, collections, element, collection)

  override fun execute() {
    when (classId) {
      0 -> {
        val formula = f0 as ICSearchRecipesFormula
        val context = f1 as TransitionContext<*, *>
        val data = f2 as ICSearchRecipeCardData
        val info = f3 as ICTrackableInformation
        // The input is cast from the context when the effect runs, not when it is built. This
        // branch always reports FIRST_PIXEL, never VIEWABLE.
        formula.analytics.trackDisplayRecipe((context.input as ICSearchRecipesFormula.Input)
            .searchIds,
            (context.input as ICSearchRecipesFormula.Input).layout,
            data,
            ICViewPortEvent.TYPE.FIRST_PIXEL,
            info)
      }
      1 -> {
        val formula = f0 as ICAnnouncementBannerFormula
        val context = f1 as TransitionContext<*, *>
        // Generic arguments are erased at runtime, so these casts check only the raw class. A
        // mismatched element type would surface later, where the values are used.
        @Suppress("UNCHECKED_CAST")
        val carouselSection = f2 as ICSection.List<AnnouncementBannerCarouselQuery.AnnouncementBannerCarousel>
        @Suppress("UNCHECKED_CAST")
        val element = f3 as ICElement<AnnouncementBannerCarouselQuery.AnnouncementBannerCarousel>
        // The click is tracked before navigation starts. Input is read from the context three
        // times, and each read is cast to the banner formula's input type.
        formula.trackClick((context.input as ICAnnouncementBannerFormula.Input), carouselSection,
            element)
        (context.input as ICAnnouncementBannerFormula.Input).navigate(ICAnnouncementBannerNavigationEvent.OpenMiniStoreSelector((context.input as ICAnnouncementBannerFormula.Input).homeLoadId.value,
            emptyList(), true))
      }
      2 -> {
        val input = f0 as ICRetailerCollectionsFormula.Input
        val collections = f1 as ICRetailerCategoryCollections
        @Suppress("UNCHECKED_CAST")
        val element = f2 as ICElement<ICRetailerCollection>
        val collection = f3 as ICRetailerCollection
        // The input's collectionsClickTrackingEvent wins when it is non-null. Otherwise the
        // collection's own click event is used.
        input.analytics.trackCollectionEngagement(collections.collections, element,
            input.collectionsClickTrackingEvent ?: collection.clickTrackingEvent,
            input.additionalTrackingProperties)
        // This is a substring match anywhere in the slug. For example, "summer-subjects" goes to
        // the subject screen, while "summer" goes to the collection screen.
        if (collection.slug.contains("subjects")) {
          input.onNavigateToCollectionSubject(collection)
        } else {
          input.onNavigateToCollection(collection)
        }
      }
    }
  }
}
