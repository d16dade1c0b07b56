/*
 * Shows a product's net value trend as a line chart with a touch tooltip, and a paged table of net
 * value records below it. `initView` binds the chart views, the pull-to-refresh list and its
 * footer, and `initData` builds the adapter. When the page is visible, two requests follow: the
 * trend (request 1) is drawn by `drawData`, and the record list (request 2) is loaded into `list`
 * page by page. Touches on the chart area drive `moveView`, which repositions one shared overlay.
 * `pageNO` and `isShowLoading` are shared between the pull callbacks and the list request, and are
 * rolled back or reset when a load finishes.
 */
package com.bm.lpgj.fragment.product.subproductdetail;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.bm.lpgj.R;
import com.bm.lpgj.bean.product.JingZhiBean;
import com.bm.lpgj.bean.product.JingZhiGraphicBean;
import com.bm.lpgj.fragment.BaseFragmentLuPu;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.bm.lpgj.view.LineGraphicView;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;
import com.quarevex.pullview.PullToRefreshView;
import com.quarevex.util.DisplayUtils;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 产品详情
 */
public class JingZhiZouShiFragment extends BaseFragmentLuPu implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterLoadListener {

    private PullToRefreshView mPullToRefreshView;
    private ListView lvList;
    private LinearLayout llEmptyHint;
    private TextView tvListSize;
    CommonBaseAdapter adapter;
    private LinearLayout llListFooter;

    private TextView tvName;
    private LinearLayout ll_jingzhi_show_main;
    private LineGraphicView lineGraphicView;
    private LinearLayout ll_reference;
    private TextView tv_reference;
    /**
     * While this equals "无" the reference row stays hidden, only the product series is added to
     * the chart, and the tooltip's third line is hidden.
     */
    private String reference = "无";

    /**
     * `list_X` holds one date label per chart point. `list_Y` holds the series, and whether
     * `list_Y` is empty also decides if chart touches are kept from the parent.
     */
    private List<String> list_X = new ArrayList<>();
    private List<LineGraphicView.GraphicData> list_Y = new ArrayList<>();

    RelativeLayout rl_graphic;
    LinearLayout ll_graphic_move_main;
    /**
     * One params object for the overlay, which `moveView` mutates and then reapplies with
     * `setLayoutParams`.
     */
    RelativeLayout.LayoutParams params_graphic_move_main;
    LinearLayout ll_line;
    LinearLayout ll_data;
    TextView tv_data1;
    TextView tv_data2;
    TextView tv_data3;
    /**
     * Set by `ACTION_MOVE` and cleared by `ACTION_UP`; while true the overlay shows only the
     * vertical line, otherwise the line plus the data box.
     */
    boolean isMove = false;

    /**
     * Backing list shared with the adapter; `convert` casts every item to `PNListBean`, so only
     * that type may be added.
     */
    List list = new ArrayList<>();
    /**
     * False only for loads started by a pull gesture, whose own header or footer shows progress;
     * `onFinished` sets it back to true.
     */
    private boolean isShowLoading = true;
    /**
     * One-based page index. It is raised before a footer load and lowered again when that page
     * comes back empty or does not load.
     */
    public int pageNO = 1;
    private int pageSize = 1000;

    @Override
    public void setLayout() {

        setLayoutView(R.layout.fm_jingzhi);
    }

    @Override
    public void initView() {

        assignViews();
        initPull();

        lvList.setBackgroundResource(R.drawable.shape_white_bg_corners8);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 15dp margin on every side of the list; the horizontal padding below is 10dp.
        params.setMargins(DisplayUtils.dip2px(mContext, 15), DisplayUtils.dip2px(mContext, 15), DisplayUtils.dip2px(mContext, 15), DisplayUtils.dip2px(mContext, 15));
        lvList.setLayoutParams(params);
        lvList.setDivider(ActivityCompat.getDrawable(mContext, R.drawable.divider_line));
        lvList.setDividerHeight(DisplayUtils.dip2px(mContext, 1));
        lvList.setPadding(DisplayUtils.dip2px(mContext, 10), 0, DisplayUtils.dip2px(mContext, 10), 0);

        initBottom();
    }


