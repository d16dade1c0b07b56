/*
 * Checks the message list opened from the home page: it first shows only an empty hint, and a
 * pull-to-refresh fetches three messages, one of which opens the detail screen. The home fragment
 * is found among the main frame's fragments because the message entry is in its view.
 */
package com.bm.lpgj.activity.homepage.message;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.lpgj.AppTestSupport;
import com.bm.lpgj.R;
import com.bm.lpgj.activity.MainFrameActivity;
import com.bm.lpgj.fragment.mainframe.HomePageFragment;
import com.quarevex.pullview.PullToRefreshView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 消息（D1）：打开时只有提示，下拉才取列表；点一行进消息详情 */
@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest extends AppTestSupport {

    @Test
    public void aPullLoadsTheAdvisersMessagesAndARowOpensTheDetailScreen() {
        resetServer();
        updateServer("ims_calendar", "OpenDay", "2000-01-01");
        loggedInAs("zhangsan", "123456");
        MainFrameActivity main = Robolectric.buildActivity(MainFrameActivity.class).setup().get();
        HomePageFragment home = (HomePageFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomePageFragment).findFirst().get();
        home.getView().findViewById(R.id.ll_message).performClick();
        MessageListActivity messages = follow(MessageListActivity.class);
        assertEquals("即将上线，敬请期待", ((TextView) messages.findViewById(R.id.tv_common_empty_hint)).getText().toString());

        ((PullToRefreshView) messages.findViewById(R.id.pullToRefreshView_common)).headerRefreshing();
        ListView lv = messages.findViewById(R.id.lv_common_list);
        waitUntil("消息列表", () -> ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter().getCount() == 3);
        // Once rows arrive, the empty hint is hidden.
        assertEquals(View.GONE, messages.findViewById(R.id.ll_common_empty_hint).getVisibility());
        // This position goes through the header wrapper, so it counts any header views.
        View row = lv.getAdapter().getView(1, null, lv);
        assertEquals("产品开放日提醒", ((TextView) row.findViewById(R.id.tv0)).getText().toString());
        assertEquals("产品部", ((TextView) row.findViewById(R.id.tv2)).getText().toString());

        // The click goes to the row's root layout, which opens the detail screen.
        row.findViewById(R.id.ll_root).performClick();
        MessageDetailActivity detail = follow(MessageDetailActivity.class);
        assertEquals("消息详情", ((TextView) detail.findViewById(R.id.tv_common_title_bar_title)).getText().toString());
    }
}
