package com.bm.lpgj.fragment.homepage.servicereminder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.adapter.homepage.QuestionnaireAdapter;
import com.bm.lpgj.bean.homepage.QuestionnaireBean;
import com.bm.lpgj.fragment.BaseFragmentLuPu;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.pullview.PullToRefreshView;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页---工作提醒tab---问卷到期Fragment
 */
public class QuestionnaireFragment extends BaseFragmentLuPu implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterLoadListener {

    /**
     * Handed to the adapter by reference and changed only through clear and addAll, so
     * notifyDataSetChanged shows its current content.
     */
    private List<QuestionnaireBean.DataBean.QuestionnaireList> list = new ArrayList<QuestionnaireBean.DataBean.QuestionnaireList>();

    private TextView tv_description;
    //-----------分页-------
    private PullToRefreshView mPullToRefreshView;
    private ListView lvList;
    private LinearLayout llEmptyHint;//空数据提示
    private CommonBaseAdapter<QuestionnaireBean.DataBean.QuestionnaireList> adapter;
    private boolean isShowLoading = true;//是否显示加载框
    // 分页
    private int pageNO = 1;//第一页页号是一，是变量
    private int pageSize = 10;//每一页10条数据
    private LinearLayout llListFooter;//脚布局
    private TextView tvListSize;//脚布局展示listitem的数量
    //-----------分页-------结束

    @Override
    public void setLayout() {
        // Shares the same layout resource as the customer birthday screen, which supplies the ids
        // found below.
        setLayoutView(R.layout.fm_customer_birthday);
    }

    @Override
    public void initView() {

        tv_description = (TextView) getView().findViewById(R.id.tv_description);
        // Heading text shown above the list for this reminder type.
        tv_description.setText("问卷到期提醒(未来一个月即将到期的问卷)");


        initPull();
        initBottom();
    }

    @Override
    public void initData() {
        setAdapter();
        addListener();

        getList();
    }

    private void setAdapter() {
        adapter = new QuestionnaireAdapter(mContext, list);
        lvList.setAdapter(adapter);
    }

    /**
     * Both gesture listeners point at this fragment, so each pull ends in getList through
     * onHeaderRefresh or onFooterLoad.
     */
    private void initPull() {
        mPullToRefreshView = (PullToRefreshView) getView().findViewById(R.id.pullToRefreshView_common);
        //listview
        lvList = (ListView) getView().findViewById(R.id.lv_common_list);
        //空布局
        llEmptyHint = (LinearLayout) getView().findViewById(R.id.ll_common_empty_hint);


        //进度条自定义效果，箭头也可以，这是自带的
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterLoadListener(this);
        mPullToRefreshView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        mPullToRefreshView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        mPullToRefreshView.getHeaderView().setHintLoosenRefresh("松开刷新");
        mPullToRefreshView.getHeaderView().setHintPullDownRefresh("下拉刷新");
        mPullToRefreshView.getHeaderView().setHintRefresh("正在刷新");
        mPullToRefreshView.getFooterView().setHintLoadMore("加载更多");

    }


    /**
     * With pageNO at 1 the callback clears list before adding the reply. This request is sent with
     * the loading flag false, and onFinished sets it back to true.
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // 下拉刷新(从第一页开始装载数据)
        pageNO = 1;
        isShowLoading = false;
        getList();
    }
    /**
     * Example: going from page 4 to 5. An empty or failed page 5 puts pageNO back to 4, so the
     * next pull asks for 5 again.
     */
    @Override
    public void onFooterLoad(PullToRefreshView view) {
        // 加载更多(加载第二页开始的数据)
        pageNO++;
        isShowLoading = false;
        getList();
    }

