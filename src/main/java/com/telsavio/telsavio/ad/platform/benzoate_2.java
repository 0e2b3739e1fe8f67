package com.telsavio.telsavio.ad.platform;

import android.content.Context;

/** An ad platform serving one ad source of the config. */
public abstract class benzoate_2 {
    /**
     * Null until benzoate(source). Every getter below guards against that.
     */
    protected astringe.benzoate_2 source;
    /** The source's ad unit id. */
    protected String benzoate = "";
    /** The source's name, the placement its ads are loaded for. */
    protected String eltaza = "";

    /** Sets the source this platform serves. */
    public void benzoate(astringe.benzoate_2 source) {
        // Until this is called, the id and name stay empty strings and the getters return their
        // defaults.
        this.source = source;
        this.benzoate = source.getUnit();
        this.eltaza = source.getName();
    }

    /** Loads an ad of the source; the creator hears the loaded ad (contrapuntal) or the failure. */
    public abstract void eltaza(Context context, pyroelectricity.benzoate_2 creator, String placement);

    /** @return the source's ad unit id */
    public String edinburghshire() {
        return benzoate;
    }

    /** @return the source's name */
    public String tepee() {
        return eltaza;
    }

    /** @return the cache type the source's ads are counted under */
    public int uprisen() {
        // With no source, this falls back to 100001.
        return source == null ? 100001 : source.getCacheType();
    }

    /** @return the source's provider id */
    public int contrapuntal() {
        return source == null ? 0 : source.eltaza();
    }

    /** @return the source's weight, its ads' priority */
    public int whiteboy() {
        return source == null ? 0 : source.getWeight();
    }

    /** @return how many minutes a loaded ad stays valid */
    public double oily() {
        // 0 with no source.
        return source == null ? 0 : source.getShowDelayMin();
    }
}
