/*
 * Loads the signed-in user's profile once on open and shows it as a fixed list of label and value
 * rows. initViews finds the list view, and initData then attaches the adapter to the shared list
 * before requesting. On success, eleven labelled fields from the first returned record are added
 * in display order. On failure, the server's message is shown as a toast.
 */
package com.bm.lpgj.activity.my.personal;

import android.widget.ListView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.adapter.my.personal.PersonalInfoAdapter;
import com.bm.lpgj.bean.KeyValueBean;
import com.bm.lpgj.bean.PersonalInfoBean;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：个人信息
 */
public class PersonalInfoActivity extends BaseActivityLuPu {

    private ListView lvList;
    private PersonalInfoAdapter adapter;
    /**
     * Raw list that holds the KeyValueBean rows built in info and is shared by reference with the
     * adapter.
     */
    private List list = new ArrayList<>();

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_personal_info);
        setTitleBarTitle("个人信息");
        lvList = findViewById(R.id.lv_personal_info_list);
    }

    @Override
    public void initData() {
        adapter = new PersonalInfoAdapter(mContext, list);
        lvList.setAdapter(adapter);
        // Runs only from initData, so the rows are added once and never need clearing.
        info();
    }

    private void info() {
        networkRequest.setURL(RequestUrl.QueryUserInfo);
        // Shows the loading dialog while the profile request runs.
        networkRequest.request(1, "个人信息", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                PersonalInfoBean bean = gson.fromJson(t, PersonalInfoBean.class);
                if ("true".equals(bean.getState())) {
                    // Only the first record in data is read. The order of the pairs below sets the
                    // row order on screen, starting with name.
                    KeyValueBean kv1 = new KeyValueBean("姓名", bean.getData().get(0).getUserName());
                    KeyValueBean kv2 = new KeyValueBean("性别", bean.getData().get(0).getGender());
                    KeyValueBean kv3 = new KeyValueBean("教育程度", bean.getData().get(0).getEducationlevel());
                    KeyValueBean kv4 = new KeyValueBean("员工代码", bean.getData().get(0).getEmployeeCode());
                    KeyValueBean kv5 = new KeyValueBean("职级", bean.getData().get(0).getPostionLevel());
                    KeyValueBean kv6 = new KeyValueBean("联系电话", bean.getData().get(0).getPhone());
                    KeyValueBean kv7 = new KeyValueBean("入司时间", bean.getData().get(0).getEntryDate());
                    KeyValueBean kv8 = new KeyValueBean("转正时间", bean.getData().get(0).getPositiveDate());
                    KeyValueBean kv9 = new KeyValueBean("所属团队", bean.getData().get(0).getTeam());
                    KeyValueBean kv10 = new KeyValueBean("所属机构", bean.getData().get(0).getInstitution());
                    KeyValueBean kv11 = new KeyValueBean("合同到期时间", bean.getData().get(0).getExpirationDate());
                    list.add(kv1);
                    list.add(kv2);
                    list.add(kv3);
                    list.add(kv4);
                    list.add(kv5);
                    list.add(kv6);
                    list.add(kv7);
                    list.add(kv8);
                    list.add(kv9);
                    list.add(kv10);
                    list.add(kv11);
                    // The adapter already holds this list, so notifying is enough to show the
                    // eleven new rows.
                    adapter.notifyDataSetChanged();
                } else {
                    // On failure the list stays empty and only the server's message is shown.
                    showToast(bean.getMsg());
                }
            }
        });
    }
}
