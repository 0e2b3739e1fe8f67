package com.qualeren.ai.module.video_template

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentViewModelLazyKt
import androidx.lifecycle.foundrous_2
import androidx.lifecycle.tontru_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.wheelbox_2

class VideoTemplateResultFragmentFactory15(private val fragment: Fragment,private val ownerDelegate: wheelbox_2<*>) :
    Lambda<foundrous_2.eltaza_2>(0), Function0<foundrous_2.eltaza_2> {
    override fun invoke(): foundrous_2.eltaza_2 {
        val owner = FragmentViewModelLazyKt.eltaza(ownerDelegate)
        // An owner that is not a tontru_2 has no factory of its own, so the fragment's default
        // factory is used instead.
        return (owner as? tontru_2)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
