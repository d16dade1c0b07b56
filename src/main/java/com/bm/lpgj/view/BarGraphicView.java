/*
 * Draws a grouped bar chart: dashed horizontal grid lines with rounded value labels at the left,
 * one equal-width slot per XData along the bottom with a tick and a date label, and the slot's
 * GraphData values as side-by-side rounded bars over full-height light-gray tracks. Plot geometry
 * is fixed on the first onSizeChanged; setData supplies the data and Y range and triggers a
 * redraw. Each onDraw pass draws the grid first and then the bars, and fills mapXData with
 * slot-center x to XData. getXData then uses that map to find the slot nearest a touch x and
 * returns it with the plot bounds and a left/right direction.
 */
package com.bm.lpgj.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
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
 * 柱状图表
 */

public class BarGraphicView extends View {

    /**
     * Used for the window service in initView and for screen density in dip2px.
     */
    private Context mContext;

    //实体显示部分
    private Paint textPaint;        //左边Y轴的文字画笔
    private Paint linePaint;        //纵坐标画笔
    private Paint lineXuPaint;       //横坐标（虚线）画笔
    private Paint dotPaint;        //点的画笔
    private Paint graphicPaint;     //画笔
    private Paint touchPaint;

    private DisplayMetrics dm;
    /**
     * After onSizeChanged this is the plot height: the view height minus twice marginTopBottom.
     */
    private float canvasHeight;
    /**
     * The view width minus right padding; grid lines and bar slots end here.
     */
    private float canvasWidth;
    /**
     * Set to 50dp in onSizeChanged; the Y-axis labels are drawn inside this margin.
     */
    private float marginLift = 0;   //左面的空余距离
    /**
     * Set to 20dp; the same gap is kept above the top grid line and below the baseline for the
     * date labels.
     */
    private float marginTopBottom = 0;
    private float averageX_float;   //X轴平均间距

    /**
     * Geometry is computed on the first size change only; later size changes keep the first
     * values.
     */
    private boolean isMeasure = true;
    /**
     * Screen y of the baseline. For a 400px-tall view at density 2, marginTopBottom is 40.5,
     * canvasHeight is 319 and yStart is 359.5.
     */
    private float yStart = 0;
    /**
     * Unit label drawn rotated at the left edge by onDraw.
     */
    private String leftText = "万元";
    /**
     * Default value range 0 to 7; setData replaces both ends.
     */
    private float minYValue = 0;
    private float maxYValue = 7;
    /**
     * With the default 0 to 7 range and 7 divisions, each grid line is one unit apart.
     */
    private int verticalMultiple = 7;   //分成几条

    //传递的数据
    private List<XData> listXData = new ArrayList<>();
    //用于存储的集合
    private Map<Float, XData> mapXData = new HashMap<>();
    /**
     * 存放的数据
     */
    public static class XData {
        private String date;    //时间
        private List<GraphData> listGraphData;  //数据
        /**
         * Filled by getXData with the slot-center x nearest the touch.
         */
        private float xTrue;
        /**
         * x_min through y_max are copies of the plot bounds, filled by getXData.
         */
        float x_min;
        float x_max;
        float y_min;
        float y_max;
        /**
         * Set by getXData to 2 when the touch is in the left half of the plot and to 1 otherwise.
         */
        private int direction; //方向判断
        public float getxTrue() {
            return xTrue;
        }

        public void setxTrue(float xTrue) {
            this.xTrue = xTrue;
        }

        public int getDirection() {
            return direction;
        }

        public void setDirection(int direction) {
            this.direction = direction;
        }

        public float getX_min() {
            return x_min;
        }

        public void setX_min(float x_min) {
            this.x_min = x_min;
        }

        public float getX_max() {
            return x_max;
        }

        public void setX_max(float x_max) {
            this.x_max = x_max;
        }

        public float getY_min() {
            return y_min;
        }

        public void setY_min(float y_min) {
            this.y_min = y_min;
        }

        public float getY_max() {
            return y_max;
        }

