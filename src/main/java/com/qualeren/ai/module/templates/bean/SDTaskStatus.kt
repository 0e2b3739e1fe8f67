/*
 * Maps each task state to a fixed integer code, and fromCode turns a code back into its state.
 */
package com.qualeren.ai.module.templates.bean

enum class SDTaskStatus(val code: Int) {
    IDLE(-3),
    UPLOADING_PIC(-2),
    REQUESTING(-1),
    IN_QUEUE(0),
    PROCESSING(1),
    FINISH(2),
    CANCELED(3),
    FAILURE(4),
    FINISH_BUT_CANCEL(5);

    companion object {
        /**
         * Returns null for a null code or for any code outside -3 to 5, so callers must handle
         * unknown codes.
         */
        fun fromCode(code: Int?): SDTaskStatus? {
            return when (code) {
                -3 -> IDLE
                -2 -> UPLOADING_PIC
                -1 -> REQUESTING
                0 -> IN_QUEUE
                1 -> PROCESSING
                2 -> FINISH
                3 -> CANCELED
                4 -> FAILURE
                5 -> FINISH_BUT_CANCEL
                else -> null
            }
        }
    }
}
