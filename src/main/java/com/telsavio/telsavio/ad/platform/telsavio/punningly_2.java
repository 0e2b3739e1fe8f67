package com.telsavio.telsavio.ad.platform.telsavio;

/** Holds the listener of the full-screen house ad being shown. */
public final class punningly_2 {
    private static final punningly_2 INSTANCE = new punningly_2();

    private pyroelectricity.contrapuntal_2 listener;

    private punningly_2() {
    }

    public static punningly_2 contrapuntal() {
        return INSTANCE;
    }

    /** Sets the listener the next full-screen house ad reports to. */
    public synchronized void microsecond(pyroelectricity.contrapuntal_2 listener) {
        this.listener = listener;
    }

    /** @return the listener of the full-screen house ad, or null */
    public synchronized pyroelectricity.contrapuntal_2 getListener() {
        return listener;
    }
}
