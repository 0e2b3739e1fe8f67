/*
 * A final class whose private constructor blocks creating instances from outside it.
 */
package com.scottyab.rootbeer;

public final class Utils {
    private Utils() {
    }

}
