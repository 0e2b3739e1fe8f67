/*
 * Shrinks each ViewPager2 page by its distance from the current position, so the centred page is
 * full size and pages shrink linearly to minScale one page away. The pivot slides toward the edge
 * facing the centre page.
 */
package com.qualeren.ai.util

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class DepthPageTransformer(private val minScale:Float = 0.875f):ViewPager2.PageTransformer {

    companion object {
        const val HALF = 0.5f
    }
    override fun transformPage(page: View, position: Float) {
        val viewPager2 = page
        val absPosition = Math.abs(position)
        // Negative absolute position as elevation makes the page nearest the centre draw on top of
        // its neighbours.
        viewPager2.elevation = -absPosition
        val pageWidth = viewPager2.width
        viewPager2.pivotY =(viewPager2.height shr 1).toFloat()
        viewPager2.pivotX=(pageWidth shr 1).toFloat()
        when {
            position < -1 -> {
                viewPager2.scaleX = minScale
                viewPager2.scaleY = minScale
                viewPager2.pivotX=pageWidth.toFloat()
            }
            position <= 1 -> {
                if (position < 0){
                    // With minScale 0.875 and position -0.5, the scale is 0.875 + 0.5 × 0.125 =
                    // 0.9375 and pivotX is (0.5 + 0.25) × width, which is three quarters of the
                    // width.
                    val scale=this.minScale +(1f+position)*(1f-this.minScale)
                    viewPager2.scaleX = scale
                    viewPager2.scaleY = scale
                    viewPager2.pivotX=(HALF+HALF* -position)*pageWidth
                }else{
                    val scale=this.minScale +(1f-position)*(1f-this.minScale)
                    viewPager2.scaleX = scale
                    viewPager2.scaleY = scale
                    // At position 0.5, pivotX is 0.25 × width, so a page entering from the right
                    // scales about a point left of its centre.
                    viewPager2.pivotX=(HALF*(1f-position))*pageWidth
                }
            }
            else -> {
                viewPager2.pivotX=0f
                viewPager2.scaleX = minScale
                viewPager2.scaleY = minScale
            }
        }
    }
}