    @Override
    public void initData() {

        // `getList` calls `notifyDataSetChanged` on this adapter, so it must exist before any list
        // response arrives.
        initAdapter();//加载adapter

        //控制fragment数据不重新刷新
        if (getUserVisibleHint()) {

            getData();
            getList();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // A non-null view field means `assignViews` has run, so the views exist. The reload runs
        // for both true and false values, and it does not reset `pageNO`.
        if (ll_jingzhi_show_main != null) {

            getData();
            getList();
        }
    }

    //初始化adapter
    private void initAdapter() {
        // `convert` hides `R.id.view` and fills the four columns from the record: date, net value,
        // cumulative net value and cumulative rise.
        adapter = new CommonBaseAdapter(mContext, list, R.layout.item_for_jingzhi) {
            @Override
            public void convert(CommonViewHolder viewHolder, int position, Object item) {

                TextView tv1 = viewHolder.getView(R.id.tv1);
                TextView tv2 = viewHolder.getView(R.id.tv2);
                TextView tv3 = viewHolder.getView(R.id.tv3);
                TextView tv4 = viewHolder.getView(R.id.tv4);
                View view = viewHolder.getView(R.id.view);
                view.setVisibility(View.GONE);
                JingZhiBean.DataBean.PNListBean bean = (JingZhiBean.DataBean.PNListBean) item;
                tv1.setText(bean.getDocDate());
                tv2.setText(bean.getNet());
                tv3.setText(bean.getSumNet());
                tv4.setText(bean.getSumRose());

            }
        };
        lvList.setAdapter(adapter);
        lvList.setOnItemClickListener((parent, view, position, id) -> {

        });

        // 列表表头
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_for_jingzhi, null);
        // The header reuses the row layout but never goes through `convert`, so it shows the
        // layout's own texts as column titles. It also shifts list positions by one.
        lvList.addHeaderView(view);
    }

    private void getData() {

        getJingZhiZouShi();
    }

    //产品走势
    private void getJingZhiZouShi() {

        // `ProductId` and `NetControl` come from the host activity's intent and are appended to
        // the query string as they are; the request shows a loading indicator.
        networkRequest.setURL(RequestUrl.QueryProductTrends + "?ProductId=" + mContext.getIntent().getStringExtra(IntentUtil.IntentKey.ProductId) + "&NetControl=" + mContext.getIntent().getStringExtra(IntentUtil.IntentKey.NetControl));
        networkRequest.request(1, "产品走势", null, true, new NetworkRequestUtil.OnCallback() {

            @Override
            public void onSuccess(String returnValue) {
                super.onSuccess(returnValue);

                JingZhiGraphicBean bean = gson.fromJson(returnValue, JingZhiGraphicBean.class);
                if ("true".equals(bean.getState())) {

                    // Only the first element of the response data is drawn.
                    drawData(bean.getData().get(0));

                } else {

                    showToast(bean.getMsg());
                }
            }
        });
    }

