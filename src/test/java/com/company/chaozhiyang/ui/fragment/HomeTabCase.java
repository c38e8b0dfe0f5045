/*
 * Before each test, starts the stub server and launches HomeActivity through AppRun. It runs the
 * app 1.5 s so the first loads finish and keeps the top activity as home; after each test it
 * closes every activity. Subclasses reach the screens through these helpers. field reads private
 * fields by name via reflection. page and homeFragment reach into the pager, and loadMore and
 * pullToRefresh drive a SmartRefreshLayout. tapOpensPage checks that a tap opens WebActivity with
 * the right URL, then goes back. Each helper that acts on the app ends with app.run, so its
 * effects have landed before the next assertion.
 */
package com.company.chaozhiyang.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.company.chaozhiyang.AppRun;
import com.company.chaozhiyang.R;
import com.company.chaozhiyang.StubApi;
import com.company.chaozhiyang.helper.HistoryData;
import com.company.chaozhiyang.ui.activity.HomeActivity;
import com.company.chaozhiyang.ui.activity.WebActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import apiserver.ApiServer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared start for the Home-tab job tests: HomeActivity against the in-process stub server, and
 * the few ways a test reaches into the screens (pages, rows, refresh listeners, the web page).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HomeTabCase {
    /**
     * Holds the started activities; run(ms) moves time forward and current() gives the top one.
     */
    protected AppRun app;
    protected HomeActivity home;
    protected ApiServer server;

    @Before
    public void startHome() {
        server = StubApi.start();
        app = new AppRun();
        app.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        app.run(1500);
        // Fails with a cast error if something other than HomeActivity is on top after 1.5 s.
        home = (HomeActivity) app.current();
    }

    @After
    public void closeApp() {
        // Closes every activity so no screen carries into the next test.
        app.closeAll();
    }

    protected HomeFragment homeFragment() {
        // The first HomeFragment among HomeActivity's fragments; there must be one.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        throw new AssertionError("no HomeFragment");
    }

    /** The fragment on page p of Home's pager. */
    protected Fragment page(int p) {
        // Whatever the pager's adapter gives for position p.
        return ((FragmentPagerAdapter) homeFragment().viewPager.getAdapter()).getItem(p);
    }

    @SuppressWarnings("unchecked")
    protected static <T> T field(Object target, String name) {
        // Walks from the runtime class up to Object, so fields declared in a superclass are found;
        // the first class declaring the name wins.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                // T is unchecked; a wrong type surfaces as a ClassCastException where the caller
                // assigns the result.
                return (T) f.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    /** What the layout does when the user pulls up at the end of the list. */
    protected void loadMore(SmartRefreshLayout layout) {
        // Calls the layout's private load-more listener directly, skipping the drag gesture; then
        // 800 ms lets the page arrive.
        OnLoadMoreListener listener = field(layout, "mLoadMoreListener");
        listener.onLoadMore(layout);
        app.run(800);
    }

    protected void pullToRefresh(SmartRefreshLayout layout) {
        layout.autoRefresh();
        // 1.5 s covers the reload and the closing of the header.
        app.run(1500);
    }

    /** The row at an adapter position, scrolled into view. */
    protected View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        app.run(100);
        // Throws if the row still isn't laid out after the scroll and 100 ms.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static int rows(RecyclerView list) {
        // A list with no adapter yet counts as zero rows.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The texts of a list's rows that are laid out, as the user sees them. */
    protected static List<String> shownTexts(View view) {
        List<String> out = new ArrayList<>();
        // Only a TextView that is itself VISIBLE is taken, while every child of a group is still
        // visited, in depth-first order.
        if (view instanceof android.widget.TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    protected static void assertNoDuplicates(List<String> titles) {
        Set<String> seen = new HashSet<>(titles);
        // The set is smaller than the list exactly when a title repeats; the message lists them
        // all.
        assertEquals("rows repeat: " + titles, titles.size(), seen.size());
    }

    /** Taps a row, checks History (when expected) and that WebActivity opened and loads url. */
    protected void tapOpensPage(View row, String indexid, String url) {
        row.performClick();
        app.run(300);
        Activity top = app.current();
        assertTrue("WebActivity expected, not " + top, top instanceof WebActivity);
        // The URL must arrive both as the "url" extra and as what the WebView loaded.
        assertEquals(url, top.getIntent().getStringExtra("url"));
        WebView web = top.findViewById(R.id.wv_web_view);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // Null means the caller doesn't expect a History entry.
        if (indexid != null) {
            assertTrue(HistoryData.getData(top).containsKey(indexid));
        }
        // Back plus 300 ms returns to the previous screen for the next step.
        top.onBackPressed();
        app.run(300);
    }

    protected FragmentActivity current() {
        // Fails with a cast error if the top activity isn't a FragmentActivity.
        return (FragmentActivity) app.current();
    }
}
