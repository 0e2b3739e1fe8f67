package com.bribeza.iap

/** The outcome of a server purchase verification, as told to IapPayListener.onServerVerifyPurchase. */
enum class PurchaseVerifyError(val value: Int) {
    /**
     * The explicit ints are what listeners receive, so reordering constants does not change them.
     */
    SUCCESS(0),
    PRODUCT_NULL(1),
    IAP_TOKEN_ERROR(2),
    NO_NETWORK(3),
    ERROR(4),
}
