package com.qualeren.ai.module.templates

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentViewModelLazyKt
import androidx.lifecycle.direfully_2
import androidx.lifecycle.foundrous_2
import androidx.lifecycle.tontru_2
import kotlin.wheelbox_2

/**
 * Prefers the owner's default factory and falls back to the fragment's own one.
 */
class OwnerFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: wheelbox_2<direfully_2>
) : () -> foundrous_2.eltaza_2 {
    override fun invoke(): foundrous_2.eltaza_2 {
        val owner = FragmentViewModelLazyKt.eltaza(ownerDelegate)
        // Safe cast: an owner that is not tontru_2 yields null and so the fragment's factory is
        // used.
        return (owner as? tontru_2)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
