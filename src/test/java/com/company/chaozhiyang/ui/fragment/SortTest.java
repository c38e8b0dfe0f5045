package com.company.chaozhiyang.ui.fragment;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.company.chaozhiyang.AccountSteps;
import com.company.chaozhiyang.R;
import com.company.chaozhiyang.helper.ACache;
import com.company.chaozhiyang.ui.activity.SortActivity;
import com.company.chaozhiyang.ui.fragment.home.NewsFragment;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tab cage opens SortActivity; drag, delete and tap bring Home back on the new tab set,
 * in the saved order.
 */
public class SortTest extends HomeTabCase {

    private static void touch(RecyclerView list, int action, View at) {
        // A moving finger ends a little past the target's middle, as a drag does.
        float x = at.getLeft() + at.getWidth() / (action == MotionEvent.ACTION_DOWN ? 2f : 4f);
        float y = at.getTop() + at.getHeight() / 2f;
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Long-presses row from and drags it onto row to's place. */
    private void drag(RecyclerView list, int from, int to) {
        View fromView = list.getChildAt(from);
        View toView = list.getChildAt(to);
        touch(list, MotionEvent.ACTION_DOWN, fromView);
        // The long press follows the down, so the moves after it carry a drag rather than a
        // scroll.
        fromView.performLongClick();
        // Several moves, each with a short run, let the list step the drag instead of seeing one
        // jump.
        for (int step = 1; step <= 4; step++) {
            touch(list, MotionEvent.ACTION_MOVE, toView);
            app.run(50);
        }
        touch(list, MotionEvent.ACTION_UP, toView);
        // Time for the dropped row to settle and the new order to be saved.
        app.run(800);
    }

    @Test
    public void deleteAfterADragInEditModeRemovesTheTappedTab() {
        homeFragment().tabButton.performClick();
        app.run(800);
        SortActivity sort = (SortActivity) app.current();
        RecyclerView list = sort.findViewById(R.id.rv_sort);
        // The title bar's right view toggles edit mode, 编辑 on and 完成 off.
        sort.getTitleBar().getRightView().performClick();   // 编辑
        app.run(200);
        // Order 1,2,3,4,5 becomes 1,4,2,3,5, so adapter position 2 is now 本地, id 2.
        drag(list, 3, 1);   // 视频 onto 本地's place
        // Looked up by adapter position, because after a move child index and adapter position can
        // differ.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.edit_delete).performClick();   // 本地
        app.run(200);
        // "catalog" holds the tab ids as a JSON array of strings; removing id 2 leaves 1,4,3,5.
        assertEquals("[\"1\",\"4\",\"3\",\"5\"]", ACache.get(sort).getAsString("catalog"));
    }

    @Test
    public void deleteAndTapRebuildHomeOnTheTappedTab() {
        // Signed in, so the order is stored on the server too.
        AccountSteps.logIn(server);
        homeFragment().tabButton.performClick();
        app.run(800);
        SortActivity sort = (SortActivity) app.current();
        RecyclerView list = sort.findViewById(R.id.rv_sort);
        assertEquals(5, rows(list));

        drag(list, 3, 1);   // 视频 onto 本地's place
        // Dragging position 3 (id 4) onto position 1 shifts ids 2 and 3 down one place.
        assertEquals("[\"1\",\"4\",\"2\",\"3\",\"5\"]", ACache.get(sort).getAsString("catalog"));

        sort.getTitleBar().getRightView().performClick();   // 编辑
        app.run(200);
        // Child 3 is now id 3; deleting it leaves 1,4,2,5.
        list.getChildAt(3).findViewById(R.id.edit_delete).performClick();   // 国内
        app.run(200);
        assertEquals(4, rows(list));
        assertEquals("[\"1\",\"4\",\"2\",\"5\"]", ACache.get(sort).getAsString("catalog"));
        sort.getTitleBar().getRightView().performClick();   // 完成
        app.run(200);
        // Outside edit mode a tap picks the tab instead of deleting it.
        list.getChildAt(1).performClick();   // 视频, indexid 4
        ShadowActivity shadow = shadowOf(sort);
        // Home reads result code 10012 and the tapped id under "indexId".
        assertEquals(10012, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals("4", result.getStringExtra("indexId"));

        app.run(300);
        // Logged in, the same order also reaches the server's usercatalog for user 1.
        assertEquals("[\"1\",\"4\",\"2\",\"5\"]", server.userById("1").get("usercatalog").toString());
        // Robolectric does not route the result back by itself, so it is handed to Home here.
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        shadowOf(home).receiveResult(request.intent, shadow.getResultCode(), result);
        app.run(1000);
        HomeFragment homeFragment = homeFragment();
        // Home's lower tabs in the saved order, on the tapped tab.
        assertEquals(Arrays.asList("推荐", "视频", "本地", "民生"), shownTexts(homeFragment.tabLayout));
        // Lower tab 1 (视频) is pager page 1 + 3.
        assertEquals(1 + 3, homeFragment.viewPager.getCurrentItem());
        // The page at 4 is a NewsFragment built for type "4", the id of 视频.
        assertEquals("4", field(page(4), "type"));
        assertEquals(NewsFragment.class, page(4).getClass());
    }
}
