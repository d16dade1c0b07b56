/*
 * Shows an image fitted and centred in the view, then lets the user pinch-zoom, drag and
 * double-tap it. Two matrices work together: baseMatrix fits the drawable into the padded area and
 * is rebuilt whenever the image or the view size changes, while outerMatrix holds the user's zoom
 * and pan on top of it. Every gesture edits outerMatrix and then calls applyMatrix, which clamps
 * the pan and hands base-then-outer to the ImageView. Taps and long presses become ordinary click
 * events, and the parent is told not to intercept while zoomed or pinching.
 */
package com.quarevex.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * Description:可双指缩放、拖动和双击放大的图片（大图查看用）。
 * 图片先按控件大小居中完整显示，放大后可以拖动，单击和长按照常回调点击事件
 */
public class PinchImageView extends ImageView {

    /**
     * 最大放大倍数（相对完整显示时）
     */
    private static final float MAX_SCALE = 4f;

    /**
     * 双击放大的倍数
     */
    private static final float DOUBLE_TAP_SCALE = 2f;

    /**
     * 把图片居中完整显示的矩阵
     */
    private final Matrix baseMatrix = new Matrix();

    /**
     * 用户缩放、拖动的矩阵，叠加在baseMatrix之后
     */
    private final Matrix outerMatrix = new Matrix();

    /**
     * Scratch objects reused across calls: drawMatrix holds the combined matrix, rect the mapped
     * image bounds, and values the read-out of outerMatrix.
     */
    private final Matrix drawMatrix = new Matrix();
    private final RectF rect = new RectF();
    private final float[] values = new float[9];

    private ScaleGestureDetector scaleGestureDetector;
    private GestureDetector gestureDetector;

    public PinchImageView(Context context) {
        super(context);
        init(context);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // MATRIX scale type makes the ImageView draw with whatever setImageMatrix supplies, which
        // applyMatrix relies on.
        setScaleType(ScaleType.MATRIX);
        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float current = getOuterScale();
                // The new absolute scale is clamped to [1, MAX_SCALE] and turned back into a
                // relative factor; e.g. at scale 3.5 a pinch factor of 1.5 would give 5.25,
                // clamped to 4, so factor = 4 / 3.5 ≈ 1.143.
                float target = Math.max(1f, Math.min(MAX_SCALE, current * detector.getScaleFactor()));
                float factor = target / current;
                outerMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Dragging pans only when zoomed in; at scale 1 the image already fits and
                // applyMatrix would centre it back anyway.
                if (getOuterScale() > 1f) {
                    // distanceX and distanceY are the previous position minus the current one,
                    // hence the negation so the image follows the finger.
                    outerMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double tap toggles: any zoom above 1 goes back to the fitted view, otherwise the
                // image zooms 2x about the tapped point.
                if (getOuterScale() > 1f) {
                    outerMatrix.reset();
                } else {
                    outerMatrix.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Single taps are reported only once a double tap is ruled out, so a double tap
                // does not also fire the click listener.
                performClick();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Each way of setting an image refits it and drops the user's zoom and pan.
        resetMatrix();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        resetMatrix();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        resetMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetMatrix();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event; the gesture detector is skipped during a pinch so
        // two-finger movement is not also read as a scroll or tap.
        scaleGestureDetector.onTouchEvent(event);
        if (!scaleGestureDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // While zoomed in (or pinching) the drag belongs to the picture, not to a parent pager.
        ViewParent parent = getParent();
        if (parent != null) {
            // With keep false the parent may intercept again, so at scale 1 a single-finger swipe
            // can still be taken by a containing pager.
            boolean keep = getOuterScale() > 1f || event.getPointerCount() > 1;
            parent.requestDisallowInterceptTouchEvent(keep);
        }
        return true;
    }

    /**
     * 当前放大倍数（1为完整显示）
     */
    private float getOuterScale() {
        outerMatrix.getValues(values);
        // outerMatrix only ever receives uniform scales and translations, so its X scale entry
        // equals the zoom factor.
        return values[Matrix.MSCALE_X];
    }

    /**
     * 重新计算居中完整显示的矩阵，并清除用户的缩放
     */
    private void resetMatrix() {
        if (baseMatrix == null) {
            // Called by the super constructor before the fields exist.
            return;
        }
        baseMatrix.reset();
        outerMatrix.reset();
        Drawable drawable = getDrawable();
        // Sizes exclude padding; with a zero-size view or a drawable without intrinsic size,
        // baseMatrix stays identity.
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // CENTER scales uniformly to fit inside and centres; e.g. a 2000x1000 image in a
            // 1000x1000 area gets scale 0.5 and a 250 px top offset.
            baseMatrix.setRectToRect(rect, new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /**
     * 限制拖动范围后把矩阵设置给图片：比控件大的一边不能露出空白，比控件小的一边居中
     */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            // The image bounds are mapped through base then outer to see where the image lands,
            // and outerMatrix is shifted by the correction.
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(outerMatrix);
            rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            float dx = fixOffset(rect.left, rect.right, viewWidth);
            float dy = fixOffset(rect.top, rect.bottom, viewHeight);
            outerMatrix.postTranslate(dx, dy);
        }
        // Rebuilt after the correction so the displayed matrix includes it; this also runs with no
        // drawable so a reset still reaches the view.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(outerMatrix);
        setImageMatrix(drawMatrix);
    }

    /**
     * Returns the shift along one axis: a span no longer than the view is centred, e.g. start 100,
     * end 700, size 1000 gives (1000 - 600) / 2 - 100 = 100; a larger span is pushed so no gap
     * shows at an edge, e.g. start 50 gives -50, or end 900 with size 1000 gives 100; otherwise 0.
     */
    private float fixOffset(float start, float end, int size) {
        float length = end - start;
        if (length <= size) {
            return (size - length) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }
}
