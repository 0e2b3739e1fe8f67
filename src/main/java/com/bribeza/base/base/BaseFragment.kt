package com.bribeza.base.base

import androidx.fragment.app.Fragment

/**
 * The fragment base of the bribeza libraries, under the app's own base fragments.
 */
open class BaseFragment : Fragment()
