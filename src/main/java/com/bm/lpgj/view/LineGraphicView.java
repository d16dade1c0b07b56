/*
 * Draws one or more data series as a smoothed curve or a straight polyline over a horizontal value
 * grid. setData stores the value range, grid step, x labels and series, then calls invalidate.
 * onDraw lays out the columns first, filling xList and map. It then draws the grid lines with
 * their labels, turns each series into pixel points and strokes them in that series' colours.
 * onSizeChanged fixes the plot area once. getYData maps a touch x to the nearest column using the
 * positions and bounds left by the last draw, so it gives useful results only after a draw.
 */
package com.bm.lpgj.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @类名: com.bm.lpgj.view
 * @作用: 自定义LineGraphicView
 */

public class LineGraphicView extends View {
    private Context mContext;
    private List<String> xRawDatas; //横坐标集合
    private List<GraphicData> listGraphicData; //图表数据集合
    private DisplayMetrics dm; //屏幕宽高对象
    private float averageX_float; //横坐标中间点float偏移量
    private int averageX_int; //横坐标中间点int偏移量
    private List<Point[]> listPoints; //画布所有坐标点
    private List<Integer> xList = null; //画布x坐标
    /**
     * Maps each column's exact float x position to its label index. drawAllYLine refills it on
     * each draw and setData clears it; getYData searches it to find the nearest column.
     */
    private Map<Float, Integer> map = null;
    private float canvasHeight; //画布高度
    private float canvasWidth;  //画布宽度
    private float marginLift = 0; //左边Y轴的位置

    private float marginTopBottom = 0; //距离上下顶部界限
    private boolean isMeasure = true; //是否测量过
    private Paint textPaint; //文本画笔
    private Paint linePaint; //线画笔
    private Paint graphicPaint; //图表画笔
    private Paint touchPaint;//滑动线画笔

    private Paint dotPaint; //触摸图表点画笔
    /**
     * Set in setData as (max - min) / step, truncated; the grid has this many bands and one more
     * line.
     */
    private int verticalMultiple = 0; //表格纵向格式数

    private float minValue;//最小值
    private float maxValue;//最大值
    /**
     * Value step between grid lines; the label on line i reads minValue + averageValue * i.
     */
    private float averageValue;
    /**
     * Chooses between cubic segments (Curve, the default) and straight segments in onDraw.
     */
    private Linestyle mStyle = Linestyle.Curve;

    private enum Linestyle {
        Line,
        //折线
        Curve,
        //曲线

    }

    public LineGraphicView(Context context) {
        this(context, null);

    }

