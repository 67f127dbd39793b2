package com.instacart.client.search;

/**
 * Holds no fields, so no layout ids are exposed through this class.
 */
public final class R$layout {
}
