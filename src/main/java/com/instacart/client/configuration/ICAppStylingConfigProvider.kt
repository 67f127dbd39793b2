/*
 * Builds the app's color styles for the navigation drawer, header, text actions, buttons, pills
 * and home tabs. Each group starts from settings colors and Android color resources, then is
 * rebuilt from server colors when a server color set is selected. The server set is chosen once
 * per call from the accessibility manager and the PBI config, so each call reflects the current
 * high contrast state. `settings` is read on every call and must be assigned before getStyle runs.
 * Both the styling config and the accessibility manager are looked up through ICAndroidDi on each
 * call.
 */
package com.instacart.client.configuration

import android.content.Context
import androidx.core.content.ContextCompat
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.configuration.pbi.ICAppPbiConfigProvider
import com.instacart.client.configuration.styles.ICAppStyles
import com.instacart.client.configuration.styles.ICAppStylingConfig
import com.instacart.client.configuration.styles.ICButtonActionStyle
import com.instacart.client.configuration.styles.ICHeaderStyle
import com.instacart.client.configuration.styles.ICHeaderTabStyle
import com.instacart.client.configuration.styles.ICHomeTabStyle
import com.instacart.client.configuration.styles.ICNavDrawerStyle
import com.instacart.client.configuration.styles.ICPillButtonStyle
import com.instacart.client.configuration.styles.ICTextActionStyle
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.starmarket.R

object ICAppStylingConfigProvider {

  /**
   * Being lateinit, reading this before assignment throws UninitializedPropertyAccessException, so
   * it has to be set before the first getStyle call.
   */
  lateinit var settings: ICAppStylingSettings

  @JvmStatic
  fun getAppStylingConfig(context: Context): ICAppStylingConfig {
    // Looked up in the DI graph on each call; this object keeps no reference to the result.
    return ICAndroidDi.getDependency(context, ICAppStylingConfig::class)
  }

