/*
 * Converts values linearly between two ranges in both directions, with no clamping. If the two
 * ends of a range are equal, the formula divides by zero.
 */
package com.qualeren.ai.util

/**
 * 线性映射工具类
 * 用于在两个数值区间之间进行双向线性转换（输入区间 <-> 输出区间）
 *
 */

class LinearMapper(
    private val inMin: Double,
    private val inMax: Double,
    private val outMin: Double,
    private val outMax: Double
) {
    /**
     * With input 0..10 and output 0..100, an input of 5 gives 0 + 5/10 × 100 = 50.
     */
    fun toOutput(input: Double): Double {
        return outMin + (input - inMin) / (inMax - inMin) * (outMax - outMin)
    }

    fun toInput(output: Double): Double {
        return inMin + (output - outMin) / (outMax - outMin) * (inMax - inMin)
    }
}
