/*
 * Fetches a product's net-value trend and draws it in a LineGraphicView, with a touch marker that
 * shows the date and growth rate at the touched point. The request uses ProductId and NetControl
 * from the hosting activity's intent and is sent from setUserVisibleHint once the views exist.
 * drawData fills list_X and list_Y and hands them to the chart. The touch listener asks the chart
 * for the point under the finger and places a line or a data box over it. list_Y is shared: its
 * size decides whether touches are kept from the parent view.
 */
package com.bm.lpgj.fragment.product.details;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.bean.product.JingZhiGraphicBean;
import com.bm.lpgj.fragment.BaseFragmentLuPu;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.bm.lpgj.view.LineGraphicView;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.List;

public class JingZhiGraphicFragment extends BaseFragmentLuPu {

    private TextView tvName;
    /**
     * Also serves as the sign that views are assigned; setUserVisibleHint fetches only when it is
     * non-null.
     */
    private LinearLayout ll_jingzhi_show_main;

    @Override
    public void setLayout() {
        setLayoutView(R.layout.fg_chengli_product_details_4);
    }

    @Override
    public void initView() {
        assignViews();
    }

    @Override
    public void initData() {

    }

    /**
     * Fetches on every visibility change, shown or hidden, once views exist; initData does
     * nothing, so loads come only from here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (ll_jingzhi_show_main != null) {
            getData();
        }
    }

    private void getData() {
        networkRequest.setURL(RequestUrl.QueryProductTrends + "?ProductId=" + mContext.getIntent().getStringExtra(IntentUtil.IntentKey.ProductId)
                + "&NetControl=" + mContext.getIntent().getStringExtra(IntentUtil.IntentKey.NetControl));
        networkRequest.request(1, "产品趋势", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JingZhiGraphicBean bean = gson.fromJson(result, JingZhiGraphicBean.class);
                if ("true".equals(bean.getState())) {
                    // Only the first element of data is drawn.
                    drawData(bean.getData().get(0));
                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }

    public void assignViews() {
        tvName = (TextView) getView().findViewById(R.id.tv_chengli_product_details_4_name);

        ll_jingzhi_show_main = (LinearLayout) getView().findViewById(R.id.ll_product_details_jingzhi_show_main);
        ll_reference = (LinearLayout) getView().findViewById(R.id.ll_reference);
        tv_reference = (TextView) getView().findViewById(R.id.tv_reference);
        lineGraphicView = (LineGraphicView) getView().findViewById(R.id.lineGraphicView_product_details);

        initGraphicMove();
    }

    // -----------------------------------------------------------------------------------------------------------------------------------
    // 拖动显示布局
    RelativeLayout rl_graphic;
    /**
     * Kept and mutated in moveView, then reapplied with setLayoutParams to move and size the
     * marker.
     */
    RelativeLayout.LayoutParams params_graphic_move_main;
    LinearLayout ll_graphic_move_main;
    LinearLayout ll_line;
    LinearLayout ll_data;
    TextView tv_data1, tv_data2, tv_data3;

    private void initGraphicMove() {
        rl_graphic = (RelativeLayout) getView().findViewById(R.id.rl_graphic);

        ll_graphic_move_main = (LinearLayout) getView().findViewById(R.id.ll_graphic_move_main);
        params_graphic_move_main = (RelativeLayout.LayoutParams) ll_graphic_move_main.getLayoutParams();

        // Inflating with a root attaches the layout to ll_graphic_move_main and returns that root,
        // so the child is found inside it; moveView later removes and re-adds these children.
        View vLine = LayoutInflater.from(mContext).inflate(R.layout.v_graphic_move_line, ll_graphic_move_main);
        ll_line = (LinearLayout) vLine.findViewById(R.id.ll_graphic_move_line);

        View vData = LayoutInflater.from(mContext).inflate(R.layout.v_graphic_move_data, ll_graphic_move_main);
        ll_data = (LinearLayout) vData.findViewById(R.id.ll_graphic_move_data);
        tv_data1 = (TextView) vData.findViewById(R.id.tv_graphic_move_data1);
        tv_data2 = (TextView) vData.findViewById(R.id.tv_graphic_move_data2);
        tv_data3 = (TextView) vData.findViewById(R.id.tv_graphic_move_data3);

        rl_graphic.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // With data on the chart the parent is told not to intercept, so dragging across
                // the chart moves the marker instead of scrolling the page.
                if (list_Y.size() > 0) {
                    rl_graphic.getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    rl_graphic.getParent().requestDisallowInterceptTouchEvent(false);
                }

                // ACTION_DOWN leaves isMove as is, so after an up it is false: a tap shows the
                // data box, a drag shows only the line, and lifting shows the box at the last
                // point.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        isMove = true;
                        break;
                    case MotionEvent.ACTION_UP:
                        isMove = false;
                        break;
                }

