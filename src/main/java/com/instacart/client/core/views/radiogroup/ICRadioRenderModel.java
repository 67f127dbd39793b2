/*
 * Describes an item shown in a radio group and exposes only the label text to display.
 */
package com.instacart.client.core.views.radiogroup;

public interface ICRadioRenderModel {
    String getLabel();
}
