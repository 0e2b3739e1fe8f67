/*
 * Defines numeric codes and readable messages for the reasons an ad cannot be loaded or shown.
 * Callers report a code together with a message constant.
 */
package com.telsavio.handler.handler

object AdErrorCodes {

    const val AD_NOT_LOADED = 10001
    const val INTERVAL_NOT_EXPIRED_MESSAGE = "The interval has not expired"

    const val AD_EXPIRED = 10002
    const val AD_EXPIRED_MESSAGE = "ad expired"

    /**
     * Each of these codes has a message constant of the matching name below.
     */
    const val INTERVAL_NOT_EXPIRED = 10003
    const val SHOW_OVER_LIMIT = 10004
    const val CLICK_OVER_LIMIT = 10005
    const val NO_CACHE_ON_FIRST_OPEN = 10011
    const val FULLSCREEN_SHOWING = 10012
    const val SPECIAL_PAGES = 10013

    const val CLICK_OVER_LIMIT_MESSAGE = "Click over limit"
    const val NO_CACHE_ON_FIRST_OPEN_MESSAGE = "No cache when opening the app for the first time"
    const val SPECIAL_PAGES_MESSAGE = "Special pages"
    const val FULLSCREEN_SHOWING_MESSAGE = "A fullscreen ad is already showing"
    const val SHOW_OVER_LIMIT_MESSAGE = "Show over limit"
    const val NO_CACHE_MESSAGE = "No cache"


}