    public LineGraphicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        dm = new DisplayMetrics();
        ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);

        textPaint = new Paint();
        textPaint.setTextSize(dip2px(8));
        textPaint.setAntiAlias(true); //去除锯齿
        textPaint.setColor(0xff84727e);

        linePaint = new Paint();
        linePaint.setStrokeWidth(2);
        linePaint.setAntiAlias(true);
        linePaint.setColor(0xffefefef);

        //曲线画笔
        graphicPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        graphicPaint.setStrokeWidth(dip2px(1));
        graphicPaint.setStyle(Paint.Style.STROKE);
        graphicPaint.setColor(0xff6faeeb);

        //曲线点画笔
        dotPaint = new Paint();
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setAntiAlias(true); //去除锯齿
        dotPaint.setColor(Color.BLACK);

        touchPaint = new Paint();
        touchPaint.setStyle(Paint.Style.STROKE);
        touchPaint.setStrokeWidth(2);
        touchPaint.setAntiAlias(true); //去除锯齿
        touchPaint.setColor(0xffbb3131);
        xList = new ArrayList<>();
        map = new HashMap<>();
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // With density 2 and a 600 px tall view, the margins come to 100.5 and 40.5 px and
        // canvasHeight to 600 - 81 = 519. The plot bottom is then canvasHeight + marginTopBottom =
        // 559.5.
        if (isMeasure) {
            //宽高获取,会多次触发，这里只需要获取一次
            canvasHeight = getHeight();
            canvasWidth = getWidth();
            // Only the right padding is taken off the width; on the left the plot starts at
            // marginLift.
            canvasWidth -= getPaddingRight();
            marginLift = dip2px(50);//左边Y轴距离
            marginTopBottom = dip2px(20);//距离上下顶部界限
            canvasHeight -= marginTopBottom * 2; //去除上下顶部界限
            isMeasure = false;
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until setData has supplied x labels.
        if (xRawDatas == null) {
            return;
        }
        //坐标轴逻辑，y轴为数值
        drawAllYLine(canvas); //x轴
        drawAllXLine(canvas); //y轴
        GraphicData graphicData;
        for (int i = 0; i < listGraphicData.size(); i++) {
            graphicData = listGraphicData.get(i);
            Point[] points = getPoints(graphicData.getList());
            graphicPaint.setColor(graphicData.getColorGraphic());
            dotPaint.setColor(graphicData.getColorDot());
            if (mStyle == Linestyle.Curve) {
                drawScrollLine(canvas, points); //曲线
            } else {
                drawLine(canvas, points); //折线
            }
        }

    }

    private void drawAllXLine(Canvas canvas) {
        for (int i = 0; i < verticalMultiple + 1; i++) {
            //y轴距离  这里加了Top，所以是倒着画
            float floatY = canvasHeight + (marginTopBottom);
            float lineY = floatY - (canvasHeight / verticalMultiple) * i;
            // y_max keeps the bottom line (the largest pixel y) and y_min the top line, so both
            // are screen positions, not values.
            if (i == 0) {
                y_max = lineY;
            }
            if (i == verticalMultiple) {
                y_min = lineY;
            }
            canvas.drawLine(marginLift, lineY, canvasWidth, lineY, linePaint); //横向网格线
            //文字宽高
            Rect rect = new Rect();
            //获取当前值
            float currentStage = minValue + averageValue * i;
            // Rounds the label to two decimals with HALF_UP; 12.5 prints as 12.50.
            String text = new BigDecimal(currentStage).setScale(2, BigDecimal.ROUND_HALF_UP) + "";
            textPaint.getTextBounds(text, 0, text.length(), rect);
            // Right-aligns the label 10 dip left of marginLift and centres it on the line using
            // the measured text height.
            canvas.drawText(text, marginLift - rect.width() - dip2px(10), lineY + rect.height() / 2, textPaint);
        }
    }

    private void drawAllYLine(Canvas canvas) {
        xList.clear();
        //x偏移坐标
        averageX_float = (canvasWidth - marginLift) / (xRawDatas.size() - 1);
        averageX_int = (int) averageX_float;
        float x_float;
        for (int i = 0; i < xRawDatas.size(); i++) {
            x_float = marginLift + averageX_float * i;
            if (i == 0) {
                x_min = marginLift;
            }
            if (i == xRawDatas.size() - 1) {
                x_max = x_float;
            }
            // map gets the exact float positions. xList uses the truncated step, so in the example
            // above xList[i] falls i * 0.71 px short; the drawing methods add that back.
            map.put(x_float, i);
            int x = (int) (marginLift + averageX_int * i);
            xList.add(x);
        }

        //绘制X轴刻度线
        for (int i = 0; i < 10; i++) {
            float stopX = marginLift + (canvasWidth - marginLift) / 9 * i;
            canvas.drawLine(stopX, canvasHeight + marginTopBottom, stopX,
                    canvasHeight + marginTopBottom + dip2px(5), linePaint);

        }
    }


    /**
     * 画曲线
     *
     * @param canvas
     * @param allPoint
     */
    private void drawScrollLine(Canvas canvas, Point[] allPoint) {
        Point startp;
        Point endp;
        startp = new Point();
        endp = new Point();
        // value is the fraction dropped by averageX_int. Segment i adds i * value to its start and
        // (i + 1) * value to its end, which restores the float column positions. With a step of
        // 85.71, segment 2 starts at xList[2] + 1.43 = marginLift + 171.43.
        float value = averageX_float - averageX_int;
        for (int i = 0; i < allPoint.length - 1; i++) {
            startp = allPoint[i];
            endp = allPoint[i + 1]; //根据当前点和下一个点求出控制点〈且是相对于此时此刻的控制点）
            // Both control points share the segment's midpoint x, one at the start y and one at
            // the end y. Each segment therefore leaves and enters its data points horizontally, so
            // neighbouring segments join smoothly.
            int wt = (startp.x + endp.x) / 2;
            Point p3 = new Point();
            Point p4 = new Point();
            p3.y = startp.y;
            p3.x = wt;
            p4.y = endp.y;
            p4.x = wt;
            float x_start = startp.x;
            float x_end;
            float offset = i * value;
            x_end = endp.x + offset + value;
            float controlOneX = p3.x + offset;
            float controlTwoX = p4.x + offset;
            // Each segment gets its own Path and is stroked separately.
            Path path = new Path();
            path.moveTo(x_start + offset, startp.y);
            path.cubicTo(controlOneX, p3.y, controlTwoX, p4.y, x_end, endp.y);
            canvas.drawPath(path, graphicPaint);
        }
    }

    /**
     * 画折线
     *
     * @param canvas
     * @param allPoint
     */
    private void drawLine(Canvas canvas, Point[] allPoint) {
        Point startp;
        Point endp;
        startp = new Point();
        endp = new Point();
        // Applies the same drift correction as drawScrollLine, here to straight segments.
        float value = averageX_float - averageX_int;
        // A series with fewer than two points draws nothing.
        for (int i = 0; i < allPoint.length - 1; i++) {
            startp = allPoint[i];
            endp = allPoint[i + 1];

            float x_start = startp.x;
            float x_end;
            float offset = i * value;
            x_end = endp.x + offset + value;
            canvas.drawLine(x_start + offset, startp.y, x_end, endp.y, graphicPaint);
        }
    }


    /**
     * 获得所有坐标点
     *
     * @return
     */
    private Point[] getPoints(List<Double> graphicData) {
        // Each point takes its x from xList at the same index, so a series may hold no more values
        // than there are x labels. Its y is measured up from the plot bottom in proportion to
        // (value - min) / (max - min).
        Point[] points = new Point[graphicData.size()];
        int pointY;
        int pointX;
        for (int i = 0; i < graphicData.size(); i++) {
            pointX = xList.get(i);
            float floatY = canvasHeight + (marginTopBottom);
            // With canvasHeight 519, a bottom at 559.5, min 0, max 100 and value 50, the result is
            // 559.5 - 259 = 300.5, cast to 300. Values outside min..max land outside the grid
            // band.
            pointY = (int) (floatY - (int) (canvasHeight * ((double) (graphicData.get(i) - minValue) / (double) (maxValue - minValue))));
            points[i] = new Point(pointX, pointY);
        }
        return points;
    }

    /**
     * Column and grid bounds in pixels, written during onDraw and copied into every YData.
     */
    float x_min;
    float y_min;
    float x_max;
    float y_max;

    public float dip2px(float dipValue) {
        float scale = mContext.getResources().getDisplayMetrics().density;
        // Scales by screen density and adds 0.5 so that a later int cast rounds to the nearest
        // value; 8 dip at density 2 gives 16.5.
        return (dipValue * scale + 0.5f);
    }

    /**
     * One series: a stroke colour, a dot colour and one value per x label. The list is held as
     * passed, so later changes to it appear on the next draw.
     */
    public static class GraphicData {
        private int colorGraphic;
        private int colorDot;

        public GraphicData(int colorGraphic, int colorDot,
                           List<Double> list) {
            this.colorGraphic = colorGraphic;
            this.colorDot = colorDot;
            this.list = list;
        }

        public int getColorGraphic() {
            return colorGraphic;
        }

        public void setColorGraphic(int colorGraphic) {
            this.colorGraphic = colorGraphic;
        }

        public int getColorDot() {
            return colorDot;
        }

        public void setColorDot(int colorDot) {
            this.colorDot = colorDot;
        }

        public List<Double> getList() {
            return list;
        }

        public void setList(List<Double> list) {
            this.list = list;
        }

        private List<Double> list;

    }

    /**
     * Result of getYData: the stored pixel bounds, the side flag, the snapped column x, that
     * column's label and one value string per series.
     */
    public static class YData {
        private float xMin;
        private float xMax;
        private float yMin;
        private float yMax;

        public float getyMin() {
            return yMin;
        }

        public void setyMin(float yMin) {
            this.yMin = yMin;
        }

        public float getyMax() {
            return yMax;
        }

        public void setyMax(float yMax) {
            this.yMax = yMax;
        }

        public int getDirection() {
            return direction;
        }

        public void setDirection(int direction) {
            this.direction = direction;
        }

        private int direction;

        public float getxTrue() {
            return xTrue;
        }

        public void setxTrue(float xTrue) {
            this.xTrue = xTrue;
        }

        private float xTrue;


        private String date;

        private List<String> data;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public List<String> getData() {
            return data;
        }

        public void setData(List<String> data) {
            this.data = data;
        }

        public float getxMin() {
            return xMin;
        }

        public void setxMin(float xMin) {
            this.xMin = xMin;
        }

        public float getxMax() {
            return xMax;
        }

        public void setxMax(float xMax) {
            this.xMax = xMax;
        }
    }

    /**
     * Returns null until setData has supplied series.
     */
    public YData getYData(float x) {
        if (listGraphicData == null) {
            return null;
        }
        if (map == null) {
            return null;
        }
        YData yData = new YData();
        yData.setxMin(x_min);
        yData.setxMax(x_max);
        yData.setyMin(y_min);
        yData.setyMax(y_max);
        // Direction is 2 for a touch in the left half of the plot area and 1 for the right half.
        if (x <= marginLift + (canvasWidth - marginLift) / 2) {
            yData.setDirection(2);
        } else {
            yData.setDirection(1);
        }
        float minX = 0;
        int j = 0;
        float xT = 0;
        int i = 0;
        // 找出离触摸点最近的横坐标
        for (Map.Entry<Float, Integer> entry : map.entrySet()) {
            if (i == 0) {
                minX = Math.abs(x - entry.getKey());
            }
            if (minX >= Math.abs(x - entry.getKey())) {
                minX = Math.abs(x - entry.getKey());
                j = entry.getValue();
                xT = entry.getKey();
            }
            i++;
        }
        yData.setxTrue(xT);
        List<String> data = new ArrayList<>();
        for (int j2 = 0; j2 < listGraphicData.size(); j2++) {
            // Every series needs a value at index j. Values become strings through default Double
            // formatting, so 12.5 becomes "12.5".
            data.add(listGraphicData.get(j2).getList().get(j) + "");
        }
        yData.setData(data);
        yData.setDate(xRawDatas.get(j));
        return yData;
    }

    public void setData(List<GraphicData> list, List<String> rawDatas, float min, float max, float average) {
        if (list == null || list.size() < 0) {
            return;
        }
        minValue = min;
        maxValue = max;
        averageValue = average;
        xRawDatas = rawDatas; //X轴文本
        listGraphicData = list;
        // Truncates the band count; min 0, max 100 and step 20 give 5 bands.
        verticalMultiple = (int) ((maxValue - minValue) / averageValue);
        // Drops the old column positions; drawAllYLine refills map on the draw that invalidate
        // triggers.
        map.clear();
        invalidate();
    }

    /**
     * Changes only maxValue. It does not request a redraw, and verticalMultiple keeps the value
     * set in setData.
     */
    public void setTotalvalue(int value) {
        this.maxValue = value;
    }

    /**
     * Changes only the grid step. It does not request a redraw, and verticalMultiple keeps the
     * value set in setData.
     */
    public void setPjvalue(int value) {
        this.averageValue = value;
    }

    /**
     * Takes effect on the next draw, since nothing here invalidates the view.
     */
    public void setMstyle(Linestyle mStyle) {
        this.mStyle = mStyle;
    }
}
