/*
 * Package-private static timing values, visible only to classes in this package.
 */
package com.telsavio.telsavio.helper;

class Timing {
    static final long INTERVAL_MS = 1000;
    static final long TIMEOUT_MS = 3000;
    static long elapsed;
}
