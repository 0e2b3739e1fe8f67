package com.bribeza.base.base

import androidx.appcompat.app.AppCompatActivity

/**
 * The activity base of the bribeza libraries, under the app's own base screens.
 */
open class BaseActivity : AppCompatActivity()
