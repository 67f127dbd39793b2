package com.instacart.client.search;

/**
 * Holds no fields, so no view ids are exposed through this class.
 */
public final class R$id {
}
