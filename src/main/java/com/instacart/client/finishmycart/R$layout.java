/*
 * Arithmetic on polynomials over GF(2) stored as int bit masks, where bit i is the coefficient of
 * x^i.
 */
package com.instacart.client.finishmycart;

public final class R$layout {
  /**
   * Index of the highest set bit: 5 (101) gives 2, 0 gives -1, and any negative value gives 31.
   */
  public static int degree(int v) {
    int r = -1;
    while(v != 0) {
      v = v >>> 1;
      r++;
    }
    return r;
  }

  public static int remainder(int u, int v) {
    if(v == 0) {
      System.err.println("Error: to be divided by 0");
      return 0;
    }

    // Example: remainder(11, 3) XORs 3<<2 to get 7, then 3<<1 to get 1, whose degree is below that
    // of 3.
    while(degree(u) >= degree(v)) {
      u = u ^ ((v) << (degree(u)-degree(v)));
    }

    return u;
  }

  public static int modMultiply(int u, int v, int p) {
    u = remainder(u, p);
    v = remainder(v, p);

    int result = 0;

    if(v != 0) {
      // Example with p = 7: u = 2, v = 3 gives result 1.
      final int fieldSize = 1<<degree(p);
      while (u != 0) {
        final byte lsb = (byte)(u & 1);
        if (lsb == 1)
          result ^= v;
        u = u >>> 1;
        v = v<<1;
        if (v >= fieldSize)
          v = v^p;
      }
    }
    return result;
  }
}
