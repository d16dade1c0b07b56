/*
 * Follows a suspected duplicate prospect from submission to the business reminder list. It creates
 * a prospect with an existing customer's ID number through the EditClientTest helpers, confirms
 * conflict review, then opens the business tile and checks that one conflict is listed. The same
 * test opens the client from that row and searches conflicts by name, reading rows with the
 * TradingReminderActivityTest helpers.
 */
package com.bm.lpgj.activity.homepage.todolist;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.bm.lpgj.AppTestSupport;
import com.bm.lpgj.R;
import com.bm.lpgj.activity.client.ClientDetailsNewActivity;
import com.bm.lpgj.activity.client.EditClientTest;
import com.bm.lpgj.activity.client.EditPersonalActivity;
import com.bm.lpgj.activity.homepage.ToDoListActivity;
import com.bm.lpgj.activity.homepage.ToDoListActivityTest;
import com.bm.lpgj.util.IntentUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 业务类提醒（E4）：提交的业务冲突列在业务冲突里，行打开客户；搜索 */
@RunWith(RobolectricTestRunner.class)
public class BusinessActivityTest extends AppTestSupport {

    @Test
    public void aSubmittedConflictIsListedARowOpensTheClientAndSearchFindsByName() {
        resetServer();
        loggedInAs("zhangsan", "123456");
        // 新建的准客户与王芳同一证件号，提交冲突审核
        EditPersonalActivity edit = EditClientTest.newPersonal(EditClientTest.prospects(), "310101198503154521");
        edit.findViewById(R.id.btn_edit_personal_client_submit).performClick();
        waitUntil("疑似冲突", () -> EditClientTest.popup() != null && EditClientTest.popup().isShowing());
        EditClientTest.popup().getContentView().findViewById(R.id.tv_hint_dialog_confirm).performClick();
        waitUntil("提交冲突审核", edit::isFinishing);

        // The logged-in variant is used so the conflict just submitted is not wiped by another
        // server reset; one kind is expected, with a count of 1.
        ToDoListActivity todo = ToDoListActivityTest.fromHomeLoggedIn(R.id.ll_homepage_YeWuLei, 1);
        assertEquals("业务冲突", ToDoListActivityTest.row(todo, 0, R.id.tv_name));
        assertEquals("1", ToDoListActivityTest.row(todo, 0, R.id.tv_number));
        ToDoListActivityTest.click(todo, 0);
        BusinessActivity business = follow(BusinessActivity.class);
        ListView lv = business.findViewById(R.id.lv_common_list);
        waitUntil("冲突列表", () -> TradingReminderActivityTest.rows(lv) == 1);
        assertEquals("钱多多", TradingReminderActivityTest.cell(lv, 0, R.id.tv_value1));
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.ll_root).performClick();
        Intent client = nextStarted();
        assertEquals(ClientDetailsNewActivity.class.getName(), client.getComponent().getClassName());
        // 2102 is the account id of the new prospect, matching the account number KH2102 the
        // search shows below.
        assertEquals("2102", client.getStringExtra(IntentUtil.IntentKey.AccountId));

        business.ivCommonTitleBarRight.performClick();
        BusinessSearchActivity search = follow(BusinessSearchActivity.class);
        search.findViewById(R.id.tv_search).performClick();
        // An empty search is refused with a prompt for the client name.
        assertEquals("请输入客户名称", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.et_keyword)).setText("钱");
        search.findViewById(R.id.tv_search).performClick();
        ListView found = search.findViewById(R.id.lv_common_list);
        waitUntil("按客户名称", () -> TradingReminderActivityTest.rows(found) == 1);
        assertEquals("KH2102", TradingReminderActivityTest.cell(found, 0, R.id.tv_value2));
    }
}
