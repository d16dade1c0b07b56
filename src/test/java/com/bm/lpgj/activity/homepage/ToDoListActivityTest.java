/*
 * Tests the to-do overview opened from a home page tile. The static helpers are reused by the
 * per-kind reminder tests: fromHome resets the server and logs in first, while fromHomeLoggedIn
 * keeps whatever the server already holds. Each helper looks up the list by id on every call.
 */
package com.bm.lpgj.activity.homepage;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.lpgj.AppTestSupport;
import com.bm.lpgj.R;
import com.bm.lpgj.activity.MainFrameActivity;
import com.bm.lpgj.activity.homepage.todolist.ServiceReminderActivity;
import com.bm.lpgj.util.IntentUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 待办总览（E1）：首页的四类入口，各类提醒的条数，点一行打开该类的对应页签 */
@RunWith(RobolectricTestRunner.class)
public class ToDoListActivityTest extends AppTestSupport {

    /** 从首页点一类待办，等条数出来 */
    public static ToDoListActivity fromHome(int tile, int rows) {
        resetServer();
        updateServer("ims_calendar", "OpenDay", "2000-01-01");
        loggedInAs("zhangsan", "123456");
        // The main frame is built fresh, so the home tiles come from the state the server holds
        // now.
        return fromHomeLoggedIn(tile, rows);
    }

    /** 已登录：新开主界面，从首页点一类待办，等条数出来 */
    public static ToDoListActivity fromHomeLoggedIn(int tile, int rows) {
        MainFrameActivity main = Robolectric.buildActivity(MainFrameActivity.class).setup().get();
        main.findViewById(tile).performClick();
        ToDoListActivity todo = follow(ToDoListActivity.class);
        ListView lv = todo.findViewById(R.id.ll_todo_list);
        // Waits until the adapter holds exactly the expected number of kinds; a wrong rows value
        // means the condition is never met.
        waitUntil("待办条数", () -> lv.getAdapter().getCount() == rows);
        return todo;
    }

    public static String row(ToDoListActivity todo, int position, int id) {
        ListView lv = todo.findViewById(R.id.ll_todo_list);
        return ((TextView) lv.getAdapter().getView(position, null, lv).findViewById(id)).getText().toString();
    }

    public static void click(ToDoListActivity todo, int position) {
        ListView lv = todo.findViewById(R.id.ll_todo_list);
        // With a null view, the position is passed as both position and id, which is all the click
        // listener receives.
        lv.performItemClick(null, position, position);
    }

    @Test
    public void serviceRemindersAreCountedPerKindAndARowOpensItsTab() {
        ToDoListActivity todo = fromHome(R.id.ll_homepage_FuWuLei, 5);
        assertEquals("服务类提醒", ((TextView) todo.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("来电处理", row(todo, 3, R.id.tv_name));
        // Row 3, 来电处理, shows two items; its click passes index 3 so the service reminder screen
        // opens on the matching tab.
        assertEquals("2", row(todo, 3, R.id.tv_number));
        click(todo, 3);
        Intent next = nextStarted();
        assertEquals(ServiceReminderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra(IntentUtil.IntentKey.index, -1));
    }
}