    /**
     * 在listview底部显示总数量
     */
    private void initBottom() {
        // The inflated footer is wrapped in its own LinearLayout, and the wrapper is what the list
        // keeps, so getList can hide or show llListFooter without removing anything. It runs from
        // initView, before setAdapter, which older ListView versions require for footers.
        View footer = LayoutInflater.from(mContext).inflate(R.layout.l_list_footer, null);
        llListFooter = (LinearLayout) footer.findViewById(R.id.ll_list_footer);
        tvListSize = (TextView) footer.findViewById(R.id.tv_list_size);//底部列表数量

        LinearLayout v = new LinearLayout(mContext);
        v.addView(footer, 0,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        lvList.addFooterView(v);
    }

    private void getList(){
        // Hidden on every load; it is shown again only when a later page is empty.
        llListFooter.setVisibility(View.GONE);//加载前隐藏脚布局

        // URL and paging params go onto the shared networkRequest just before request, so
        // PageIndex matches pageNO at this moment, e.g. "5" with PageSize "10".
        networkRequest.setURL(RequestUrl.TodoList_GetQuestionnaire);
        networkRequest.putParams("PageIndex",String.valueOf(pageNO));//第几页页面号
        networkRequest.putParams("PageSize",String.valueOf(pageSize));//一页多少条记录
        networkRequest.request(2, "问卷到期提醒", null, isShowLoading, new NetworkRequestUtil.OnCallback() {
            // Becomes true only on state "true"; onFinished checks it before rolling the page
            // back.
            private boolean loaded;

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                QuestionnaireBean bean = gson.fromJson(result, QuestionnaireBean.class);
                // The literal comes first, so a null state counts as failure and the server
                // message is shown.
                if ("true".equals(bean.getState())) {
                    loaded = true;
                    // Only the first element of data is read for this page's items.
                    List<QuestionnaireBean.DataBean.QuestionnaireList> mList = bean.getData().get(0).getList();

                    if (mList.size() > 0) {
                        // 若大于0,说明有数据返回,则添加到集合
                        if (1 == pageNO) {// 若是第一页,先清空
                            list.clear();
                            mPullToRefreshView.setLoadMoreEnable(true);// 空数据隐藏之后,记得显示此控件
                        }
                        list.addAll(mList);//填充数据
                        adapter.notifyDataSetChanged();//刷新列表
                        llEmptyHint.setVisibility(View.GONE);//隐藏listview的空布局
                    } else {// 列表为空
                        // Nothing on page 1: the list is cleared and redrawn, the empty hint
                        // appears, and load more is turned off.
                        if (1 == pageNO) {// 若是第一页,需刷新页面/清空
                            list.clear();
                            adapter.notifyDataSetChanged();
                            llEmptyHint.setVisibility(View.VISIBLE);
                            mPullToRefreshView.setLoadMoreEnable(false);// 把加载更多控件去掉
                        } else {
                            // Example: 40 items are loaded and page 5 is empty. The footer then
                            // shows "40" and the list scrolls to its last position, which is the
                            // footer because getCount counts it. With the setting off, a toast is
                            // shown instead.
                            if (SharedUtil.getIsBottomShowListSize()) {// 如果config设置打开，就在底部显示列表数量
                                tvListSize.setText(list.size()+"");
                                llListFooter.setVisibility(View.VISIBLE);//显示脚布局
                                lvList.setSelection(lvList.getCount() - 1);
                            } else {
                                showToast("暂无更多数据");
                            }
                            // Moves back to the last page with data, e.g. 5 to 4. Because loaded
                            // is true, onFinished does not subtract again.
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
                // Stops whichever indicator is running, since either gesture can lead here.
                mPullToRefreshView.onHeaderRefreshFinish();// 刷新触发结束
                mPullToRefreshView.onFooterLoadFinish();// 加载触发结束
                // Back to the default so a request not started by a pull passes true.
                isShowLoading = true;
                // 加载失败时回退页号,下次上拉仍请求同一页
                if (!loaded && pageNO > 1) {
                    pageNO--;
                }
            }
        });
    }

    private void addListener() {

    }
}
