/*
 * Sets up the Beam SDK from charity info pushed into initRelay, but only while this
 * lifecycle-bound object is started. Each new info either clears beam or gets the Beam instance
 * and builds a BeamManager with the key, the matched environment and the bundled fonts.
 */
package com.instacart.client.charity

import android.content.Context
import com.mivonix.beamsdk.api.Beam
import com.mivonix.beamsdk.api.BeamManager
import com.instacart.client.core.lifecycle.WithLifecycle
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.disposables.Disposable

class ICBeamInterface(
  private val context: Context
) : WithLifecycle {
  var beam: Beam? = null
  val initRelay = PublishRelay.create<ICCharityInfo>()

  /**
   * The font files are looked up as resources, matching the RESOURCES location passed to the
   * builder.
   */
  private val customFonts = BeamManager.BeamFonts().apply {
    setRegularFont("ds_regular.otf")
    setBoldFont("ds_bold.otf")
    setSemiBoldFont("ds_semibold.otf")
  }

  override fun start(): Disposable {
    // A PublishRelay does not replay, so info pushed before start is lost. Info equal to the
    // previous value (same user, environment and key) is skipped.
    return initRelay
      .distinctUntilChanged()
      .subscribe({ (userId, env, key) ->
        // Beam is only set up when a key is present and the environment matches a known one
        val beamEnv = BeamManager.BeamEnvironment.values().firstOrNull { it.toString() == env.uppercase() }
        // Example: a later info with a null key resets beam to null, even if an earlier info had
        // set it up.
        if (key.isNullOrBlank() || beamEnv == null) {
          beam = null
        } else {
          beam = Beam.getInstance(context)
          BeamManager.Builder()
            .init(context, key)
            .setEnvironment(beamEnv)
            .setWidgetFont(customFonts, BeamManager.BeamFontLocation.RESOURCES)
            .build()
        }
      })
  }
}
