package com.instacart.design.sheet.selection

/** Base configurable options for a sheet*/
public interface SheetBuilderSelectionOptions {
    /**
     * Produces the SelectionSheet that SelectionSheetView reads.
     */
    public fun build(): SelectionSheet
}
