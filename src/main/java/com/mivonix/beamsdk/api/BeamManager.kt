/*
 * Configures the SDK's shared BeamSdk instance from a chained Builder and saves the chosen look
 * and environment into preferences. The setters only record values, and nothing takes effect until
 * build runs. build copies the values into the singleton, creates a RetrofitAdapter with the API
 * key and picks the backend address from the environment ordinal, with an explicit base URL
 * overriding it. It then creates the user and partner repositories and checks the fonts, gradient
 * colors and up-button file in turn. Each check writes its value through BeamFileSource when
 * valid; when invalid, it clears the key or falls back to defaults and logs the fallback.
 */
package com.mivonix.beamsdk.api

import android.content.Context
import androidx.core.content.edit
import com.mivonix.beamsdk.internal.BeamFileSource
import com.mivonix.beamsdk.internal.BeamSdk
import com.mivonix.beamsdk.internal.networking.RetrofitAdapter
import com.mivonix.beamsdk.internal.networking.repositories.partner.PartnerRepositoryImpl
import com.mivonix.beamsdk.internal.networking.repositories.user.UserRepositoryImpl
import java.util.EnumMap
import java.util.Hashtable
import java.util.Locale
import timber.log.Timber

/**
 * Holds no state of its own; it only groups the option enums, the font holder and the builder.
 */
public class  BeamManager{
    companion object {
        /** System property with the backend address that replaces the environment's (the V2 base URL). */
        const val BASE_URL_PROPERTY = "beamsdk.base.url"
    }

    /**
     * The Builder keeps the ordinal, and that number is what build stores under
     * "beam_environment", so reordering these constants would change what stored numbers mean.
     */
    enum class BeamEnvironment {
        DEVELOPMENT,
        STAGING,
        PRODUCTION;

        /** The ordinal as text, the form in which the environment rules hold it. */
        val value: String get() = ordinal.toString()
    }

    enum class BeamSubscription {
        CREATE_TRANSACTION,
        CANCEL_TRANSACTION,
        REGISTER_USER,
        UNREGISTER_USER,
        NONPROFIT,
        IMPACT,
        GLOBALIMPACT,
        TUTORIAL,
        REGISTER_CUSTOM_USER,
        REGISTER_TRANSACTION,
        UNREGISTER_CUSTOM_USER,
        REGISTER_FAVORITE_NONPROFIT,
        SELECTION,
        ICIMPACT,
        IC_USER_TRANSACTION_INFO,
        PERSONAL_IMPACT,
        FAVORITE_NONPROFIT,
    }
    enum class BeamLogging {
        ENABLE,
        DISABLE
    }
    /**
     * The Builder keeps the ordinal; build treats only the ASSETS ordinal as assets, and a font
     * fallback resets the location to 1, the RESOURCES ordinal.
     */
    enum class BeamFontLocation {
        ASSETS,
        RESOURCES
    }
    enum class BeamFontType {
        BOLD,
        SEMI_BOLD,
        REGULAR
    }

    /**
     * Collects one font file name per BeamFontType for setWidgetFont, which takes fontMap itself.
     */
    class BeamFonts {
        private var fontLocationFolder = BeamFontLocation.RESOURCES
        /**
         * Public and mutable, and setWidgetFont keeps this same map object, so entries changed
         * after that call and before build are still seen by build.
         */
        public val fontMap = EnumMap<BeamFontType, String>(BeamFontType::class.java)

        /**
         * Called with no argument, each setter stores a bundled default name, which is how
         * getDefaultFonts and the font fallback fill all three types.
         */
        fun setBoldFont(customBoldFont: String = "poppins_bold.ttf") {
            fontMap[BeamFontType.BOLD] = customBoldFont
        }

        fun setSemiBoldFont(customSemiBoldFont: String = "poppins_semi_bold.ttf") {
            fontMap[BeamFontType.SEMI_BOLD] = customSemiBoldFont
        }

