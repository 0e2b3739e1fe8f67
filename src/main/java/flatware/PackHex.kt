package flatware

/**
 * Turns the hex digits CipherHelper.decodeKey gathers from a token asset into the key string.
 * That key is hidden by the code's own makers and is not to be recovered here, so this stand-in
 * refuses instead of decoding; nothing in the app calls the encrypting paths that need it (no
 * interceptor uses the keys and HttpConfigManager.enabled stays false).
 */
fun packHex(hex: String): String {
    // Always throws, whatever the input, so no key string is ever returned.
    throw UnsupportedOperationException("hidden key decoding is not provided")
}
