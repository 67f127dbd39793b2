package com.instacart.client.patches

import android.content.Context
import android.content.SharedPreferences

/**
 * One-time data fixes run at app start; each runs once per install, recorded under its key.
 */
object ICPatches {
  val patches: List<ICPatch> = emptyList()
}

interface ICPatch {
  val key: String

  fun patch(context: Context, preferences: SharedPreferences)
}