        fun setRegularFont(customRegularFont: String = "poppins_regular.ttf") {
            fontMap[BeamFontType.REGULAR] = customRegularFont
        }

        fun setFontLocation(fontLocation: BeamFontLocation = BeamFontLocation.RESOURCES) {
            fontLocationFolder = fontLocation
        }

        /**
         * These getters return null for a type that was never set.
         */
        fun getBoldFont() = fontMap[BeamFontType.BOLD]

        fun getSemiBoldFont() = fontMap[BeamFontType.SEMI_BOLD]

        fun getRegularFont() = fontMap[BeamFontType.REGULAR]
    }

    /**
     * Every setter returns this same builder for chaining. The defaults are STAGING, RESOURCES, an
     * empty color array and showLogs left null.
     */
    public  data class  Builder(
        private var applicationContext: Context? = null,
        private var apikey: String? = null,
        private var environment: Int? = BeamEnvironment.STAGING.ordinal,
        private var showLogs: Int? = null,
        private var fontResourcePaths: EnumMap<BeamFontType, String>? = null,
        private var fontLocationFolder: Int? = BeamFontLocation.RESOURCES.ordinal,
        private var customGradientColors: IntArray = intArrayOf(),
        private var customUpButtonFileName: String? = null
    ) {
        /**
         * Replaces the environment's backend address, for a backend of the partner's own; unset, the
         * [BASE_URL_PROPERTY] setting does, so that runs and tests can point the SDK elsewhere.
         */
        private var baseUrl: String? = System.getProperty(BASE_URL_PROPERTY)

        /**
         * Only the application context is kept, so the SDK singleton does not hold on to an
         * Activity. build expects this call first, because a null key reaches the non-null
         * assertion on mApiKey.
         */
        fun init(context: Context, apikey: String): Builder {
            this.applicationContext = context.applicationContext
            this.apikey = apikey
            return this
        }

        fun setEnvironment(environment: BeamEnvironment): Builder {
            this.environment = environment.ordinal
            return this
        }


        fun setLogging(showLogs: BeamLogging) = apply {
            this.showLogs = showLogs.ordinal
        }

        fun setBaseUrl(baseUrl: String): Builder {
            this.baseUrl = baseUrl
            return this
        }

        fun setGradientColors(gradientColors: IntArray): Builder {
            this.customGradientColors = gradientColors
            return this
        }

        fun setUpNavigationButton(backButtonFileName: String): Builder {
            this.customUpButtonFileName = backButtonFileName
            return this
        }

        fun setWidgetFont(
            fontResourcePaths: BeamFonts,
            fontFolderLocation: BeamFontLocation
        ): Builder {
            this.fontResourcePaths = fontResourcePaths.fontMap
            this.fontLocationFolder = fontFolderLocation.ordinal
            return this
        }


        /**
         * Gives the map build uses when setWidgetFont was never called.
         */
        private fun getDefaultFonts(): EnumMap<BeamFontType, String> {
            val beamFonts = BeamFonts()
            beamFonts.setBoldFont()
            beamFonts.setSemiBoldFont()
            beamFonts.setRegularFont()

            return beamFonts.fontMap
        }


        public fun build() {
            // The default names all contain "poppins", so validateCustomFonts always rejects them
            // and forces the RESOURCES location, even if ASSETS was requested.
            val newFontPaths = fontResourcePaths ?: getDefaultFonts()
            BeamSdk.getInstance(this.applicationContext)
                .apply {
                    mApiKey = apikey
                    mEnvironment = environment
                    mFontPaths = newFontPaths
                    mFontFolderLocation = fontLocationFolder
                    mCustomGradientColors = customGradientColors
                    mCustomUpNavigationButton = customUpButtonFileName
                    mShowLogs = showLogs
                    validateSdkInitialized()
                    val apiKey = mApiKey!!
                    mContext!!.applicationContext?.let { appContext ->
                        this.authAdapter = RetrofitAdapter(apiKey, appContext)
                        var widgetEnvironment = mEnvironment
                        var widgetShowWidget = mShowLogs
                        // Saved before the switch, so the stored environment can be null when the
                        // Builder holds none.
                        BeamFileSource.set(getPreferences(), "beam_environment", widgetEnvironment)
                        if (widgetEnvironment != null) {
                            // Compared as ordinals; a null environment skips the switch and leaves
                            // the adapter's own default address, and PRODUCTION logs no
                            // environment line.
                            when (widgetEnvironment) {
                                BeamEnvironment.PRODUCTION.ordinal -> {
                                    setLoggingLevel(widgetShowWidget, widgetEnvironment)
                                    authAdapter.defaultCentralBaseUrl = "https://production-central-backend.vendor.example/api/v2/"
                                }
                                BeamEnvironment.STAGING.ordinal -> {
                                    setLoggingLevel(widgetShowWidget, widgetEnvironment)
                                    authAdapter.defaultCentralBaseUrl = "https://staging-central-backend.vendor.example/api/v2/"
                                    Timber.i("BeamSDK: Environment - ${BeamEnvironment.STAGING.name}")
                                }
                                BeamEnvironment.DEVELOPMENT.ordinal -> {
                                    setLoggingLevel(widgetShowWidget, widgetEnvironment)
                                    authAdapter.defaultCentralBaseUrl = "https://dev-central-backend.vendor.example/api/v2/"
                                    Timber.i("BeamSDK: Environment - ${BeamEnvironment.DEVELOPMENT.name}")
                                }
                            }
                        }

                        // Applied after the switch, so a builder base URL or the system property
                        // wins over every environment.
                        baseUrl?.let { authAdapter.defaultCentralBaseUrl = it }

                        // Built only after the address is settled, and both take the same adapter.
                        userRepository = UserRepositoryImpl(authAdapter)
                        partnerRepository = PartnerRepositoryImpl(authAdapter)

                        // Must run before mFontFolderLocation is read below, because a font
                        // fallback rewrites that field.
                        validateCustomFonts(mFontPaths)

                        //Store the selected font location
                        val fontFolderLocation = mFontFolderLocation
                        BeamFileSource.set(getPreferences(), "beam_font_location", fontFolderLocation)

                        // Used only for the log line; any value other than the ASSETS ordinal is
                        // reported as RESOURCES.
                        var widgetFontLocation =
                            if (fontFolderLocation == BeamFontLocation.ASSETS.ordinal) BeamFontLocation.ASSETS.name else BeamFontLocation.RESOURCES.name
                        Timber.i("BeamSDK: Font Location - $widgetFontLocation")

                        //Set the gradient colors if they are defined, otherwise the colors used by beam are used
                        val gradientColors = mCustomGradientColors
                        // The Builder always passes an array, so with no colors set the empty
                        // default fails the first require and goes to the catch.
                        if (gradientColors != null) {
                            try {
                                require(gradientColors.isNotEmpty())
                                // Exactly two colors are accepted: index 0 is stored as the top
                                // color and index 1 as the bottom color.
                                require(gradientColors.size == 2)
                                BeamFileSource.set(
                                    getPreferences(),
                                    "beam_gradient_top_color",
                                    gradientColors[0]
                                )
                                BeamFileSource.set(
                                    getPreferences(),
                                    "beam_gradient_bottom_color",
                                    gradientColors[1]
                                )
                                // The mask drops the alpha byte for logging; for example,
                                // 0xFF3366CC becomes 0x3366CC and is printed as "#3366CC".
                                val startColor = String.format(
                                    "#%06X",
                                    0xFFFFFF and gradientColors[0]
                                )
                                val endColor = String.format(
                                    "#%06X",
                                    0xFFFFFF and gradientColors[1]
                                )
                                Timber.i("BeamSDK: Gradient Start Color - $startColor")
                                Timber.i("BeamSDK: Gradient End Color - $endColor")
                            } catch (exception: IllegalArgumentException) {
                                getPreferences().edit {
                                    remove(("beam_gradient_top_color"))
                                }
                                getPreferences().edit {
                                    remove(("beam_gradient_bottom_color"))
                                }
                                Timber.i("BeamSDK: Custom gradient colors are not found, falling back to Beam colors")
                            }
                        }


                        //Set the file name of the custom up navigation button
                        val upNavButtonFile = mCustomUpNavigationButton
                        try {
                            // The name must be non-blank and contain one of the four extensions
                            // anywhere; for example, "back.png" passes and "back" goes to the
                            // catch.
                            require(upNavButtonFile != null && upNavButtonFile.isNotBlank() && (upNavButtonFile.contains(
                                ".jpg"
                            ) || upNavButtonFile.contains(
                                ".png"
                            ) || upNavButtonFile.contains(
                                ".webp"
                            ) || upNavButtonFile.contains(".xml")
                                    ))
                            BeamFileSource.set(
                                getPreferences(),
                                "beam_partner_custom_up_nav_button_file",
                                upNavButtonFile
                            )

                            Timber.i("BeamSDK: Up Nav Button File - $upNavButtonFile")

                        } catch (exception: IllegalArgumentException) {
                            getPreferences().edit {
                                remove(("beam_partner_custom_up_nav_button_file"))
                            }
                            Timber.i("BeamSDK: Invalid custom up navigation button file name or type, falling back to the Beam default")
                        }
                    }
                }
        }

        /**
         * Accepts the map only if it has exactly three entries covering every BeamFontType, every
         * name contains ".ttf" or ".otf", and no name contains "poppins". Any failed check,
         * including a null map, switches to the bundled fonts.
         */
        private fun BeamSdk.validateCustomFonts(fontResourcePaths: EnumMap<BeamFontType, String>?) {
            var fontPaths = fontResourcePaths
            val validatedFontMap = Hashtable<BeamFontType, String>()
            var validFonts = true

            try {
                require(
                    fontPaths != null && fontPaths.size == 3 && fontPaths.keys.containsAll(
                        BeamFontType.values().asList()
                    )
                )
                require(fontPaths?.values?.all {
                    it.contains(".ttf") || it.contains(
                        ".otf"
                    )
                } == true)
                // This rule is what rejects the bundled default names, so they are only ever
                // reached through the fallback below.
                require(fontPaths?.values?.none { it.contains("poppins") } == true)
            } catch (e: Exception) {
                validFonts = false
                Timber.i("BeamSDK: The custom font provided was incorrect or not found. Falling back to the font used by Beam")
            }

            if (!validFonts) {
                fontPaths?.clear()
                val beamFonts = BeamFonts()
                beamFonts.setBoldFont()
                beamFonts.setSemiBoldFont()
                beamFonts.setRegularFont()

                // The fallback replaces the local map with a fresh default map, so the saved
                // entries below are the bundled names.
                fontPaths = beamFonts.fontMap
                // 1 is the RESOURCES ordinal, so the bundled fonts are always loaded from
                // resources.
                mFontFolderLocation = 1
            }

            if (fontPaths != null) {
                // Each entry is saved under "beam_font" plus the lowercase type name, for example
                // "beam_fontsemi_bold". The value is then read back from preferences for the log
                // line.
                for (mapElement in fontPaths) {
                    BeamFileSource.set(
                        getPreferences(),
                        "beam_font${mapElement.key.name.lowercase(Locale.getDefault())}",
                        mapElement.value
                    )
                    Timber.i("BeamSDK: ${mapElement.key.name} Font - ${getPreferences().getString("beam_font${mapElement.key.name.lowercase(Locale.getDefault())}", null)}")
                }
            }
        }
    }


}