  @JvmStatic
  fun getStyle(context: Context): ICAppStyles {
    val accessibilityManager = ICAndroidDi.getDependency(context, ICAccessibilityManager::class)
    val appConfig = getAppStylingConfig(context)
    // High contrast takes priority: when it is on, the server highContrastColors set is used even
    // if isPbi is true. Otherwise isPbi selects the regular server colors. A null result means
    // every style below keeps its local colors unchanged.
    val highContrastColors = when {
      accessibilityManager.isHighContrastEnabled() -> appConfig.serverStyles.highContrastColors
      ICAppPbiConfigProvider.config.isPbi -> appConfig.serverStyles.colors
      else -> null
    }

    val accent = settings.primaryColor
    // Each ICColorUtils.parse call in this method gets the local color that the style would
    // otherwise use as its second argument. With no server set, colorAccent is simply
    // settings.primaryColor.
    val colorAccent = highContrastColors?.let { ICColorUtils.parse(it.action, accent) } ?: accent

    val drawerBgColor = settings.primaryColor
    val menuItemColor = ContextCompat.getColor(context, R.color.ic__drawer_ic_menuitem)
    val menuItemSelectedColor = ContextCompat.getColor(context, R.color.ic__drawer_ic_menuitem_selected)
    val textSecondaryColor = ContextCompat.getColor(context, R.color.ic__text_secondary)
    val navDrawerStyle = ICNavDrawerStyle(
        drawerBgColor,
        menuItemColor,
        menuItemSelectedColor,
        textSecondaryColor,
        settings.secondaryColor
    ).run {
      // The override takes its background from headerBgColor, paired with textSecondaryColor
      // rather than drawerBgColor. The server action color fills both the selected item slot and
      // the last slot, which otherwise holds settings.secondaryColor.
      when (highContrastColors) {
        null -> this
        else -> ICNavDrawerStyle(
            ICColorUtils.parse(highContrastColors.headerBgColor, textSecondaryColor),
            menuItemColor,
            ICColorUtils.parse(highContrastColors.action, menuItemSelectedColor),
            textSecondaryColor,
            ICColorUtils.parse(highContrastColors.action, menuItemSelectedColor),
        )
      }
    }
    val toolbarStyle = ICHeaderStyle(
        ContextCompat.getColor(context, R.color.ic__core_toolbar_bg),
        ContextCompat.getColor(context, R.color.ic__core_toolbar_text),
        ContextCompat.getColor(context, R.color.ic__core_toolbar_icon),
        ContextCompat.getColor(context, R.color.ic__core_toolbar_icon),
        ICHeaderTabStyle(
            ContextCompat.getColor(context, R.color.ic__core_text_inactive_tab),
            settings.primaryColor,
            settings.primaryColor
        )
    ).run {
      when (highContrastColors) {
        null -> this
        else -> {
          // Text, icon and action colors all follow the server header color
          val headerColor = ICColorUtils.parse(highContrastColors.headerColor, this.actionColor)
          // All three tab colors take the server headerColor. Each is paired with the color that
          // slot held in the local style, except the third, which is paired with
          // settings.primaryColor.
          ICHeaderStyle(
              ICColorUtils.parse(highContrastColors.headerBgColor, this.bgColor),
              headerColor,
              headerColor,
              headerColor,
              ICHeaderTabStyle(
                  ICColorUtils.parse(highContrastColors.headerColor, this.tabsStyle.textColor),
                  ICColorUtils.parse(highContrastColors.headerColor, this.tabsStyle.textColorSelected),
                  ICColorUtils.parse(highContrastColors.headerColor, settings.primaryColor),
              ),
          )
        }
      }
    }

    val textActionColor = settings.secondaryColor
    val textActionStyle = ICTextActionStyle(textActionColor).run {
      // Only the single action color can change; it becomes the server action color.
      when (highContrastColors) {
        null -> this
        else -> ICTextActionStyle(ICColorUtils.parse(highContrastColors.action, textActionColor))
      }
    }

    val buttonActionColor = settings.primaryColor
    val buttonDisabledColor = ContextCompat.getColor(context, R.color.ic__text_disabled)
    val buttonOnActionColor = ContextCompat.getColor(context, R.color.ic__text_on_accent)
    val btnActionStyle = ICButtonActionStyle(
        buttonActionColor,
        buttonDisabledColor,
        buttonOnActionColor
    ).run {
      // Only the action color comes from the server; the disabled and on-action colors stay as the
      // local resource colors.
      when (highContrastColors) {
        null -> this
        else -> ICButtonActionStyle(
            ICColorUtils.parse(highContrastColors.action, buttonActionColor),
            buttonDisabledColor,
            buttonOnActionColor
        )
      }
    }

    val pillBackgroundColor = ContextCompat.getColor(context, R.color.ic__pill_background)
    val pillActionColor = settings.secondaryColor
    val pillTextColor = ContextCompat.getColor(context, R.color.ic__pill_text)
    val pillButtonStyle = ICPillButtonStyle(
        pillBackgroundColor,
        pillActionColor,
        pillTextColor
    ).run {
      // The server action color goes into the third slot, which locally holds pillTextColor. The
      // background and settings.secondaryColor slots stay local.
      when (highContrastColors) {
        null -> this
        else -> ICPillButtonStyle(
            pillBackgroundColor,
            pillActionColor,
            ICColorUtils.parse(highContrastColors.action, pillTextColor)
        )
      }
    }

    val homeTabBgColor = ContextCompat.getColor(context, R.color.ic__surface)
    val homeTabTextColor = ContextCompat.getColor(context, R.color.ic__home_ic_tab)
    val homeTabTextSelectedColor = ContextCompat.getColor(context, R.color.ic__home_ic_tab_selected)
    val homeTabStyle = ICHomeTabStyle(
        homeTabBgColor,
        homeTabTextColor,
        homeTabTextSelectedColor,
    ).run {
      // All three home tab colors come from the server tab bar fields: tabBarBgColor, tabBarText
      // and tabBarColor for the selected state.
      when (highContrastColors) {
        null -> this
        else -> ICHomeTabStyle(
            ICColorUtils.parse(highContrastColors.tabBarBgColor, homeTabBgColor),
            ICColorUtils.parse(highContrastColors.tabBarText, homeTabTextColor),
            ICColorUtils.parse(highContrastColors.tabBarColor, homeTabTextSelectedColor),
        )
      }
    }
    // primaryActionColor is the accent color worked out above. The other fields are the per-group
    // styles, each either local or rebuilt from server colors.
    return ICAppStyles(
        primaryActionColor = colorAccent,
        navDrawerStyle = navDrawerStyle,
        headerStyle = toolbarStyle,
        textActionStyle = textActionStyle,
        buttonActionStyle = btnActionStyle,
        pillButtonStyle = pillButtonStyle,
        homeTabStyle = homeTabStyle
    )
  }
}
