/*
 * Lays nine points out in a 3 by 3 grid on a square view and turns a finger path into the string
 * of point indices it touches. onTouchEvent collects points through selectPoint, and onDraw paints
 * them with the joining line. On lift, finish builds the drawn key, compares it with the stored
 * key, marks mismatched points and calls the listener. While isClearDraw is true the pattern is
 * wiped 500 ms after each lift. Otherwise the pattern stays and touches are refused.
 */
package com.bm.lpgj.view.gesturelock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格手势密码。点按行从左到右、从上到下编号 0-8，画过的点按顺序拼成密码（如 "0125"）。
 * 松手时回调 OnGestureFinish：是否与 setKey 设置的密码一致、画出的密码、画过的点、画错的点。
 */
public class GestureLockView extends View {

    private static final int COLOR_NORMAL = Color.parseColor("#A8B2D0");
    private static final int COLOR_SELECTED = Color.parseColor("#1E2A4B");
    private static final int COLOR_ERROR = Color.parseColor("#E53935");

    /**
     * Empty means no key: finish never reports success or shows the error color, and it marks
     * every drawn point as mismatched.
     */
    private String key = "";
    /**
     * 为 true 时每次画完都清掉图案；为 false 时图案留在屏幕上且不再接受绘制，直到再设为 true
     */
    private boolean isClearDraw = true;
    private OnGestureFinishListener onGestureFinishListener;

    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixel centers filled by onSizeChanged, which runs before the first draw or hit test.
     */
    private final float[] centerX = new float[9];
    private final float[] centerY = new float[9];
    private float radius;

    /**
     * Indices in the order they were reached. None repeats, because selectPoint skips points
     * already taken.
     */
    private final List<Integer> selected = new ArrayList<>();
    private float moveX, moveY;
    private boolean isDrawing = false;
    private boolean isError = false;

    private final Runnable clearRunnable = new Runnable() {
        @Override
        public void run() {
            clear();
        }
    };

    public GestureLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setKey(String key) {
        this.key = key == null ? "" : key;
    }

    public void setClearDraw(boolean isClearDraw) {
        this.isClearDraw = isClearDraw;
        if (isClearDraw) {
            clear();
        }
    }

    public void setOnGestureFinishListener(OnGestureFinishListener onGestureFinishListener) {
        this.onGestureFinishListener = onGestureFinishListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 正方形
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        // An unspecified height, as inside a ScrollView, cannot limit the size, so the width alone
        // sets the side.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            size = getMeasuredWidth();
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For example, a 900px side gives 300px cells, a 50px point radius, centers at 150, 450
        // and 750 on each axis, and a line about 16.7px wide.
        float cell = Math.min(w, h) / 3f;
        radius = cell / 6f;
        for (int i = 0; i < 9; i++) {
            centerX[i] = cell * (i % 3) + cell / 2;
            centerY[i] = cell * (i / 3) + cell / 2;
        }
        linePaint.setStrokeWidth(radius / 3);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int lineColor = isError ? COLOR_ERROR : COLOR_SELECTED;
        // 连线
        if (!selected.isEmpty()) {
            Path path = new Path();
            path.moveTo(centerX[selected.get(0)], centerY[selected.get(0)]);
            for (int i = 1; i < selected.size(); i++) {
                path.lineTo(centerX[selected.get(i)], centerY[selected.get(i)]);
            }
            // The line reaches to the finger only while drawing, so after the lift it ends at the
            // last point.
            if (isDrawing) {
                path.lineTo(moveX, moveY);
            }
            linePaint.setColor(lineColor);
            canvas.drawPath(path, linePaint);
        }
        // 九个点
        for (int i = 0; i < 9; i++) {
            boolean isSelected = selected.contains(i);
            pointPaint.setStyle(Paint.Style.STROKE);
            pointPaint.setStrokeWidth(radius / 8);
            pointPaint.setColor(isSelected ? lineColor : COLOR_NORMAL);
            canvas.drawCircle(centerX[i], centerY[i], radius, pointPaint);
            if (isSelected) {
                pointPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(centerX[i], centerY[i], radius / 3, pointPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false also refuses ACTION_DOWN, so no later events of that gesture arrive
        // either.
        if (!isClearDraw) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new pattern cancels the pending clear from the last one, which would otherwise
                // wipe the new path mid-gesture.
                removeCallbacks(clearRunnable);
                clear();
                isDrawing = true;
                selectPoint(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (isDrawing) {
                    selectPoint(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isDrawing) {
                    isDrawing = false;
                    finish();
                }
                break;
        }
        moveX = x;
        moveY = y;
        invalidate();
        return true;
    }

    private void selectPoint(float x, float y) {
        for (int i = 0; i < 9; i++) {
            float dx = x - centerX[i];
            float dy = y - centerY[i];
            // The hit zone is 1.5 times the drawn radius, since 2.25 is 1.5 squared; with a 50px
            // radius, a touch within 75px of a center counts. At most one point is taken per
            // event, so a point jumped over between events is not added.
            if (!selected.contains(i) && dx * dx + dy * dy <= radius * radius * 2.25f) {
                selected.add(i);
                return;
            }
        }
    }

    private void finish() {
        if (selected.isEmpty()) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (int index : selected) {
            // Indices run 0 to 8, so each point adds exactly one digit.
            sb.append(index);
        }
        String drawKey = sb.toString();
        boolean success = !"".equals(key) && key.equals(drawKey);

        // 与已设置密码同一位置上不相同的点
        List<Integer> errorIndex = new ArrayList<>();
        if (!success) {
            for (int i = 0; i < selected.size(); i++) {
                // Points are compared position by position. With key "0125", drawn 0,1,2,4 flags
                // only 4, and drawn 0,1,2,5,8 flags only 8, which lies past the key's end.
                if (i >= key.length() || key.charAt(i) - '0' != selected.get(i)) {
                    errorIndex.add(selected.get(i));
                }
            }
        }
        // With an empty key, a failed comparison still draws in the normal selected color.
        isError = !"".equals(key) && !success;

        if (onGestureFinishListener != null) {
            // A copy is passed so the coming clear does not empty the list the listener holds.
            onGestureFinishListener.OnGestureFinish(success, drawKey, new ArrayList<>(selected), errorIndex);
        }
        if (isClearDraw) {
            // Without this clear, the pattern and its error color stay until setClearDraw(true).
            postDelayed(clearRunnable, 500);
        }
    }

    private void clear() {
        selected.clear();
        isError = false;
        isDrawing = false;
        invalidate();
    }

    public interface OnGestureFinishListener {
        /**
         * @param success        画出的密码是否与 setKey 的一致
         * @param key            画出的密码
         * @param orderPassIndex 按画的顺序经过的点
         * @param errorPassIndex 与已设置密码不一致的点
         */
        void OnGestureFinish(boolean success, String key, List<Integer> orderPassIndex, List<Integer> errorPassIndex);
    }
}
