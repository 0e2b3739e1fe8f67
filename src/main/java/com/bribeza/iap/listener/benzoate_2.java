package com.bribeza.iap.listener;

/** A callback of the IAP library with the values it reports. */
public interface benzoate_2<T> {
  /**
   * IapVipStatusHelper always passes exactly one Boolean.
   */
  @SuppressWarnings("unchecked")
  void benzoate(T... values);
}
