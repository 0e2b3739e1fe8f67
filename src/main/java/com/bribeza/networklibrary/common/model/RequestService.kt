/*
 * Contract that turns a map of nullable parameters into a map of non-null results.
 */
package com.bribeza.networklibrary.common.model

interface RequestService {
    fun execute(params: Map<String, Any?>): Map<String, Any>
}
