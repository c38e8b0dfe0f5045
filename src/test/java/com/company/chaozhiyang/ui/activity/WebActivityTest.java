/*
 * Starts WebActivity through its static start method and builds it from the Intent that call
 * recorded. It then checks that the page's URL is loaded and that back first steps through the
 * WebView's history and only closes the screen when there is none.
 */
package com.company.chaozhiyang.ui.activity;

import android.webkit.WebView;

import com.company.chaozhiyang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WebActivity loads the url it is started with; back steps through the page history first. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void backGoesBackInThePageBeforeClosing() {
        // Started from the application context, so the Intent is read from the application's
        // shadow rather than from an activity.
        WebActivity.start(RuntimeEnvironment.getApplication(), "http://www.newsportal.example/news/a_1.html");
        ActivityController<WebActivity> controller = Robolectric.buildActivity(WebActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        WebActivity web = controller.get();
        WebView view = web.findViewById(R.id.wv_web_view);
        assertEquals("http://www.newsportal.example/news/a_1.html", shadowOf(view).getLastLoadedUrl());
        shadowOf(view).setCanGoBack(true);   // the user followed a link in the page

        web.onBackPressed();
        // With history present, back calls goBack exactly once and the screen stays open.
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertFalse(web.isFinishing());
        shadowOf(view).setCanGoBack(false);
        // Once the WebView reports no history, the same back press finishes the activity.
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }
}
