/*
 * Exercises the AMap place-search screen without a network. One test searches by keyword: the
 * heading label switches and a dialog opens, and the dialog closes once AMap's failed reply
 * reaches onPoiSearched. The same test then delivers a failed location fix straight to
 * onLocationChanged. The other test presses submit and then delivers a good fix, which must come
 * back to the caller as result code 3004 with a LocationHis extra.
 */
package com.company.chaozhiyang.ui.activity.map;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.company.chaozhiyang.R;
import com.company.chaozhiyang.StubApi;
import com.company.chaozhiyang.ui.adapter.Location.LocationHis;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The POI screen opens, takes a keyword, searches with AMap, and AMap's error (its servers
 * can't be reached here) comes back through the screen's own handlers.
 */
@RunWith(RobolectricTestRunner.class)
public class PoiSearchTest {

    @Test
    public void keywordSearchRunsAndAmapErrorsAreReported() {
        PoiKeywordSearchActivity activity = Robolectric.buildActivity(PoiKeywordSearchActivity.class).setup().get();
        AutoCompleteTextView keyWord = activity.findViewById(R.id.keyWord);
        TextView tvReult = activity.findViewById(R.id.tvReult);
        // The heading starts as the history label, before any search is made.
        assertEquals("历史记录", tvReult.getText().toString());

        keyWord.setText("天河城");
        // Typing any text reveals the cancel button.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cancle_button).getVisibility());
        // Stands for pressing the keyboard's search key; the heading then changes to the search
        // label and a dialog opens.
        keyWord.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索记录", tvReult.getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // AMap answers onPoiSearched with an error code, which closes the search dialog
        StubApi.await(() -> !ShadowDialog.getLatestDialog().isShowing());

        // a failed location fix, as AMap's client delivers it to the screen's listener
        AMapLocation fix = new AMapLocation("");
        // The expected text is checked for a fixed prefix followed by the numeric code 12.
        fix.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
        activity.onLocationChanged(fix);
        // Runs what onLocationChanged posted to the main thread before the text is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TextView dingwei = activity.findViewById(R.id.dingweiText);
        // The actual text is passed as the message so a failure shows what the screen wrote.
        assertTrue(dingwei.getText().toString(), dingwei.getText().toString().startsWith("定位失败\n错误码:12"));
        // A failed fix also closes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void locatedPositionIsHandedBack() {
        PoiKeywordSearchActivity activity = Robolectric.buildActivity(PoiKeywordSearchActivity.class).setup().get();
        // Submit is pressed first; the fix that arrives afterwards is the one handed back.
        activity.findViewById(R.id.location_btn_submit).performClick();
        AMapLocation fix = new AMapLocation("network");
        fix.setLatitude(23.13);
        fix.setLongitude(113.32);
        fix.setCity("广州市");
        fix.setAddress("天河路208号");
        activity.onLocationChanged(fix);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // 3004 is the result code the caller receives together with the address extra.
        assertEquals(3004, shadowOf(activity).getResultCode());
        LocationHis picked = (LocationHis) shadowOf(activity).getResultIntent().getSerializableExtra("address");
        assertEquals("天河路208号", picked.getAddress_name());
        // Latitude is carried as a string, so 23.13 comes back as "23.13".
        assertEquals("23.13", picked.getAddress_latitude());
        assertEquals("广州市", picked.getCityname());
    }
}
