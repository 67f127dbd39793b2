// Stand-in for the page indicator's animation kinds: NONE switches the selected dot at once, COLOR
// fades the colours of the old and the new selected dot.
package com.rd.animation.type;

public enum AnimationType {
    NONE,
    COLOR
}
