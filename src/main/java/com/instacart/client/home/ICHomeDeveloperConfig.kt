/*
 * Holds process-wide developer overrides that can be reassigned at runtime; both default to
 * NoOverride, which defers to the caller's own setting.
 */
package com.instacart.client.home

import androidx.annotation.Keep

object ICHomeDeveloperConfig {

  /**
   * Keep stops code shrinking from removing or renaming these constants, whose labels describe
   * each choice.
   */
  @Keep
  enum class BannerRefreshVariant(val label: String) {
    NoOverride(label = "No Override"),
    Control(label = "Control"),
    SecondaryOnly(label = "Secondary Only"),
    HeroAndSecondary(label = "Hero & Secondary"),
  }

  var bannerRefreshVariantOverride: BannerRefreshVariant = BannerRefreshVariant.NoOverride

  @Keep
  enum class LoadingStateVariant(val label: String) {
    NoOverride(label = "No override"),
    None("No loading states"),
    HeaderOnly("Only hero banner"),
    HeaderAndHubShortcuts("Hero header and hub shortcuts"),
    HeaderShortcutsAndModules("Hero, shortcuts, & modules")

    ;

    /**
     * Variants switch on a growing prefix of hero, shortcuts and modules: HeaderAndHubShortcuts
     * gives true, true, false, while None gives all false whatever enabled is.
     */
    fun useHeroLoading(enabled: Boolean): Boolean {
      return when (this) {
        None -> false
        NoOverride -> enabled
        else -> true
      }
    }

    fun useHubShortcutsLoading(enabled: Boolean): Boolean {
      return when (this) {
        NoOverride -> enabled
        None, HeaderOnly -> false
        else -> true
      }
    }

    fun useModulesLoading(enabled: Boolean): Boolean {
      return when (this) {
        NoOverride -> enabled
        HeaderShortcutsAndModules -> true
        else -> false
      }
    }
  }

  var loadingStateOverride: LoadingStateVariant = LoadingStateVariant.NoOverride
}
