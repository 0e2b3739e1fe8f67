/*
 * Holds the shared key that is used when no other key is given.
 */
package com.bribeza.networklibrary.http.base.api

object ApiConstants {
    const val DEFAULT_KEY = "default_http_default_key"
}
