/*
 * Tests the client tab of the main frame: counts of formal clients, formal lists opened from the
 * count tiles, the prospect tab, filtering through the popup dialog and the search screen. setUp
 * resets the server, logs in as zhangsan and opens the main frame on its fourth tab, shared by all
 * tests through main. Results come back asynchronously, so most checks wait on a condition about
 * list names or title text. names, choose and popup read rows from adapters and press options in
 * the most recent popup window.
 */
package com.bm.lpgj.fragment.client;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bm.lpgj.AppTestSupport;
import com.bm.lpgj.R;
import com.bm.lpgj.activity.MainFrameActivity;
import com.bm.lpgj.activity.client.ClientDetailsNewActivity;
import com.bm.lpgj.activity.client.ClientSearchActivity;
import com.bm.lpgj.activity.client.ZhengShiClientListActivity;
import com.bm.lpgj.bean.client.ZhunClientBean;
import com.bm.lpgj.fragment.mainframe.ClientFragment;
import com.bm.lpgj.util.IntentUtil;
import com.quarevex.view.TagFlowGridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** 客户页：正式客户统计(F1)、正式客户列表(F2)、准客户列表(F3)、客户搜索(F4) */
@RunWith(RobolectricTestRunner.class)
public class ClientListsTest extends AppTestSupport {

    /**
     * The main frame opened in setUp; tests that open other screens still use it to switch tabs.
     */
    private MainFrameActivity main;

    @Before
    public void setUp() {
        resetServer();
        loggedInAs("zhangsan", "123456");
        main = mainFrame(R.id.ll_main_frame_item3);
    }

