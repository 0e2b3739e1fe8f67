package com.bribeza.iap;

/** Storage keys of the IAP library. */
public final class contrapuntal_2 {
  public static final contrapuntal_2 benzoate = new contrapuntal_2();

  private contrapuntal_2() {
  }

  /** @return the key of the cached purchase item */
  public String benzoate() {
    // These keys name stored data; changing one loses what was saved under it.
    return "sp_iap_purchase_item_cache";
  }

  /** @return the key of the purchase config's last fetch time */
  public String eltaza() {
    return "sp_iap_purchase_config_timestamp";
  }
}
