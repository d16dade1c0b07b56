/*
 * Shows per-item counts for one reminder category and opens the matching detail screen. The
 * category comes from the ReminderType intent extra: initMenu turns it into a title, getData sends
 * it as the Type query value, and the click listener uses it to pick the target screen. getData
 * runs in onResume, so the counts are fetched again each time the screen comes back into view.
 * Each server item holds a key shown as the name and a value shown as the count.
 */
package com.bm.lpgj.activity.homepage;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.activity.homepage.todolist.BusinessActivity;
import com.bm.lpgj.activity.homepage.todolist.ReservationActivity;
import com.bm.lpgj.activity.homepage.todolist.ServiceReminderActivity;
import com.bm.lpgj.activity.homepage.todolist.TradingReminderActivity;
import com.bm.lpgj.activity.trade.subscription.detail.RecordExamineListActivity;
import com.bm.lpgj.bean.homepage.ReminderBean;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;
import com.quarevex.util.network.NetworkRequestUtil;
import com.quarevex.view.ListViewFullHeight;

import java.util.ArrayList;
import java.util.List;

public class ToDoListActivity extends BaseActivityLuPu {
    private TextView tv_title;
    private ListViewFullHeight ll_todo_list;
    private CommonBaseAdapter<ReminderBean.DataBean> menuName;
    /**
     * Read by the click listener by position; getData replaces the reference, and the adapter is
     * refreshed with the same list so positions match.
     */
    private List<ReminderBean.DataBean> dataList = new ArrayList<>();

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_to_do_list);
        setTitleBarTitle("待办提醒");
    }

    @Override
    public void initData() {
        // Views are looked up here, before initMenu and setAdapter, which use them.
        assignViews();
        initMenu();
        setAdapter();
        addListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void assignViews() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        ll_todo_list = (ListViewFullHeight) findViewById(R.id.ll_todo_list);
    }

    private void initMenu() {
        // Each branch compares the extra with a ReminderType constant; any other value leaves the
        // title unchanged.
        if (getIntent().getStringExtra(IntentUtil.IntentKey.ReminderType).equals(ReminderType.Transcation)) {
            tv_title.setText("交易类提醒");
        } else if (getIntent().getStringExtra(IntentUtil.IntentKey.ReminderType).equals(ReminderType.Service)) {
            tv_title.setText("服务类提醒");
        } else if (getIntent().getStringExtra(IntentUtil.IntentKey.ReminderType).equals(ReminderType.Business)) {
            tv_title.setText("业务类提醒");
        }else if(getIntent().getStringExtra(IntentUtil.IntentKey.ReminderType).equals(ReminderType.Order)){
            tv_title.setText("预约类提醒");
        }


    }

    private void setAdapter() {
        menuName = new CommonBaseAdapter<ReminderBean.DataBean>(mContext, dataList, R.layout.item_for_todo_list) {
            @Override
            public void convert(CommonViewHolder viewHolder, int position, ReminderBean.DataBean entity) {
                ImageView iv_for_todo_icon = (ImageView) viewHolder.getView(R.id.iv_for_todo_icon);
                TextView tv_for_menu_name = (TextView) viewHolder.getView(R.id.tv_name);
                TextView tv_for_number = (TextView) viewHolder.getView(R.id.tv_number);

                // The icon is hidden; each row shows only the key and its count.
                iv_for_todo_icon.setVisibility(View.GONE);
                tv_for_menu_name.setText(entity.getKey());
                // String.valueOf turns the value into text; an int passed straight to setText
                // would be taken as a string resource id.
                tv_for_number.setText(String.valueOf(entity.getValue()));

            }
        };
        ll_todo_list.setAdapter(menuName);
    }

    private void addListener() {
        ll_todo_list.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();

            // The item keyed "双录审核" opens its own list screen in every category; the other items
            // go by category.
            if ("双录审核".equals(dataList.get(position).getKey())) {
                intent.setClass(mContext, RecordExamineListActivity.class);
            } else if (getIntent().getStringExtra(IntentUtil.IntentKey.ReminderType).equals(ReminderType.Transcation)) {
                intent.setClass(mContext, TradingReminderActivity.class);
            } else if (getIntent().getStringExtra(IntentUtil.IntentKey.ReminderType).equals(ReminderType.Service)) {
                intent.setClass(mContext, ServiceReminderActivity.class);
            } else if (getIntent().getStringExtra(IntentUtil.IntentKey.ReminderType).equals(ReminderType.Business)) {
                intent.setClass(mContext, BusinessActivity.class);
            } else if(getIntent().getStringExtra(IntentUtil.IntentKey.ReminderType).equals(ReminderType.Order))
            {
                intent.setClass(mContext, ReservationActivity.class);
            }


            // The clicked row's position goes to the detail screen as index.
            intent.putExtra(IntentUtil.IntentKey.index, position);
            startActivity(intent);
        });
    }

    private void getData() {
        // The extra becomes the Type query value, e.g. "?Type=Service" for the Service category.
        networkRequest.setURL(RequestUrl.GetRemind + "?Type=" + getIntent().getStringExtra(IntentUtil.IntentKey.ReminderType));
        networkRequest.request(1, "获取代办提醒条数", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                ReminderBean responseBean = gson.fromJson(response, ReminderBean.class);
                if ("true".equals(responseBean.getState())) {
                    // The field is reassigned so the click listener reads the new items;
                    // refreshData gets the same list.
                    dataList = responseBean.getData();
                    menuName.refreshData(dataList);
                } else {
                    // On a state other than "true", the old counts stay and the server message is
                    // shown.
                    showToast(responseBean.getMsg());
                }

            }
        });
    }
}
