package com.instacart.client.loyalty;

import kotlinx.coroutines.internal.ArrayQueue;

public final class R$id {

    /**
     * This method will check the penalty for feature pattern.
     *
     * @param isHorizontal whether to calculate the penalty horizontally or vertically
     * @return returns the number of point
     */
    public static int applyMaskPenaltyRule1Internal(ArrayQueue arrayQueue, boolean isHorizontal) {
        // tail is always the row count and head the column count; isHorizontal only swaps which
        // one the outer loop walks.
        int iLimit = isHorizontal ? arrayQueue.tail : arrayQueue.head;
        int jLimit = isHorizontal ? arrayQueue.head : arrayQueue.tail;
        byte[][] array = (byte[][]) arrayQueue.elements;
        int points = 0;
        for (int i = 0; i < iLimit; ++i) {
            // Reset for each line, so a run never carries over from the previous row or column.
            int numSameBitCells = 0;
            int prevBit = -1;
            for (int j = 0; j < jLimit; ++j) {
                int bit = isHorizontal ? array[i][j] : array[j][i];
                if (bit == prevBit) {
                    ++numSameBitCells;
                    // Five or more same colored modules in a row (Horizontal or Vertical).
                    if (numSameBitCells == 5) {
                        points += 3;
                    } else if (numSameBitCells > 5) {
                        ++points;
                    }
                } else {
                    prevBit = bit;
                    numSameBitCells = 1;  // Include the cell itself.
                }
            }
        }
        return points;
    }

    /**
     * Out-of-range bounds are clamped, not rejected. An empty range returns true, and only the
     * value 1 counts as non-white.
     */
    public static boolean isWhiteHorizontal(byte[] rowArray, int from, int to) {
        from = Math.max(from, 0);
        to = Math.min(to, rowArray.length);
        for (int i = from; i < to; i++) {
            if (rowArray[i] == 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only the row bounds are clamped; col must be valid in every row read.
     */
    public static boolean isWhiteVertical(byte[][] array, int col, int from, int to) {
        from = Math.max(from, 0);
        to = Math.min(to, array.length);
        for (int i = from; i < to; i++) {
            if (array[i][col] == 1) {
                return false;
            }
        }
        return true;
    }
}
