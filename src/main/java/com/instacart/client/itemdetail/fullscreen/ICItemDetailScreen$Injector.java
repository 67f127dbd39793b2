/*
 * Declares an empty interface in this package that has no methods or constants.
 */
package com.instacart.client.itemdetail.fullscreen;

public interface ICItemDetailScreen$Injector {
}