    //画图
    private void drawData(JingZhiGraphicBean.DataBean dataBean) {

        // The overlay is hidden on each redraw, so a tooltip from earlier data does not stay on
        // screen.
        ll_graphic_move_main.setVisibility(View.GONE);

        // With no trend points the title, chart and `ll_jingzhi_show_main` are left as they were.
        if (dataBean.getTrendsList().size() == 0) {

            return;
        }

        tvName.setText(dataBean.getTitle());

        // Bounds arrive as strings; a non-numeric value makes `parseFloat` throw.
        float max = Float.parseFloat(dataBean.getMaxRose());
        float min = Float.parseFloat(dataBean.getMinRose());
        list_X.clear();
        list_Y.clear();
        List<Double> list = new ArrayList<>();
        ArrayList<Double> list1 = new ArrayList<>();
        // Reverses the bean's own list in place, so the points are drawn in the reverse of the
        // server's order.
        Collections.reverse(dataBean.getTrendsList());
        for (int i = 0; i < dataBean.getTrendsList().size(); i++) {

            JingZhiGraphicBean.DataBean.TrendsListBean bean = dataBean.getTrendsList().get(i);
            list_X.add(bean.getDocDate());
            list.add(Double.parseDouble(bean.getProdctNet()));
        }
        if (!reference.equals("无")) {

            ll_reference.setVisibility(View.VISIBLE);
            tv_reference.setText(reference + "增长率");
        }

        // When `max` is not above `min`, the chart gets no new data and `list_Y` stays empty, so
        // chart touches no longer block the parent.
        if (max > min) {

            LineGraphicView.GraphicData graphicData = new LineGraphicView.GraphicData(0xFFCB0B13, 0xFF000000, list);
            LineGraphicView.GraphicData graphicData2 = new LineGraphicView.GraphicData(0xFF6B6B6D, 0xFF000000, list1);
            list_Y.add(graphicData);
            if (!reference.equals("无")) {

                list_Y.add(graphicData2);
            }
            // The value range is split into seven steps; for example, min 0 and max 14 give a step
            // of 2.
            float y = (max - min) / 7;
            lineGraphicView.setData(list_Y, list_X, min, max, y);
        }
        ll_jingzhi_show_main.setVisibility(View.VISIBLE);
    }


    /**
     * Needs the fragment's root view, so it works only after that view exists.
     */
    public void assignViews() {
        tvName = (TextView) getView().findViewById(R.id.tv_chengli_product_details_4_name);
        ll_jingzhi_show_main = (LinearLayout) getView().findViewById(R.id.ll_product_details_jingzhi_show_main);

        ll_reference = (LinearLayout) getView().findViewById(R.id.ll_reference);
        tv_reference = (TextView) getView().findViewById(R.id.tv_reference);
        lineGraphicView = (LineGraphicView) getView().findViewById(R.id.lineGraphicView_product_details);
        initGraphicMove();
    }