        public void setY_max(float y_max) {
            this.y_max = y_max;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public List<GraphData> getListGraphData() {
            return listGraphData;
        }

        public void setListGraphData(List<GraphData> listGraphData) {
            this.listGraphData = listGraphData;
        }

        public static class GraphData {

            /**
             * In the same units as the Y range passed to setData; it sets the bar height.
             */
            private double yValue;
            /**
             * Color int given straight to the bar paint.
             */
            private int color;

            public GraphData(double yValue, int color) {
                this.yValue = yValue;
                this.color = color;
            }

            public double getyValue() {
                return yValue;
            }

            public void setyValue(double yValue) {
                this.yValue = yValue;
            }

            public int getColor() {
                return color;
            }

            public void setColor(int color) {
                this.color = color;
            }

        }
    }

    /**
     * All paints are built here, so the view is ready to draw before any size or data is set.
     */
    public BarGraphicView(Context context,
                          AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }
    public BarGraphicView(Context context) {
        this(context, null);
    }

    private void initView() {
        dm = new DisplayMetrics();
        ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(dm);

        textPaint = new Paint();
        textPaint.setTextSize(dip2px(10));
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor("#565656"));

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.parseColor("#EFF0ED"));
        linePaint.setStrokeWidth(2);
        linePaint.setAntiAlias(true);

        lineXuPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        lineXuPaint.setColor(Color.parseColor("#EFF0ED"));
        lineXuPaint.setStrokeWidth(2);
        lineXuPaint.setAntiAlias(true);
        // This switches the whole view to a software layer, not just the dashed paint.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Dashes are 5px on and 5px off, in raw pixels rather than dp.
        lineXuPaint.setPathEffect(new DashPathEffect(new float[] {5,5}, 0));

        graphicPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The stroke width is the bar width; bar spacing and the rounded caps are both derived
        // from it.
        graphicPaint.setStrokeWidth(dip2px(9));
        graphicPaint.setStyle(Paint.Style.FILL);
        graphicPaint.setColor(Color.parseColor("#32BCC7"));

        dotPaint = new Paint();
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(Color.BLACK);

