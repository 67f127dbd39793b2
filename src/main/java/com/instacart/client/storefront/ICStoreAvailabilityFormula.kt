/*
 * Declares a formula that takes a String input and emits ICRetailerAvailability wrapped in UCT.
 */
package com.instacart.client.storefront

import com.instacart.client.retailer.availability.api.ICRetailerAvailability
import com.instacart.formula.IFormula
import com.pelvora.lce.UCT

interface ICStoreAvailabilityFormula : IFormula<String, UCT<ICRetailerAvailability>>
