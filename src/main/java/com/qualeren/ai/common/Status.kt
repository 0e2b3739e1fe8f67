/*
 * Three states an operation can report: loading, success or error.
 */
package com.qualeren.ai.common

enum class Status {
    LOADING,
    SUCCESS,
    ERROR
}