    private String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** 列表里客户的名称（列表底不算） */
    private static List<String> names(ListView lv) {
        // Only rows of the client bean type are kept, so any other item the adapter returns, such
        // as a footer, adds no name.
        List<String> out = new ArrayList<>();
        ListAdapter a = lv.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            if (a.getItem(i) instanceof ZhunClientBean.DataBean.CustomerPageDatasBean) {
                out.add(((ZhunClientBean.DataBean.CustomerPageDatasBean) a.getItem(i)).getAccountName());
            }
        }
        return out;
    }

    /** 在筛选弹窗里点第 group 组的第 child 个选项 */
    private static void choose(PopupWindow popup, int group, int child) {
        ListView lv = popup.getContentView().findViewById(R.id.lv_filtrate_dialog_list);
        // Builds a new row view for the group from the adapter instead of using one on screen, so
        // the group index works even before the list is laid out.
        View row = lv.getAdapter().getView(group, null, lv);
        ((TagFlowGridView) row.findViewById(R.id.tagFlow_item_filtrate_group_list)).getChildAt(child).performClick();
    }

    private static PopupWindow popup() {
        // Always returns the popup opened last, so tests call it again after each choose rather
        // than keeping a reference.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void statisticsCountTheStoredFormalClientsAndTilesOpenTheFilteredList() {
        // Of the 5 stored formal clients, 4 are personal and 1 is an institution; by grade, 1 is
        // counted in the heiZuan tile and 2 in the puTong tile.
        waitUntil("统计", () -> "5".equals(text(main, R.id.tv_zheng_shi_client_new_clientCount)));
        assertEquals("4", text(main, R.id.tv_zheng_shi_client_new_geren));
        assertEquals("1", text(main, R.id.tv_zheng_shi_client_new_jigou));
        assertEquals("1", text(main, R.id.tv_zheng_shi_client_new_heiZuan));
        assertEquals("2", text(main, R.id.tv_zheng_shi_client_new_puTong));

        // Every stored customer gets the same AccountGrade value, and then switching to the first
        // tab and back makes the page count again, so all 5 end up in the puTong tile.
        updateServer("customer", "AccountGrade", "正式客户");
        main.findViewById(R.id.ll_main_frame_item0).performClick();
        main.findViewById(R.id.ll_main_frame_item3).performClick();
        waitUntil("回到客户页重新统计", () -> "5".equals(text(main, R.id.tv_zheng_shi_client_new_puTong)));

        // The personal tile opens the formal list for personal clients, whose title carries the
        // count 4.
        main.findViewById(R.id.ll_zheng_shi_client_new_geren).performClick();
        ZhengShiClientListActivity list = follow(ZhengShiClientListActivity.class);
        waitUntil("个人正式客户", () -> "我的客户(4)".equals(text(list, R.id.tv_title)));
        assertEquals(List.of("王芳", "陈明", "孙磊", "周婷"), names(list.findViewById(R.id.lv_common_list)));
    }

    @Test
    public void formalListFiltersByTradeStateAndOpensTheDetail() {
        main.findViewById(R.id.ll_zheng_shi_client_new_geren).performClick();
        ZhengShiClientListActivity list = follow(ZhengShiClientListActivity.class);
        ListView lv = list.findViewById(R.id.lv_common_list);
        waitUntil("列表", () -> names(lv).size() == 4);

        list.findViewById(R.id.ll_client_filtrate).performClick();
        // Option 1 of the first filter group narrows the four personal clients to three and option
        // 2 to the one left over, as the two waits below check.
        choose(popup(), 0, 1);
        popup().getContentView().findViewById(R.id.tv_filtrate_dialog_confirm).performClick();
        waitUntil("交易中的个人客户(没有机构)", () -> names(lv).equals(List.of("王芳", "陈明", "孙磊")));
        list.findViewById(R.id.ll_client_filtrate).performClick();
        choose(popup(), 0, 2);
        popup().getContentView().findViewById(R.id.tv_filtrate_dialog_confirm).performClick();
        waitUntil("未交易的个人客户", () -> names(lv).equals(List.of("周婷")));

        // Tapping the only remaining row opens the detail screen with that client's AccountId,
        // 2008.
        shadowOf(lv).performItemClick(0);
        assertEquals("2008", follow(ClientDetailsNewActivity.class).getIntent().getStringExtra(IntentUtil.IntentKey.AccountId));
    }

    @Test
    public void institutionListFilterWithoutTypeStaysOnInstitutions() {
        main.findViewById(R.id.ll_zheng_shi_client_new_jigou).performClick();
        ZhengShiClientListActivity list = follow(ZhengShiClientListActivity.class);
        waitUntil("机构客户", () -> "我的客户(1)".equals(text(list, R.id.tv_title)));

        list.findViewById(R.id.ll_client_filtrate).performClick();
        // Confirming without choosing anything keeps the list opened from the institution tile on
        // its one institution.
        popup().getContentView().findViewById(R.id.tv_filtrate_dialog_confirm).performClick();
        waitUntil("不限仍是机构", () -> names(list.findViewById(R.id.lv_common_list)).equals(List.of("上海恒信投资有限公司")));
    }

    @Test
    public void clientListFilterSendsTheChosenClientType() {
        main.findViewById(R.id.ll_zheng_shi_client_new_clientList).performClick();
        ZhengShiClientListActivity list = follow(ZhengShiClientListActivity.class);
        waitUntil("全部正式客户", () -> "我的客户(5)".equals(text(list, R.id.tv_title)));

        list.findViewById(R.id.ll_client_filtrate).performClick();
        // On the list of all formal clients, option 2 of the second group selects a client type
        // and leaves the one institution.
        choose(popup(), 1, 2);
        popup().getContentView().findViewById(R.id.tv_filtrate_dialog_confirm).performClick();
        waitUntil("非金融机构", () -> names(list.findViewById(R.id.lv_common_list)).equals(List.of("上海恒信投资有限公司")));
    }

    @Test
    public void prospectTabListsFiltersAndPullsToRefresh() {
        main.findViewById(R.id.tv_client_tab1).performClick();
        ListView lv = main.findViewById(R.id.lv_common_list);
        // The prospect tab's own label shows the count, here 3 rows.
        waitUntil("准客户", () -> "准客户(3)".equals(text(main, R.id.tv_client_tab1)));
        assertEquals(List.of("刘洋", "赵静", "北京远航资产管理有限公司"), names(lv));

        main.findViewById(R.id.ll_client_filtrate).performClick();
        // Choosing an option in each of two groups narrows the three prospects to one.
        choose(popup(), 1, 1);
        choose(popup(), 2, 1);
        popup().getContentView().findViewById(R.id.tv_filtrate_dialog_confirm).performClick();
        waitUntil("个人、可下单", () -> names(lv).equals(List.of("刘洋")));

        // Every stored customer is renamed on the server; the filter chosen above still applies,
        // so the refresh brings back one row, now with the new name.
        updateServer("customer", "AccountName", "已改名");
        // The prospect fragment sits inside the client fragment's child manager, so both levels
        // are searched and its pull-to-refresh handler is called directly with null.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ClientFragment) {
                for (androidx.fragment.app.Fragment child : f.getChildFragmentManager().getFragments()) {
                    if (child instanceof ZhunClientFragment) {
                        ((ZhunClientFragment) child).onHeaderRefresh(null);
                    }
                }
            }
        }
        waitUntil("下拉刷新", () -> names(lv).equals(List.of("已改名")));
    }

    @Test
    public void searchByNameCodeOrRiskLevelAndEmptyKeywordIsRefused() {
        main.findViewById(R.id.tv_client_tab1).performClick();
        main.findViewById(R.id.ll_client_search).performClick();
        ClientSearchActivity search = follow(ClientSearchActivity.class);
        ListView lv = search.findViewById(R.id.lv_common_list);

        search.findViewById(R.id.tv_search).performClick();
        // An empty keyword is refused at once with a toast and no request.
        assertEquals("请输入客户名称", ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.et_keyword)).setText("刘");
        search.findViewById(R.id.tv_search).performClick();
        waitUntil("按名称", () -> names(lv).equals(List.of("刘洋")));

        // The view with id 2 is clicked before the search the wait below calls search by risk
        // level, and the view with id 1 before the search by code.
        search.findViewById(2).performClick();
        ((EditText) search.findViewById(R.id.et_keyword)).setText("C3");
        search.findViewById(R.id.tv_search).performClick();
        // 结果与按名称的相同：等这次的应答处理完（onFinished 清空 link），再搜下一项
        waitUntil("按风险等级", () -> search.networkRequest.link.isEmpty() && names(lv).equals(List.of("刘洋")));

        search.findViewById(1).performClick();
        ((EditText) search.findViewById(R.id.et_keyword)).setText("KH2006");
        search.findViewById(R.id.tv_search).performClick();
        // The code KH2006 finds the institution prospect, whose row opens the detail with
        // AccountId 2006.
        waitUntil("按代码", () -> names(lv).equals(List.of("北京远航资产管理有限公司")));
        shadowOf(lv).performItemClick(0);
        assertEquals("2006", follow(ClientDetailsNewActivity.class).getIntent().getStringExtra(IntentUtil.IntentKey.AccountId));
    }

    @Test
    public void gradeOfAFormalClientSearchDoesNotNarrowALaterProspectSearch() {
        // A search is started from the formal list opened by the heiZuan tile, so that list's
        // grade applies to the first search.
        main.findViewById(R.id.ll_zheng_shi_client_new_heiZuan).performClick();
        ZhengShiClientListActivity list = follow(ZhengShiClientListActivity.class);
        list.findViewById(R.id.ll_client_search).performClick();
        ClientSearchActivity formal = follow(ClientSearchActivity.class);
        ((EditText) formal.findViewById(R.id.et_keyword)).setText("王");
        formal.findViewById(R.id.tv_search).performClick();
        waitUntil("黑钻客户里按名称", () -> names(formal.findViewById(R.id.lv_common_list)).equals(List.of("王芳")));

        // A later search from the prospect tab must still find the prospect 刘洋, so the grade from
        // the first search does not narrow it.
        main.findViewById(R.id.tv_client_tab1).performClick();
        main.findViewById(R.id.ll_client_search).performClick();
        ClientSearchActivity prospects = follow(ClientSearchActivity.class);
        ((EditText) prospects.findViewById(R.id.et_keyword)).setText("刘");
        prospects.findViewById(R.id.tv_search).performClick();
        waitUntil("准客户按名称", () -> names(prospects.findViewById(R.id.lv_common_list)).equals(List.of("刘洋")));
    }
}
