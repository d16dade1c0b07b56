/*
 * Searches funds by name or code by supplying PubSearchActivity with its filter fields, adapter,
 * request URL and page parsing. The "type" intent extra picks the mode: "1" uses the on-sale
 * endpoint, SaleundBean and SaleFundAdapter, while "2" uses the all-funds endpoint, FundListBean
 * and FundListAdapter. Each hook reads the extra again rather than caching it. A row tap opens
 * SaleFundDetailActivity with that fund's id and daily-open flag.
 */
package com.bm.lpgj.activity.publicplace;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bm.lpgj.activity.homepage.PubSearchActivity;
import com.bm.lpgj.adapter.publicplace.FundListAdapter;
import com.bm.lpgj.adapter.publicplace.SaleFundAdapter;
import com.bm.lpgj.bean.KeyValueBean;
import com.bm.lpgj.bean.publicplace.FundListBean;
import com.bm.lpgj.bean.publicplace.SaleundBean;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.adapter.common.CommonBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Title:基金搜索界面
 */
public class SaleFundSearchActivity extends PubSearchActivity {
    /**
     * Empty until a hook reads the "type" extra; SaleFundActivity passes "1".
     */
    private String type = "";// 1 在售基金 2 全部基金

    public List dataList = new ArrayList();
    public List<SaleundBean.ProductList> salenuList = new ArrayList<>();
    public List<FundListBean.ProductList> fundList = new ArrayList<>();

    @Override
    public void initViews() {
        super.initViews();
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SaleFundSearchActivity.this, SaleFundDetailActivity.class);
                // list holds every page shown, in the order of the rows; "1" holds on-sale funds and
                // "2" all funds. Any other value opens the detail screen with no extras.
                type = getIntent().getStringExtra("type");
                if ("1".equals(type)){
                    intent.putExtra("FundId", ((SaleundBean.ProductList) list.get(position)).getFundId());
                    intent.putExtra("DailyOpen", ((SaleundBean.ProductList) list.get(position)).getDailyOpen());
                }else if ("2".equals(type)){
                    intent.putExtra("FundId", ((FundListBean.ProductList) list.get(position)).getFundId());
                    intent.putExtra("DailyOpen", ((FundListBean.ProductList) list.get(position)).getDailyOpen());
                }
                startActivity(intent);
            }
        });
    }

    @Override
    protected List<KeyValueBean> getFilterCondition() {
        // This local list shadows the inherited list, so the two search fields (FundName and
        // FundCode with their labels) are built apart from the result rows.
        List<KeyValueBean> list = new ArrayList<>();
        list.add(new KeyValueBean("FundName", "基金名称"));
        list.add(new KeyValueBean("FundCode", "基金代码"));
        return list;
    }

    @Override
    protected CommonBaseAdapter getAdapter() {
        type = getIntent().getStringExtra("type");
        if ("1".equals(type)){
            // The adapter is built on the inherited list, the same one the click handler casts by
            // type, so the adapter's row class has to match the type.
            return new SaleFundAdapter(mContext,list);
        } else if ("2".equals(type)){
            return new FundListAdapter(mContext,list);
        }
        // Any type other than "2" gets SaleFundAdapter, including a missing extra.
        return new SaleFundAdapter(mContext,list);
    }


    @Override
    protected List getListBean(String data) {
        // dataList and the type-specific list are set to this page's product list; the base class
        // gets dataList and adds it to list, which the click handler reads.
        type = getIntent().getStringExtra("type");
        if ("1".equals(type)){
            SaleundBean bean = gson.fromJson(data, SaleundBean.class);
            // The page lives in the first element of data, cast to the type's DataBean.
            dataList = ((SaleundBean.DataBean) bean.getData().get(0)).getProductList();
            salenuList = ((SaleundBean.DataBean) bean.getData().get(0)).getProductList();
        }else if ("2".equals(type)){
            FundListBean bean = gson.fromJson(data, FundListBean.class);
            dataList = ((FundListBean.DataBean) bean.getData().get(0)).getProductList();
            fundList = ((FundListBean.DataBean) bean.getData().get(0)).getProductList();
        }
        // For any other type, dataList keeps what it held before: an empty list unless a page was
        // parsed earlier.
        return dataList;
    }

    @Override
    protected String getRequestUrl() {
        type = getIntent().getStringExtra("type");
        if ("1".equals(type)){
            return RequestUrl.publicfundsproduct_getpublicfunds;
        }else if ("2".equals(type)){
            return RequestUrl.PublicFundsProduct_GetALLPublicFunds;
        }
        // Any other type yields an empty URL, while getAdapter still falls back to the on-sale
        // adapter.
        return "";
    }
}