    private void initGraphicMove() {

        rl_graphic = (RelativeLayout) getView().findViewById(R.id.rl_graphic);
        ll_graphic_move_main = (LinearLayout) getView().findViewById(R.id.ll_graphic_move_main);
        // The cast requires the overlay's parent to be a `RelativeLayout`; its margins and height
        // are then set directly.
        params_graphic_move_main = (RelativeLayout.LayoutParams) ll_graphic_move_main.getLayoutParams();


        // Inflating with a root attaches the layout to the overlay and returns that root, so
        // `findViewById` locates the new child inside it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.v_graphic_move_line, ll_graphic_move_main);
        ll_line = (LinearLayout) view.findViewById(R.id.ll_graphic_move_line);

        View view1 = LayoutInflater.from(mContext).inflate(R.layout.v_graphic_move_data, ll_graphic_move_main);
        ll_data = (LinearLayout) view1.findViewById(R.id.ll_graphic_move_data);
        tv_data1 = (TextView) view1.findViewById(R.id.tv_graphic_move_data1);
        tv_data2 = (TextView) view1.findViewById(R.id.tv_graphic_move_data2);
        tv_data3 = (TextView) view1.findViewById(R.id.tv_graphic_move_data3);

        //监听touchevent动作
        rl_graphic.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // The parent is asked not to steal the gesture only while there is chart data, so
                // an empty chart still lets the page scroll.
                if (list_Y.size() > 0) {
                    rl_graphic.getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    rl_graphic.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // `ACTION_DOWN` leaves `isMove` as it is (false after the last `ACTION_UP`), so a
                // plain tap shows the data box straight away.
                switch (motionEvent.getAction()) {

                    case MotionEvent.ACTION_MOVE:

                        isMove = true;
                        break;

                    case MotionEvent.ACTION_UP:

                        isMove = false;
                        break;
                }
                moveView(motionEvent.getX());

                // Returning true keeps the rest of the gesture coming to this listener.
                return true;
            }
        });
    }

    //移动view
    private void moveView(float x) {

        // When `getYData` returns null the overlay is left unchanged.
        LineGraphicView.YData yData = lineGraphicView.getYData(x);
        if (yData != null) {

            // Clamps the touch into the plotted span; for example, with `xMin` 40 and `xMax` 600,
            // a touch at 20 becomes 40.
            if (x < yData.getxMin()) {

                x = yData.getxMin();
            }
            if (x > yData.getxMax()) {

                x = yData.getxMax();
            }
            // The overlay spans vertically from `yMin` to `yMax` of the plot.
            params_graphic_move_main.topMargin = (int) yData.getyMin();
            params_graphic_move_main.height = (int) (yData.getyMax() - yData.getyMin());
            ll_graphic_move_main.setVisibility(View.VISIBLE);
            // Both children start attached from inflation, so they are removed before the order
            // needed for this event is rebuilt.
            ll_graphic_move_main.removeAllViews();
            if (isMove) {

                ll_graphic_move_main.addView(ll_line);
                // While dragging, the line follows the clamped finger position; the data box below
                // is instead placed at `getxTrue`.
                params_graphic_move_main.leftMargin = (int) (x);
            } else {
                // The date must contain a space, or `substring` throws; only the part before the
                // first space is shown.
                tv_data1.setText("日期：" + yData.getDate().substring(0, yData.getDate().indexOf(" ")));
                // Index 0 is the product series; index 1 is read only when a reference series is
                // active.
                tv_data2.setText("产品净值增长率：" + yData.getData().get(0) + "%");
                if (!reference.equals("无")) {

                    tv_data3.setText(tv_reference.getText().toString() + "：" + yData.getData().get(1) + "%");
                    tv_data3.setVisibility(View.VISIBLE);
                } else {

                    tv_data3.setVisibility(View.GONE);
                }

                // Measuring with `UNSPECIFIED` gives the box's natural width before layout, which
                // the left placement below needs.
                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                ll_data.measure(w, h);

                // Direction 1 puts the box left of the line. With `xTrue` 300, box width 120 and
                // density 2, `dip2px(1)` is 2.5 and the margin becomes (int) 177.5 = 177.
                if (yData.getDirection() == 1) {

                    ll_graphic_move_main.addView(ll_data);
                    ll_graphic_move_main.addView(ll_line);
                    params_graphic_move_main.leftMargin = (int) ((int) yData.getxTrue() - ll_data.getMeasuredWidth() - dip2px(1));
                } else {

                    ll_graphic_move_main.addView(ll_line);
                    ll_graphic_move_main.addView(ll_data);
                    params_graphic_move_main.leftMargin = (int) (yData.getxTrue());
                }
            }

            // Reapplying the mutated params is what moves and resizes the overlay on screen.
            ll_graphic_move_main.setLayoutParams(params_graphic_move_main);
        }
    }

    //根据手机的分辨率从 dp 的单位 转成为 px(像素)
    public float dip2px(float dpValue) {
        // Adds 0.5 so that callers which cast to int round to nearest; for example, 1dp at density
        // 3 gives 3.5, which becomes 3.
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (dpValue * scale + 0.5f);
    }


    //初始化listview
    private void initPull() {
        mPullToRefreshView = (PullToRefreshView) getView().findViewById(R.id.pullToRefreshView_common);
        lvList = (ListView) getView().findViewById(R.id.lv_common_list);
        llEmptyHint = (LinearLayout) getView().findViewById(R.id.ll_common_empty_hint);
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterLoadListener(this);
        mPullToRefreshView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
        mPullToRefreshView.getFooterView().setFooterProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
        mPullToRefreshView.getHeaderView().setHintLoosenRefresh("松开刷新");
        mPullToRefreshView.getHeaderView().setHintPullDownRefresh("下拉刷新");
        mPullToRefreshView.getHeaderView().setHintRefresh("正在刷新");
        mPullToRefreshView.getFooterView().setHintLoadMore("加载更多");
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {

        // Going back to page 1 makes a successful response replace the list instead of appending
        // to it.
        pageNO = 1;
        isShowLoading = false;
        getList();
    }

    @Override
    public void onFooterLoad(PullToRefreshView view) {

        // Raised before the request; `onSuccess` (empty page) or `onFinished` (nothing loaded)
        // lowers it again.
        pageNO++;
        isShowLoading = false;
        getList();
    }

    private void initBottom() {

        // The footer is wrapped in a new `LinearLayout` added to the list, and `getList` only
        // toggles the inner `llListFooter`.
        View view = LayoutInflater.from(mContext).inflate(R.layout.l_list_footer, null);
        llListFooter = (LinearLayout) view.findViewById(R.id.ll_list_footer);
        tvListSize = (TextView) view.findViewById(R.id.tv_list_size);
        LinearLayout layout = new LinearLayout(mContext);
        layout.addView(view, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        lvList.addFooterView(layout);
    }

    public void getList() {

        // Hidden at the start of each load; it shows again only when a later page comes back empty
        // and the count setting is on.
        llListFooter.setVisibility(View.GONE);

        networkRequest.setURL(RequestUrl.QueryProductNetValues);
        networkRequest.putParams("ProductId", mContext.getIntent().getStringExtra(IntentUtil.IntentKey.ProductId));
        networkRequest.putParams("NetControl", mContext.getIntent().getStringExtra(IntentUtil.IntentKey.NetControl));
        networkRequest.putParams("PageIndex", String.valueOf(pageNO));
        networkRequest.putParams("PageSize", String.valueOf(pageSize));

        networkRequest.request(2, "产品详情-净值查询", null, isShowLoading, new NetworkRequestUtil.OnCallback() {
            // One flag per request, set only when the state is "true". Because an empty later page
            // sets it, `onFinished` does not lower `pageNO` a second time after `onSuccess`
            // already has.
            private boolean loaded;

            @Override
            public void onSuccess(String returnValue) {
                super.onSuccess(returnValue);

                JingZhiBean bean = gson.fromJson(returnValue, JingZhiBean.class);
                if ("true".equals(bean.getState())) {
                    loaded = true;

                    if (bean.getData().get(0).getPNList().size() > 0) {

                        // Page 1 replaces the contents and turns load-more back on.
                        if (1 == pageNO) {

                            list.clear();
                            mPullToRefreshView.setLoadMoreEnable(true);
                        }
                        list.addAll(bean.getData().get(0).getPNList());
                        adapter.notifyDataSetChanged();

                        llEmptyHint.setVisibility(View.GONE);
                    } else {

                        // An empty first page clears the table, shows the empty hint and turns off
                        // load-more.
                        if (1 == pageNO) {

                            list.clear();
                            adapter.notifyDataSetChanged();

                            llEmptyHint.setVisibility(View.VISIBLE);
                            mPullToRefreshView.setLoadMoreEnable(false);
                        } else {

                            if (SharedUtil.getIsBottomShowListSize()) {

                                tvListSize.setText(list.size() + "");
                                llListFooter.setVisibility(View.VISIBLE);
                                // Scrolls to the last row so the count footer comes into view.
                                lvList.setSelection(lvList.getCount() - 1);
                            } else {

                                showToast("暂无更多数据");
                            }
                            // Steps back so the next footer pull asks for the same page again.
                            pageNO--;
                        }
                    }
                } else {

                    showToast(bean.getMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // When nothing was loaded, for example on a "false" state, the page is rolled
                // back; it never goes below 1.
                if (!loaded && pageNO > 1) {
                    pageNO--;
                }

                // Both finish calls run whichever gesture started the load, so neither the header
                // nor the footer is left spinning.
                mPullToRefreshView.onHeaderRefreshFinish();
                mPullToRefreshView.onFooterLoadFinish();

                // Restores the indicator for the next load that is not started by a pull.
                isShowLoading = true;
            }
        });
    }
}
