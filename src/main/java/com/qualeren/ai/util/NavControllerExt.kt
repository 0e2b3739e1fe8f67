/*
 * Navigates only if the current destination defines the direction's action; otherwise, including
 * when there is no current destination, it does nothing.
 */
package com.qualeren.ai.util

import androidx.navigation.NavController
import androidx.navigation.NavDirections

fun NavController.navigateIfPossible(direction: NavDirections) {
    val action = currentDestination?.getAction(direction.actionId)

    if (action != null) {
        navigate(direction)
    }
}