        touchPaint = new Paint();
        touchPaint.setStyle(Paint.Style.STROKE);
        touchPaint.setStrokeWidth(2);
        touchPaint.setAntiAlias(true);
        touchPaint.setColor(0xffbb3131);

    }

    /**
     * Without the isMeasure guard, later size changes would recompute the plot bounds; with it
     * they are ignored.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (isMeasure) {
            canvasHeight = getHeight();
            canvasWidth = getWidth();
            canvasWidth = canvasWidth - getPaddingRight();
            marginLift = dip2px(50);
            marginTopBottom = dip2px(20);

            canvasHeight = canvasHeight - marginTopBottom * 2;

            yStart = canvasHeight + marginTopBottom;

            isMeasure = false;
        }
    }

    /**
     * The grid goes down first so the bars cover it; the canvas is rotated only after everything
     * else has been drawn, so the rotation affects nothing but the unit label.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        drawAllXLine(canvas);   //画横坐标直线
        drawXData(canvas);

        Rect rect = new Rect();
        textPaint.getTextBounds(leftText, 0, leftText.length(), rect);
        // Rotates 90 degrees about the label's own start point at the left edge, offset up by half
        // the text width so the vertical label sits centered on the view height.
        canvas.rotate(90,2,getHeight() / 2 - rect.width() / 2);
        canvas.drawText(leftText, 2, getHeight() / 2 - rect.width() / 2, textPaint);
    }

    /**
     * Plot bounds recorded by drawAllXLine for getXData; y_max is the baseline, the largest screen
     * y, and y_min is the top grid line.
     */
    float x_min, x_max, y_min, y_max;

    //平均画线
    private void drawAllXLine(Canvas canvas) {

        // Value step between neighbouring grid lines: a range of 0 to 10 over 7 divisions gives
        // about 1.43.
        float averageYInterval = (maxYValue - minYValue) / verticalMultiple;    //每条横线之间高代表的数据差值


        x_min = marginLift;     //起始x坐标
        // Stops 10px short of canvasWidth, although the lines themselves run to canvasWidth.
        x_max = canvasWidth - 10;

        // verticalMultiple plus one lines, so both the baseline and the top edge are drawn.
        for (int i = 0; i < verticalMultiple + 1; i++) {

            /**
             * 横坐标线,从下到上画
             */
            float startY = yStart - canvasHeight / verticalMultiple * i;
            if (i == 0) {
                y_max = startY;
            }
            if (i == verticalMultiple) {
                y_min = startY;
            }
            canvas.drawLine(marginLift, startY, canvasWidth, startY, lineXuPaint);

            //左边的数字
            Rect rect = new Rect();
            // Label values are rounded half-up to whole numbers, so for 0 to 10 over 7 divisions
            // the second and third labels read 1 and 3.
            float showTxt = minYValue + i * averageYInterval;
            String str = "" + new BigDecimal(showTxt).setScale(0, BigDecimal.ROUND_HALF_UP);//取整 四舍五入
            textPaint.getTextBounds(str, 0, str.length(), rect);
            // Right-aligned 5dp left of the plot and vertically centered on its line.
            canvas.drawText(str, marginLift - rect.width() - dip2px(5), startY + rect.height() / 2, textPaint);

        }
    }


    //画X轴数据,以及画柱状图
    private void drawXData(Canvas canvas) {


        // 宽度 marginLift ~ canvasWidth
        float totalWidth = canvasWidth - marginLift;

        // Each slot gets an equal share of the plot width; with 4 items over 600px each slot is
        // 150px wide.
        averageX_float = totalWidth / listXData.size();


        for (int i = 0; i < listXData.size(); i++) {

            XData xData = listXData.get(i);

            // Equals marginLift plus averageX_float times i, so in that example slot centers fall
            // 75px, 225px and so on past marginLift.
            float startX = marginLift + (canvasWidth - marginLift) / listXData.size() * i;

            //画竖线
            canvas.drawLine(startX + averageX_float / 2, yStart, startX + averageX_float / 2, yStart + dip2px(3), linePaint);

            // The slot-center x is the map key; getXData later looks the entry up by this exact
            // float.
            mapXData.put(startX + averageX_float / 2, xData);

            //画下面的日期
            Rect rect = new Rect();
            textPaint.getTextBounds(xData.getDate(), 0, xData.getDate().length(), rect);
            // The date is centered under its slot, with its text baseline 10dp below the chart
            // baseline.
            canvas.drawText(xData.getDate(), startX + averageX_float / 2 - rect.width() / 2, yStart + dip2px(10), textPaint);

            //画柱状图，竖线，上面的圆点
            /**
             * 高度：自己的yvalue/总的最大值maxYValue 按canvasHeight等比
             */
            for (int j = 0; j < xData.getListGraphData().size(); j++) {


                // Left edge of the bar group, which centers n bars and n-1 gaps of 5dp in the
                // slot. With a 150px slot, 18.5px bars, 10.5px gaps and two bars, the group is
                // 47.5px wide and starts 51.25px into the slot.
                float colorStartX =
                        startX + (averageX_float - (graphicPaint.getStrokeWidth() * xData.getListGraphData().size())
                                - (dip2px(5) * (xData.getListGraphData().size() - 1))) / 2;

                // Center of bar j: in that example, bar 0 sits at 60.5px and bar 1 at 89.5px from
                // the slot's left edge.
                float graphicStartX = colorStartX + graphicPaint.getStrokeWidth() / 2
                        + (graphicPaint.getStrokeWidth() + dip2px(5)) * j;      //中心点竖线距离第一条竖线的距离

                // The same paint draws the gray track first and is recolored for the bar
                // afterwards.
                graphicPaint.setColor(Color.parseColor("#F8F8F8"));
                // The track line stops half a bar width below the top, and the circle drawn there
                // rounds it off so it reaches exactly the top grid line.
                canvas.drawLine(graphicStartX, yStart, graphicStartX, yStart
                        - canvasHeight + graphicPaint.getStrokeWidth() / 2, graphicPaint);

                canvas.drawCircle(graphicStartX, yStart - canvasHeight + graphicPaint.getStrokeWidth() / 2,
                        graphicPaint.getStrokeWidth() / 2, graphicPaint);


                // Bar height is (yValue - minYValue) / (maxYValue - minYValue) of the plot height,
                // so bars line up with the axis labels.
                float endY = yStart - (float) (canvasHeight * (xData.getListGraphData().get(j).getyValue() - minYValue) / (maxYValue - minYValue));     //数值对应的Y值

                // The color must be reset here, because the track step left the paint gray.
                graphicPaint.setColor(xData.getListGraphData().get(j).getColor());

                // A rounded cap is drawn only when the bar is at least half its width tall;
                // shorter bars become a plain flat line up to endY. For a value of 3 in the range
                // 0 to 7 with a 319px plot, the bar is about 136.7px tall.
                if (yStart - endY >= graphicPaint.getStrokeWidth() / 2) {
                    canvas.drawLine(graphicStartX, yStart, graphicStartX, endY
                            + graphicPaint.getStrokeWidth() / 2, graphicPaint);
                    //画上面的圆点
                    RectF oval3 = new RectF();
                    oval3.left = graphicStartX - graphicPaint.getStrokeWidth() / 2;
                    oval3.right = oval3.left + graphicPaint.getStrokeWidth();
                    oval3.top = endY + 1;
                    oval3.bottom = endY + graphicPaint.getStrokeWidth() + 1;
                    // Sweeping -180 degrees from 0 draws the upper half of the oval; its center
                    // lands 1px below the end of the bar line, which closes the rounded top.
                    canvas.drawArc(oval3, 0, -180, true, graphicPaint);
                } else {
                    canvas.drawLine(graphicStartX, yStart, graphicStartX, endY, graphicPaint);

                }
            }
        }
    }

    /**
     * A null list is ignored. Clearing mapXData means getXData returns null until the
     * invalidate-triggered redraw fills the map again.
     */
    public void setData(List<XData> data, float min, float max) {
        if (data != null && data.size() >= 0) {
            listXData = data;
            minYValue = min;
            maxYValue = max;
            mapXData.clear();
            invalidate();
        }

    }

    /**
     * Does not invalidate; the new division count applies on the next draw.
     */
    public void setVerticalMultiple(int multiple){
        verticalMultiple = multiple;
    }

    /**
     * Scales by screen density and adds 0.5 without truncating: at density 3, 10dp gives 30.5.
     */
    public float dip2px(float dipValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return dipValue * scale + 0.5f;
    }

    /**
     * 获取点击的背景
     *
     * @param x
     * @return 获取当前的位置数据
     */
    public XData getXData(float x) {
        // Scans every slot center for the one nearest x; because the comparison is >=, the later
        // entry in HashMap iteration order wins a tie.
        float minX = 0;
        float xTrue = 0;
        int i = 0;


        for (Map.Entry<Float, XData> entry : mapXData.entrySet()) {

            // The first entry's distance seeds the running minimum.
            if (i == 0) {
                minX = Math.abs(x - entry.getKey());
            }
            if (minX >= Math.abs(x - entry.getKey())) {
                minX = Math.abs(x - entry.getKey());
                xTrue = entry.getKey();
            }

            i++;
        }

        // With an empty map xTrue stays 0, no key matches, and null is returned.
        XData xData= mapXData.get(xTrue);
        if (xData == null) {
            return null;
        }

        // The XData from the caller's own list is changed in place and returned, not a copy.
        xData.setxTrue(xTrue);
        xData.setX_min(x_min);
        xData.setX_max(x_max);
        xData.setY_min(y_min);
        xData.setY_max(y_max);
        // Splits at the middle of the plot: with marginLift 100 and canvasWidth 700, a touch at x
        // 400 or less gives direction 2.
        if(x<=marginLift+(canvasWidth - marginLift)/2){
            xData.setDirection(2);
        }else {
            xData.setDirection(1);
        }

        return xData;
    }
}
