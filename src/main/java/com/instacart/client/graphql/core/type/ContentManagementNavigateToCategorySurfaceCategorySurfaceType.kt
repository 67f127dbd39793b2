package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

/**
 * Raw values here are PascalCase, unlike the camelCase strings of the other enums.
 */
enum class ContentManagementNavigateToCategorySurfaceCategorySurfaceType(
  override val rawValue: String
) : EnumValue {
  /**
   * Alcohol Surface
   */
  ALCOHOLSURFACE("AlcoholSurface"),
  /**
   * RetailerRecommendation Surface
   */
  RETAILERRECOMMENDATION("RetailerRecommendation"),
  /**
   * Pickup Surface
   */
  PICKUPSURFACE("PickupSurface"),
  /**
   * Pet Surface
   */
  PETSURFACE("PetSurface"),
  /**
   * Grocery Surface
   */
  GROCERYSURFACE("GrocerySurface"),
  /**
   * New Surface
   */
  NEWSURFACE("NewSurface"),
  /**
   * Bulk Surface
   */
  BULKSURFACE("BulkSurface"),
  /**
   * Pharmacy Surface
   */
  PHARMACYSURFACE("PharmacySurface"),
  /**
   * Convenience Surface
   */
  CONVENIENCESURFACE("ConvenienceSurface"),
  /**
   * Ebt Surface
   */
  EBTSURFACE("EbtSurface"),
  /**
   * Retail Surface
   */
  RETAILSURFACE("RetailSurface"),
  /**
   * In store prices surface
   */
  INSTOREPRICESSURFACE("InStorePricesSurface"),
  /**
   * Ready to eat surface
   */
  READYTOEATSURFACE("ReadyToEatSurface"),
  /**
   * beauty surface
   */
  BEAUTYSURFACE("BeautySurface"),
  /**
   * back to school surface
   */
  BACKTOSCHOOLSURFACE("BackToSchoolSurface"),
  /**
   * Summer Fun surface
   */
  SUMMERFUNSURFACE("SummerFunSurface"),
  /**
   * Summer Olympics surface
   */
  SUMMEROLYMPICSSURFACE("SummerOlympicsSurface"),
  /**
   * Movie Night surface
   */
  MOVIENIGHTSURFACE("MovieNightSurface"),
  /**
   * Taco Tuesday surface
   */
  TACOTUESDAYSURFACE("TacoTuesdaySurface"),
  /**
   * Snacking surface
   */
  SNACKINGSURFACE("SnackingSurface"),
  /**
   * Outdoor Fun surface
   */
  OUTDOORFUNSURFACE("OutdoorFunSurface"),
  /**
   * Seasonal 1 surface
   */
  SEASONAL1SURFACE("Seasonal1Surface"),
  /**
   * Seasonal 2 surface
   */
  SEASONAL2SURFACE("Seasonal2Surface"),
  /**
   * Seasonal 3 surface
   */
  SEASONAL3SURFACE("Seasonal3Surface"),
  /**
   * Seasonal 4 surface
   */
  SEASONAL4SURFACE("Seasonal4Surface"),
  /**
   * Fallback for unknown raw values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * An unmatched string, including one added on the server after this list was built, becomes
     * UNKNOWN__, so callers need a default branch.
     */
    fun safeValueOf(rawValue: String): ContentManagementNavigateToCategorySurfaceCategorySurfaceType
        = values().find {
          it.rawValue == rawValue
        } ?: UNKNOWN__
  }
}
