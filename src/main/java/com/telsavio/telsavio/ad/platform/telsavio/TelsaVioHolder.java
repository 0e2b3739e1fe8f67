/*
 * Wraps one final string that its only constructor sets once.
 */
package com.telsavio.telsavio.ad.platform.telsavio;

class TelsaVioHolder {
    public final String value;

    TelsaVioHolder() {
        this.value = "";
    }
}
