package com.bm.lpgj.activity.publicplace;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bm.lpgj.AppTestSupport;
import com.bm.lpgj.R;
import com.bm.lpgj.activity.MainFrameActivity;
import com.quarevex.view.TagFlowGridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 公募基金列表（jobs.md H1–H4）：在售基金、基金列表、按名称或代码搜索、基金详情。
 */
@RunWith(RobolectricTestRunner.class)
public class FundListsTest extends AppTestSupport {

    @Before
    public void setUp() {
        resetServer();
        loggedInAs("zhangsan", "123456");
    }

    /** 主界面 → 产品中心 → 公募 */
    static PublicPlacementActivity openPublicCentre() {
        MainFrameActivity main = Robolectric.buildActivity(MainFrameActivity.class).setup().get();
        main.findViewById(R.id.ll_main_frame_item0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ll_product_gongmu).performClick();
        return follow(PublicPlacementActivity.class);
    }

    /** 列表界面的标题与各行标题 */
    static String rows(android.app.Activity a, int rowTitleId) {
        ListView lv = a.findViewById(R.id.lv_common_list);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lv.getAdapter().getCount() - lv.getFooterViewsCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            sb.append(sb.length() == 0 ? "" : ",").append(((TextView) row.findViewById(rowTitleId)).getText());
        }
        return sb.toString();
    }

    static String title(android.app.Activity a) {
        return ((TextView) a.findViewById(R.id.tv_title)).getText().toString();
    }

    /** 在弹出的筛选框里，按组名选一项，再点“确定” */
    static void filter(String... groupAndChoice) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        ListView groups = content.findViewById(R.id.lv_filtrate_dialog_list);
        for (int k = 0; k < groupAndChoice.length; k += 2) {
            View group = null;
            for (int i = 0; i < groups.getAdapter().getCount(); i++) {
                View row = groups.getAdapter().getView(i, null, groups);
                if (((TextView) row.findViewById(R.id.tv_item_filtrate_group_name)).getText().toString().equals(groupAndChoice[k])) {
                    group = row;
                }
            }
            TagFlowGridView tags = group.findViewById(R.id.tagFlow_item_filtrate_group_list);
            boolean found = false;
            for (int i = 0; i < tags.getChildCount(); i++) {
                TextView tv = tags.getChildAt(i).findViewById(R.id.tv_item_filtrate_child_content);
                if (tv.getText().toString().equals(groupAndChoice[k + 1])) {
                    tags.getChildAt(i).performClick();
                    found = true;
                }
            }
            assertEquals(groupAndChoice[k + 1], true, found);
        }
        content.findViewById(R.id.tv_filtrate_dialog_confirm).performClick();
    }

    @Test
    public void onSaleFundsListedAndFiltered() {
        openPublicCentre().findViewById(R.id.ll_public_zaishou_jijin).performClick();
        SaleFundActivity sale = follow(SaleFundActivity.class);
        waitUntil("在售基金", () -> title(sale).equals("在售基金列表（5）"));
        assertEquals("静湖货币A,远山稳健债券A,星河成长混合,星河沪深300指数,远山稳健债券C", rows(sale, R.id.tv_title));

        waitUntil("筛选值", () -> SaleFundActivity.bean != null);
        sale.findViewById(R.id.ll_product_filtrate).performClick();
        filter("基金类型", "债券型", "是否每日开放", "是");
        waitUntil("筛选后的在售基金", () -> title(sale).equals("在售基金列表（2）"));
        assertEquals("远山稳健债券A,远山稳健债券C", rows(sale, R.id.tv_title));
    }
}
