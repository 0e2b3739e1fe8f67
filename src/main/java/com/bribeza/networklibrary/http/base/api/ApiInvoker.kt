/*
 * Hook that InvokerRegistry calls in place of the proxied service method.
 */
package com.bribeza.networklibrary.http.base.api

import java.lang.reflect.Method

fun interface ApiInvoker {
    operator fun invoke(service: Any?, method: Method, args: Array<Any?>?, apiModel: ApiModel<*>): Any?
}
