/*
 * Exercises SearchActivity, opened from Home's search button. An empty keyword submitted with the
 * keyboard's done action must leave the history empty and the results block hidden. A real keyword
 * must show one matching result, be written to the SearchHistory preferences and open its detail
 * page. After cancel and reopen, the saved keyword must come back as a single chip that refills
 * the text field and runs the search again.
 */
package com.company.chaozhiyang.ui.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.http.bean.SearchResItem;
import com.company.chaozhiyang.ui.activity.SearchActivity;
import com.company.chaozhiyang.ui.adapter.SearchAdapter;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Search by keyword, history chips, a chip searches again, an empty keyword is refused. */
public class SearchTest extends HomeTabCase {

    private SearchActivity openSearch() {
        homeFragment().searchButton.performClick();
        app.run(300);
        return (SearchActivity) app.current();
    }

    private String history() {
        // Reads the preferences file and key that are both named SearchHistory; when nothing was
        // saved it reads as the given default.
        return home.getSharedPreferences("SearchHistory", Context.MODE_PRIVATE).getString("SearchHistory", "");
    }

    @Test
    public void keywordGivesResultsAndIsKeptAsAChip() {
        SearchActivity search = openSearch();
        EditText text = search.findViewById(R.id.search_text);
        text.setText("");
        // onEditorAction with IME_ACTION_DONE takes the same path as pressing done on the soft
        // keyboard.
        text.onEditorAction(EditorInfo.IME_ACTION_DONE);
        app.run(300);
        // Both checks together show the empty keyword was refused: nothing was stored and no
        // results block appeared.
        assertEquals("", history());
        assertEquals(View.GONE, search.findViewById(R.id.searched_layout).getVisibility());

        text.setText("花展");
        text.onEditorAction(EditorInfo.IME_ACTION_DONE);
        app.run(500);
        RecyclerView results = search.findViewById(R.id.searched_dietitians_list);
        assertEquals(View.VISIBLE, search.findViewById(R.id.searched_layout).getVisibility());
        assertEquals(1, rows(results));
        // With a single search, the stored history is exactly that keyword, with nothing around
        // it.
        assertEquals("花展", history());
        SearchResItem item = ((SearchAdapter) results.getAdapter()).getData().get(0);
        assertTrue(item.getTitle().contains("花展"));
        tapOpensPage(row(results, 0), item.getIndexid(),
                "http://www.newsportal.example/news/" + item.getUrl() + "_" + item.getIndexid() + ".html");

        search.findViewById(R.id.search_cancel).performClick();
        app.run(300);
        search = openSearch();
        RecyclerView chips = search.findViewById(R.id.history_search);
        // One chip for one earlier search, read on the activity returned by the second openSearch.
        assertEquals(1, rows(chips));
        // Tapping the chip alone must fill the text field and search again, with no done action.
        row(chips, 0).performClick();
        app.run(500);
        assertEquals("花展", ((EditText) search.findViewById(R.id.search_text)).getText().toString());
        assertEquals(1, rows(search.findViewById(R.id.searched_dietitians_list)));
    }
}
