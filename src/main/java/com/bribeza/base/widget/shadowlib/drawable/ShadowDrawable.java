/*
 * Paints a rounded-rectangle drop shadow as a view's background. attachTo gives the drawable a
 * view, switches that view to a software layer and pads the view's right and bottom edges for the
 * shadow. apply then installs the drawable as the background, and it throws if attachTo has not
 * run. The fluent setters store shadow settings and rebuild the shadow layer on shadowPaint.
 * onBoundsChange rebuilds the rounded path inset by the shadow radius, and draw fills that path
 * with shadowPaint.
 */
package com.bribeza.base.widget.shadowlib.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ShadowDrawable extends Drawable {

    //投影颜色
    private int shadowColor = 0x00000000;

    //圆角
    private int cornerRadius = 10;

    /**
     * Paint used by draw; it starts fully transparent and carries the shadow layer that the
     * setters configure.
     */
    private Paint shadowPaint;

    //绘制区域路径
    private Path shadowPath;

    //底色绘制区域
    private RectF shadowBounds;

    //用于填充的画笔
    private Paint fillPaint;

    //阴影X轴方向偏移量
    private int offsetX = 0;

    //阴影Y轴方向偏移量
    private int offsetY = 0;

    //阴影宽度
    private int shadowRadius = 20;

    //投影透明度(设置色彩遮罩)
    private int colorMask = 0x96FFFFFF;

    private View parentView;

    private int fixedHeight = 0;

    private int extra = 0;

    public ShadowDrawable() {
        fillPaint = new Paint();
        fillPaint.setColor(0xffffffff);
        fillPaint.setAntiAlias(true);
        shadowPaint = new Paint();
        shadowPaint.setColor(0x00000000);
        shadowPaint.setAntiAlias(true);
        shadowPath = new Path();
    }

    public ShadowDrawable attachTo(View parentView) {
        // A software layer is set so the shadow layer on shadowPaint is rendered when the path is
        // drawn. Padding reads the current shadowRadius and offsets, so call the shadow setters
        // before attachTo. Example: radius 20 and offsetY -5 give right padding 20 and bottom
        // padding 25.
        parentView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        this.parentView = parentView;
        int leftPadding = 0;
        int topPadding = 0;
        int rightPadding = shadowRadius + Math.abs(offsetX);
        int bottomPadding = shadowRadius + Math.abs(offsetY);
        this.parentView.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
        return this;
    }

    public void apply() {
        if (parentView == null) {
            throw new UnsupportedOperationException("shadow drawable must have a parent");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            parentView.setBackground(this);
        } else {
            parentView.setBackgroundDrawable(this);
        }
        // A zero fixedHeight keeps the view's own height; any other value overwrites the height in
        // its layout params, so the view must already have layout params.
        if (fixedHeight != 0) {
            parentView.getLayoutParams().height = fixedHeight;
        }
        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        shadowPath.reset();
        // The path is inset by shadowRadius on every side so the blur fits inside the bounds;
        // bounds 200x100 with radius 20 give the rectangle 20,20 to 180,80. Only width and height
        // are used, so any offset of the bounds from the origin is ignored. Setters do not rebuild
        // this path, so new corner or shadow radii change its shape only after the next bounds
        // change.
        shadowBounds = new RectF(
                shadowRadius,
                shadowRadius,
                bounds.width() - shadowRadius,
                bounds.height() - shadowRadius
        );
        // Eight radii, an x and y pair for each corner, all equal to cornerRadius.
        shadowPath.addRoundRect(shadowBounds, new float[] {
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius
        }, Path.Direction.CW);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.drawPath(shadowPath, shadowPaint);
    }

    @Override
    public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {
        shadowPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * 设置阴影颜色
     * @param shadowColor
     * @return
     */
    public ShadowDrawable setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        // Each setter reapplies the whole layer from the current fields, so setters may run in any
        // order. The mask is ANDed in: 0xFF000000 & 0x96FFFFFF gives a shadow alpha of 0x96.
        shadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor & colorMask);
        return this;
    }

    /**
     * 设置父视图的固定高度
     * @param height
     * @return
     */
    public ShadowDrawable setFixedHeight(int height){
        this.fixedHeight = height;
        // fixedHeight itself takes effect only when apply runs.
        shadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor & colorMask);
        return this;
    }

    /**
     * 设置阴影半径
     * @param radius
     * @return
     */
    public ShadowDrawable setShadowRadius(int radius) {
        this.shadowRadius = radius;
        shadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor & colorMask);
        return this;
    }

    /**
     * 设置圆角
     * @param radius
     * @return
     */
    public ShadowDrawable setCornerRadius(int radius) {
        this.cornerRadius = radius;
        shadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor & colorMask);
        return this;
    }

    /**
     * 设置与阴影颜色按位与的色彩遮罩
     * @param alpha
     * @return
     */
    public ShadowDrawable setColorMask(int alpha) {
        this.colorMask = alpha;
        shadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor & colorMask);
        return this;
    }

    /**
     * 设置阴影颜色RGBA
     * @param shadowColor
     * @return
     */
    public ShadowDrawable setShadowColorValue(int shadowColor) {
        this.shadowColor = shadowColor;
        shadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor & colorMask);
        return this;
    }

    /**
     * Y轴偏移,负数上移 正数下移
     * @param offsetY
     * @return
     */
    public ShadowDrawable setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        shadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor & colorMask);
        return this;
    }

    public ShadowDrawable setShadowAlpha(int alpha) {
        // Changes the alpha of shadowPaint's own color through setAlpha, not the masked shadow
        // color.
        setAlpha(alpha);
        return this;
    }

    /**
     * X轴偏移,负数左移 正数右移
     * @param offsetX
     * @return
     */
    public ShadowDrawable setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        shadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor & colorMask);
        return this;
    }

    public ShadowDrawable setExtra(int extra) {
        this.extra = extra;
        return this;
    }

}