                // Called for every event type, and returning true keeps the whole gesture in this
                // listener.
                moveView(event.getX());
                return true;
            }
        });
    }

    boolean isMove = false;

    /**
     * When the chart has no point for x, nothing changes; x is clamped to the point's xMin..xMax
     * but only used for the drag line, while the data box uses getxTrue.
     */
    private void moveView(float x) {
        LineGraphicView.YData yData = lineGraphicView.getYData(x);
        if (yData != null) {
            if (x < yData.getxMin()) {
                x = yData.getxMin();
            }
            if (x > yData.getxMax()) {
                x = yData.getxMax();
            }

            // The marker spans the chart's plot height, e.g. yMin 20 and yMax 320 give topMargin
            // 20 and height 300.
            params_graphic_move_main.topMargin = (int) yData.getyMin();
            params_graphic_move_main.height = (int) (yData.getyMax() - yData.getyMin());
            ll_graphic_move_main.setVisibility(View.VISIBLE);

            // Children are re-added each time, so their order decides whether the box sits left or
            // right of the line.
            ll_graphic_move_main.removeAllViews();

            if (isMove) {
                ll_graphic_move_main.addView(ll_line);

                params_graphic_move_main.leftMargin = (int) x;
            } else {
                // The date keeps only the part before its first space.
                tv_data1.setText("日期：" + yData.getDate().substring(0, yData.getDate().indexOf(" ")));
                // Index 0 is the product series added first in drawData; index 1 is the reference
                // series.
                tv_data2.setText("产品净值增长率：" + yData.getData().get(0) + "%");
                if (!reference.equals("无")) {
                    tv_data3.setText(tv_reference.getText().toString() + "：" + yData.getData().get(1) + "%");
                    tv_data3.setVisibility(View.VISIBLE);
                } else {
                    tv_data3.setVisibility(View.GONE);
                }

                // Measured with no limits so the box width is known before layout, as the
                // direction-1 offset needs it.
                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                ll_data.measure(w, h);

                if (yData.getDirection() == 1) {
                    ll_graphic_move_main.addView(ll_data);
                    ll_graphic_move_main.addView(ll_line);

                    // Box left of the line, e.g. xTrue 500, box width 200 and density 2 give
                    // dip2px 2.5 and leftMargin (int)297.5 = 297.
                    params_graphic_move_main.leftMargin = (int) ((int) yData.getxTrue() - ll_data.getMeasuredWidth() - dip2px(1));
                } else {
                    ll_graphic_move_main.addView(ll_line);
                    ll_graphic_move_main.addView(ll_data);

                    params_graphic_move_main.leftMargin = (int) yData.getxTrue();
                }
            }

            ll_graphic_move_main.setLayoutParams(params_graphic_move_main);
        }
    }

    /**
     * Density scaling plus 0.5 so the caller's int cast rounds; e.g. density 3 turns 1dp into 3.5,
     * cast to 3.
     */
    public float dip2px(float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (dpValue * scale + 0.5f);
    }
    // -----------------------------------------------------------------------------------------------------------------------------------

    private TextView tv_reference;
    private LinearLayout ll_reference;
    /**
     * "无" means no reference line; drawData and moveView compare against it to show or hide the
     * second series and its label.
     */
    private String reference = "无";// 参考线
    private List<String> list_X = new ArrayList<>();
    /**
     * One series per line; cleared and refilled by drawData and read by the touch listener.
     */
    private List<LineGraphicView.GraphicData> list_Y = new ArrayList<>();
    private LineGraphicView lineGraphicView;// 曲线视图

    /**
     * Hides the marker first so it never points at the old data; an empty trend list returns early
     * and leaves title and chart unchanged.
     */
    private void drawData(JingZhiGraphicBean.DataBean bean) {
        ll_graphic_move_main.setVisibility(View.GONE);

        if (bean.getTrendsList().size() == 0) {
            return;
        }

        tvName.setText(bean.getTitle());

        // Bounds come from the response, not from the points themselves.
        float yMax = Float.parseFloat(bean.getMaxRose());// 最大值
        float yMin = Float.parseFloat(bean.getMinRose());// 最小值

        list_X.clear();
        list_Y.clear();

        List<Double> list_jingzhi = new ArrayList<Double>();
        ArrayList<Double> list_benjin = new ArrayList<Double>();
        // One date label and one parsed net value per trend entry, in list order.
        for (int i = 0; i < bean.getTrendsList().size(); i++) {
            JingZhiGraphicBean.DataBean.TrendsListBean bean_list = bean.getTrendsList().get(i);
            list_X.add(bean_list.getDocDate());
            list_jingzhi.add(Double.parseDouble(bean_list.getProdctNet()));
        }
        if (!reference.equals("无")) {
            ll_reference.setVisibility(View.VISIBLE);
            tv_reference.setText(reference + "增长率");
        }

        // The chart is fed only when max exceeds min; the range is split into seven steps, e.g.
        // min 0 and max 14 give yAdd 2.
        if (yMax > yMin) {
            LineGraphicView.GraphicData graphicData_jingzhi = new LineGraphicView.GraphicData(0xFFCB0B13, 0xFF000000, list_jingzhi);
            LineGraphicView.GraphicData graphicData_benjin = new LineGraphicView.GraphicData(0xFF6B6B6D, 0xFF000000, list_benjin);

            list_Y.add(graphicData_jingzhi);
            if (!reference.equals("无")) {
                list_Y.add(graphicData_benjin);
            }

            float yAdd = (yMax - yMin) / 7;
            lineGraphicView.setData(list_Y, list_X, yMin, yMax, yAdd);
        }

        // Shown even when the range check skipped setData.
        ll_jingzhi_show_main.setVisibility(View.VISIBLE);
    }

}
