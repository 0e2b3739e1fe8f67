package com.bribeza.iap

/** The IAP library is used before it has what it needs (e.g. its bundled config). */
class YoloIapException(message: String) : RuntimeException(message)
