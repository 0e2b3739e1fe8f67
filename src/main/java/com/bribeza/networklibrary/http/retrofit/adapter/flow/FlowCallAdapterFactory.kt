/*
 * Supplies Retrofit with call adapters for service methods that return Flow. get returns null for
 * any other return type, which lets Retrofit try other factories. Otherwise it reads the Flow's
 * single type argument and picks ResponseCallAdapter with Foo when that argument is Response<Foo>,
 * or BodyCallAdapter with the argument itself. Instances come only from create, because the
 * constructor is private.
 */
package com.bribeza.networklibrary.http.retrofit.adapter.flow

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.flow.Flow

import retrofit2.CallAdapter
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Desc: 获取 flow 请求方式的的 CallAdapter 工厂对象
 */
class FlowCallAdapterFactory private constructor() : CallAdapter.Factory() {

    companion object {
        @JvmStatic
        fun create(): FlowCallAdapterFactory {
            return FlowCallAdapterFactory()
        }
    }

    /**
     * 获取 CallAdapter
     */
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Flow::class.java) {
            return null
        }

        if (returnType !is ParameterizedType) {
            error("Flow return type must be parameterized as Flow<Foo> or Flow<out Foo>")
        }

        val parameterUpperBound = getParameterUpperBound(0, returnType)

        // getParameterUpperBound resolves wildcards, so Flow<out Response<User>> and
        // Flow<Response<User>> both give ResponseCallAdapter with User.
        if (getRawType(parameterUpperBound) == Response::class.java) {

            if (parameterUpperBound !is ParameterizedType) {
                error("Response must be parameterized as Response<Foo> or Response<out Foo>")
            }

            return ResponseCallAdapter<Any>(getParameterUpperBound(0, parameterUpperBound))
        } else {
            return BodyCallAdapter<Any>(parameterUpperBound)
        }

    }

}
