/*
 * Commands carried on the relay that ICCharityUseCaseImpl hands to ICCharityFormula.
 */
package com.instacart.client.charity

enum class ICCharityCommand {
  IMPACT,
  SELECTION,
  TOAST,
}
