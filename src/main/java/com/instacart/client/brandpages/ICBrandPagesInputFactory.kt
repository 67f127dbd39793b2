/*
 * Declares an empty input factory interface for brand pages.
 */
package com.instacart.client.brandpages

interface ICBrandPagesInputFactory {
}
