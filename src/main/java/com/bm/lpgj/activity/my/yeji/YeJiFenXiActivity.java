/*
 * Builds a six-month performance bar chart. On setup, initStartTime sets a default window that
 * runs from five months before the current month to the current month and fills listYearMonth with
 * six padded year-month labels. It then requests data at once and builds a year-month picker that
 * moves the window start; the end follows five months later. A successful response becomes six
 * XData bars in listXData for BarGraphicView. Touches on the chart move an overlay that shows a
 * line while dragging and a detail panel otherwise, tracked through isMove.
 */
package com.bm.lpgj.activity.my.yeji;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.bean.YeJiFenXiBean;
import com.bm.lpgj.util.network.RequestUrl;
import com.bm.lpgj.view.BarGraphicView;
import com.bm.lpgj.view.BarGraphicView.XData;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class YeJiFenXiActivity extends BaseActivityLuPu {

    private LinearLayout llStartTime;
    private LinearLayout llEndTime;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private LinearLayout llSearch;
    private LinearLayout llSearchResult;
    private BarGraphicView barGraphicView;
    DatePicker datePickerStart;
    /**
     * Sent as the StartTime and EndTime request parameters; the default values built in
     * initStartTime leave single-digit months unpadded, while a picked EndTime is padded.
     */
    String StartTime;
    String EndTime;
    private List<String> listYearMonth = new ArrayList<>();

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_yeji_fenxi);
        setTitleBarTitle("业绩分析");

        barGraphicView = (BarGraphicView) findViewById(R.id.BarGraphicView);

        llStartTime = (LinearLayout) findViewById(R.id.ll_yeji_fenxi_startTime);
        llEndTime = (LinearLayout) findViewById(R.id.ll_yeji_fenxi_endTime);
        llSearch = (LinearLayout) findViewById(R.id.ll_yeji_fenxi_search);
        llSearchResult = (LinearLayout) findViewById(R.id.ll_yeji_fenxi_searchResult);

        tvStartTime = (TextView) findViewById(R.id.tv_yeji_fenxi_startTime);
        tvEndTime = (TextView) findViewById(R.id.tv_yeji_fenxi_endTime);

        // datePickerStart is created at the end of initStartTime, which initViews calls before
        // returning, so it exists before any click arrives.
        llStartTime.setOnClickListener(view -> {
            datePickerStart.show();
        });

        // The end month is never picked directly; onDatePicked derives it from the chosen start.
        llEndTime.setOnClickListener(view -> {
            showToast("请选择开始日期");
        });
        llSearch.setOnClickListener(view -> {
            if (TextUtils.isEmpty(tvStartTime.getText().toString())) {
                showToast("请选择" + tvStartTime.getText());
                return;
            }
            getData();
        });

        // initGraphicMove must run first, because the getData call inside initStartTime hides
        // ll_graphic_move_main, which is only assigned here.
        initGraphicMove();
        initStartTime();
    }

    private void initStartTime() {
        /**获取当前年，月*/
        int year = Calendar.getInstance().get(Calendar.YEAR);    //设置日历控件的初始年份
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;  //设置日历控件的初始月
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

        // Subtracting five gives a six-month window that includes the current month; a
        // non-positive result wraps into the previous year, e.g. current month 3 gives -2, then
        // month 10 of the previous year, and month 5 gives 0, then month 12.
        month = month - 5;
        if (month > 0) {
        } else {
            year = year - 1;
            month = month + 12;
        }


        StartTime = year + "-" + month;
        EndTime = Calendar.getInstance().get(Calendar.YEAR) + "-" + (Calendar.getInstance().get(Calendar.MONTH) + 1);
        tvStartTime.setText(StartTime);
        tvEndTime.setText(EndTime);

        listYearMonth.clear();
        int tempYear = Integer.parseInt("" + year);
        int tempMonth = Integer.parseInt("" + month);
        // Builds six labels from the start month and zero-pads months below 10. Past 12 the year
        // becomes year+1 and the month wraps; e.g. start 10 yields Y-10, Y-11, Y-12, (Y+1)-01,
        // (Y+1)-02, (Y+1)-03. drawData uses these labels for padded bars.
        for (int i = 0; i < 6; i++) {
            if (tempMonth > 12) {
                tempYear = Integer.parseInt("" + year) + 1;
                tempMonth = tempMonth-12;
            }
            if (tempMonth < 10) {
                listYearMonth.add(tempYear + "-0" + tempMonth);
            } else {
                listYearMonth.add(tempYear + "-" + tempMonth);
            }
            tempMonth++;
        }
        // Requests the default window right away, before the picker below exists.
        getData();

        /**日期选择器*/
        datePickerStart = new DatePicker(mContext, DatePicker.YEAR_MONTH);
        datePickerStart.setOffset(3);
        datePickerStart.setLineSpaceMultiplier(3f);
        datePickerStart.setCanceledOnTouchOutside(false);
        datePickerStart.setRangeStart(1900, 1);//开始范围
        // The latest selectable month is the default window's start month, not the current month.
        datePickerStart.setRangeEnd(year, month);//结束范围
        datePickerStart.setSelectedItem(year, month);
        datePickerStart.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                Log.i("ldd", "=====year=" + year + "=====month=" + month);
                StartTime = year + "-" + month;


                listYearMonth.clear();
                int tempYear = Integer.parseInt(year);
                int tempMonth = Integer.parseInt(month);
                // Same six-label construction as in initStartTime, here from the picked year and
                // month, so padded bars match the new window.
                for (int i = 0; i < 6; i++) {
                    if (tempMonth > 12) {
                        tempYear = Integer.parseInt(year) + 1;
                        tempMonth = tempMonth-12;
                    }
                    if (tempMonth < 10) {
                        listYearMonth.add(tempYear + "-0" + tempMonth);
                    } else {
                        listYearMonth.add(tempYear + "-" + tempMonth);
                    }
                    tempMonth++;
                }

                // The end is the start plus five months, wrapped into the next year when needed;
                // e.g. picking month 9 gives 14, which becomes month 02 of the next year.
                int EndYear = Integer.parseInt(year);
                int EndMonth = Integer.parseInt(month) + 5;
                if (EndMonth > 12) {
                    EndYear = EndYear + 1;
                    EndMonth = EndMonth - 12;
                }
                String newMonth = "" + EndMonth;
                if (EndMonth < 10) {
                    newMonth = "0" + EndMonth;
                }
                EndTime = EndYear + "-" + newMonth;
                // Picking only updates the fields and labels; no request is sent until the search
                // button is tapped.
                tvStartTime.setText(StartTime);
                tvEndTime.setText(EndTime);
            }
        });
    }

    @Override
    public void initData() {
    }

    private void getData() {

        // Hides the overlay because its position refers to the bars being replaced.
        ll_graphic_move_main.setVisibility(View.GONE);
        networkRequest.setURL(RequestUrl.PerformanceAnalysis);
        networkRequest.putParams("StartTime", StartTime);
        networkRequest.putParams("EndTime", EndTime);
        networkRequest.request(2, "业绩分析", null, true, (new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                YeJiFenXiBean bean = gson.fromJson(s, YeJiFenXiBean.class);
                // State is compared as the string "true"; on any other value the message is shown
                // and the previous chart and result area stay as they were.
                if ("true".equals(bean.getState())) {
                    drawData(bean);
                    llSearchResult.setVisibility(View.VISIBLE);
                } else {
                    showToast(bean.getMsg());
                }
            }
        }));
    }

    private void drawData(YeJiFenXiBean bean) {

        // This is the same list the touch handler checks for emptiness; only the Model list of the
        // first data element is used.
        listXData.clear();
        List<YeJiFenXiBean.DataBean.ModelBean> xdata = bean.getData().get(0).getModel();

        if (xdata.size() == 6) {
            for (int i = 0; i < xdata.size(); i++) {
                YeJiFenXiBean.DataBean.ModelBean modelBean = xdata.get(i);
                List<XData.GraphData> listGraphData = new ArrayList<>();
                // Series order matters: index 0 holds S2 and index 1 holds S1, which moveView
                // reads as the 新增标规 and 新增规模 values.
                XData.GraphData graphData1 = new XData.GraphData(modelBean.getS2(), Color.parseColor("#32BCC7"));
                XData.GraphData graphData2 = new XData.GraphData(modelBean.getS1(), Color.parseColor("#4C9F81"));

                listGraphData.add(graphData1);
                listGraphData.add(graphData2);

                XData xData = new XData();
                xData.setListGraphData(listGraphData);
                xData.setDate(modelBean.getAttributionMonth());
                listXData.add(xData);

            }
        } else {
            // Pad missing months with zero values so there are always six bars
            for (int i = 0; i < 6; i++) {
                XData xData = new XData();
                YeJiFenXiBean.DataBean.ModelBean modelBean = null;
                if (i < xdata.size()) {
                    modelBean = xdata.get(i);
                } else {
                    modelBean = new YeJiFenXiBean.DataBean.ModelBean();
                    modelBean.setS1(0);
                    modelBean.setS2(0);
                    modelBean.setAttributionMonth(listYearMonth.get(i));
                }

                List<XData.GraphData> listGraphData = new ArrayList<>();
                XData.GraphData graphData1 = new XData.GraphData(modelBean.getS2(), Color.parseColor("#32BCC7"));
                XData.GraphData graphData2 = new XData.GraphData(modelBean.getS1(), Color.parseColor("#4C9F81"));

                listGraphData.add(graphData1);
                listGraphData.add(graphData2);
                xData.setListGraphData(listGraphData);
                xData.setDate(modelBean.getAttributionMonth());
                listXData.add(xData);
            }
        }
        // The vertical axis runs from 0 to the Max of the first data element.
        barGraphicView.setData(listXData, 0, (float) bean.getData().get(0).getMax());
    }

    List<BarGraphicView.XData> listXData = new ArrayList<>();

    private void initGraphicMove() {
        rl_graphic = (RelativeLayout) findViewById(R.id.rl_graphic);
        ll_graphic_move_main = (LinearLayout) findViewById(R.id.ll_graphic_move_main);
        ll_graphic_move_main.setVisibility(View.GONE);
        params_graphic_move_main = (RelativeLayout.LayoutParams) ll_graphic_move_main.getLayoutParams();

        // Inflating with ll_graphic_move_main as root attaches both views to it; moveView later
        // removes them and re-adds them in the order it needs.
        View v_graphic_move_line = LayoutInflater.from(mContext).inflate(R.layout.v_graphic_move_line, ll_graphic_move_main);
        ll_line = (LinearLayout) v_graphic_move_line.findViewById(R.id.ll_graphic_move_line);
        View v_graphic_move_data = LayoutInflater.from(mContext).inflate(R.layout.v_graphic_move_data, ll_graphic_move_main);
        ll_data = (LinearLayout) v_graphic_move_data.findViewById(R.id.ll_graphic_move_data);
        tv_data1 = (TextView) v_graphic_move_data.findViewById(R.id.tv_graphic_move_data1);
        tv_data2 = (TextView) v_graphic_move_data.findViewById(R.id.tv_graphic_move_data2);
        tv_data3 = (TextView) v_graphic_move_data.findViewById(R.id.tv_graphic_move_data3);

        rl_graphic.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The parent is asked not to intercept only while bars exist, so an empty chart
                // leaves scrolling gestures to the parent.
                if (listXData.size() > 0) {
                    rl_graphic.getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    rl_graphic.getParent().requestDisallowInterceptTouchEvent(false);
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        isMove = true;
                        break;
                    case MotionEvent.ACTION_UP:
                        isMove = false;
                        break;
                }
                // moveView runs for every event, including ACTION_DOWN. Returning true consumes
                // the gesture, so the MOVE and UP events keep arriving.
                moveView(event.getX());
                return true;
            }
        });

    }

    private void moveView(float movex) {
        if (listXData.size() == 0) {
            return;
        }
        // Asks the chart which bar lies at this x; when none does, the overlay stays unchanged.
        BarGraphicView.XData xData = barGraphicView.getXData(movex);
        if (xData != null) {
            // Clamps the line to the bar's horizontal extent so it never leaves the touched bar.
            if (movex < xData.getX_min()) {
                movex = xData.getX_min();
            }
            if (movex > xData.getX_max()) {
                movex = xData.getX_max();
            }

            // The overlay's vertical span matches the bar's y range reported by the chart.
            params_graphic_move_main.topMargin = (int) xData.getY_min();
            params_graphic_move_main.height = (int) (xData.getY_max() - xData.getY_min());
            ll_graphic_move_main.setVisibility(View.VISIBLE);

            ll_graphic_move_main.removeAllViews();
            // While dragging only the line follows the finger. On DOWN and UP isMove is false, and
            // the detail panel is shown beside the bar's xTrue position instead.
            if (isMove) {
                ll_graphic_move_main.addView(ll_line);
                params_graphic_move_main.leftMargin = (int) (movex);
            } else {
                tv_data1.setText(xData.getDate());
                tv_data2.setText("新增标规：" + xData.getListGraphData().get(0).getyValue() + "万");
                tv_data3.setText("新增规模：" + xData.getListGraphData().get(1).getyValue() + "万");

                // Measuring with UNSPECIFIED specs gives the panel's width before layout, which
                // the left-side placement below subtracts.
                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                ll_data.measure(w, h);

                // Direction 1 puts the panel left of the line. Example: xTrue 500, panel width 200
                // and density 2 give dip2px(1) = 2.5 and leftMargin (int)(297.5) = 297, so the
                // line sits at the panel's right edge.
                if (xData.getDirection() == 1) {
                    //点在右侧，图示放在左侧
                    ll_graphic_move_main.addView(ll_data);
                    ll_graphic_move_main.addView(ll_line);
                    params_graphic_move_main.leftMargin = (int) ((int) xData.getxTrue() - ll_data.getMeasuredWidth() - dip2px(1f));
                } else {
                    //点在左侧，图示放在右侧
                    ll_graphic_move_main.addView(ll_line);
                    ll_graphic_move_main.addView(ll_data);
                    params_graphic_move_main.leftMargin = (int) (xData.getxTrue());
                }
            }
            // Reapplying the params makes the new margins and height take effect.
            ll_graphic_move_main.setLayoutParams(params_graphic_move_main);
        }
    }

    /**
     * Adds 0.5 so a caller that casts to int rounds instead of truncating; e.g. 1dp at density 3
     * returns 3.5, which becomes 3 when cast.
     */
    public float dip2px(float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics()
                .density;
        return dpValue * scale + 0.5f;
    }

    RelativeLayout rl_graphic;               //图示放的位置
    LinearLayout ll_graphic_move_main;  //图示的主布局
    LinearLayout ll_line;
    LinearLayout ll_data;
    TextView tv_data1;
    TextView tv_data2;
    TextView tv_data3;
    RelativeLayout.LayoutParams params_graphic_move_main;

    /**
     * Set true on ACTION_MOVE and false on ACTION_UP; ACTION_DOWN leaves it unchanged, so it is
     * false after a finished gesture.
     */
    boolean isMove = false;
}
