/*
 * Loads the catalog tabs through a Presenter, orders them by the id list cached under "catalog",
 * and shows them in a four-column grid whose items can be dragged, deleted or tapped. mItems is
 * the one list that drag, delete and save all work on. The SortAdapter is rebuilt from it when the
 * content is replaced or shrinks, while a drag moves mItems and the adapter in step. saveCatalog
 * turns mItems into the id list, caches it and, when a token exists, sends it with the presenter
 * created in initData.
 */
package com.company.chaozhiyang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.bar.TitleBar;
import com.company.chaozhiyang.common.MyActivity;
import com.company.chaozhiyang.helper.ACache;
import com.company.chaozhiyang.helper.ACacheString;
import com.company.chaozhiyang.http.NetWorkManager;
import com.company.chaozhiyang.http.bean.HomeCatalogRes;
import com.company.chaozhiyang.http.bean.HomeCatalogResItem;
import com.company.chaozhiyang.http.bean.SaveCatalogReq;
import com.company.chaozhiyang.http.bean.SaveCatalogReqPackage;
import com.company.chaozhiyang.http.block.LoginBlock;
import com.company.chaozhiyang.http.block.Model;
import com.company.chaozhiyang.http.block.Presenter;
import com.company.chaozhiyang.http.schedulers.SchedulerProvider;
import com.company.chaozhiyang.ui.adapter.SortAdapter;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Channel (catalog tab) manager, opened from Home's tab cage for result 10011. Long-press drags a
 * tab to a new place, "编辑" shows the delete marks, a tap returns to Home on that tab. Every change
 * is stored as the JSON list of indexids in ACache "catalog" and, when signed in, on the server.
 * The result (code 10012) carries the tapped tab's indexid as "indexId".
 */
public class SortActivity extends MyActivity implements LoginBlock.View, SortAdapter.SortAdapterListener {

    /**
     * Command name, used both in the request and in computing its sign, so the two always match.
     */
    private static final String CMD_SAVE_CATALOG = "app/userinfo/savecatalog";

    private RecyclerView mRecyclerView;
    private SortAdapter mAdapter;
    private ItemTouchHelper mTouchHelper;
    /**
     * Kept in display order; the touch callback and the delete handler change it, and saveCatalog
     * reads it.
     */
    private final ArrayList<HomeCatalogResItem> mItems = new ArrayList<>();
    private Presenter presenter;
    /**
     * Passed to each new SortAdapter, so a rebuilt grid keeps the delete marks shown or hidden.
     */
    private boolean isEdit = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sort;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_sort_title;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setTitle(getString(R.string.sort_title));
            titleBar.setRightTitle(getString(R.string.edit));
        }
        mRecyclerView = findViewById(R.id.rv_sort);
        // Four tabs per row, so a dragged tab can move in any of four directions.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                int position = viewHolder.getAdapterPosition();
                // A negative position means the holder is no longer bound; items with canedit 0
                // cannot be picked up at all.
                if (position < 0 || mItems.get(position).getCanedit() == 0) {
                    return 0;
                }
                // The swipe flags are 0, so swiping never removes a tab and onSwiped stays empty.
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // The adapter's own long-press starts the drag (onStartDrag).
                return false;
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                int from = viewHolder.getAdapterPosition();
                int to = target.getAdapterPosition();
                // A drop onto a canedit 0 item is refused, so fixed tabs keep their places; with a
                // fixed tab at 0, moving item 3 to 0 is rejected.
                if (from < 0 || to < 0 || mItems.get(to).getCanedit() == 0) {
                    return false;
                }
                // Remove-then-insert shifts the items in between: A B C D with from 3 and to 1
                // gives A D B C. The adapter is told the same move so both lists agree.
                mItems.add(to, mItems.remove(from));
                return mAdapter.onMoveItem(from, to);
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // Runs when each drag ends, so the order is saved on every drop even if nothing
                // moved.
                mAdapter.onDragEnd(viewHolder.getAdapterPosition());
                saveCatalog();
            }
        });
        mTouchHelper.attachToRecyclerView(mRecyclerView);
        // Home reloads its tabs on this result even when the user just goes back.
        setResult(10012, new Intent());
    }

    @Override
    protected void initData() {
        presenter = new Presenter(new Model(), this, SchedulerProvider.getInstance());
        // The reply arrives in getDataSuccess as a HomeCatalogRes.
        presenter.catalog();
    }

    @Override
    public void onRightClick(View v) {
        // The title bar label switches with the mode; in edit mode it shows the "done" text.
        isEdit = !isEdit;
        TitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setRightTitle(getString(isEdit ? R.string.sort_done : R.string.edit));
        }
        // mAdapter is null until the catalog has loaded, so an early toggle only changes isEdit,
        // which showItems applies later.
        if (mAdapter != null) {
            mAdapter.setEdit(isEdit);
        }
    }

    @Override
    public void onStartDrag(View view, HomeCatalogResItem homeCatalogResItem) {
        RecyclerView.ViewHolder holder = mRecyclerView.findContainingViewHolder(view);
        // findContainingViewHolder gives null for a view outside the grid; fixed tabs (canedit 0)
        // are never dragged.
        if (holder != null && homeCatalogResItem.getCanedit() != 0) {
            mTouchHelper.startDrag(holder);
        }
    }

    @Override
    public void onDeleteClick(View view, HomeCatalogResItem homeCatalogResItem, int position) {
        // Removed by object, not by position, so the position argument is not used here.
        mItems.remove(homeCatalogResItem);
        // SortAdapter keeps its own copy of the list, so it is built again from the new one.
        showItems();
        saveCatalog();
    }

    @Override
    public void onItemClick(View view, HomeCatalogResItem homeCatalogResItem, int position) {
        // Saves first, then replaces the bare result set in initView with one that names this tab.
        saveCatalog();
        setResult(10012, new Intent().putExtra("indexId", homeCatalogResItem.getIndexid()));
        finish();
    }

    private void showItems() {
        // A fresh adapter each time, so its edit mode comes from isEdit and not from the previous
        // adapter.
        mAdapter = new SortAdapter(this, mItems, this, isEdit);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Stores the current order; the server copy needs a signed-in user.
     */
    private void saveCatalog() {
        // Collects indexids in display order, so tabs a, b, c become the JSON ["a","b","c"].
        List<String> ids = new ArrayList<>();
        for (HomeCatalogResItem item : mItems) {
            ids.add(item.getIndexid());
        }
        Gson gson = new Gson();
        String catalog = gson.toJson(ids);
        ACache aCache = ACache.get(this);
        // The local copy is written whether or not the server call follows.
        aCache.put("catalog", catalog);
        // Without a cached token only the local copy is kept.
        if (!TextUtils.isEmpty(aCache.getAsString("token"))) {
            SaveCatalogReqPackage reqPackage = new SaveCatalogReqPackage(catalog);
            // The sign covers the same command, the "1" value and the package JSON that the
            // request carries.
            String sign = NetWorkManager.getSign(CMD_SAVE_CATALOG, "1", gson.toJson(reqPackage));
            presenter.saveCatalog(ACacheString.getToken(), new SaveCatalogReq(CMD_SAVE_CATALOG, "1", reqPackage, sign));
        }
    }

    @Override
    public void getDataSuccess(Object bean) {
        // Any other bean is ignored here.
        if (bean instanceof HomeCatalogRes) {
            HomeCatalogRes res = (HomeCatalogRes) bean;
            String str = ACache.get(this).getAsString("catalog");
            // The list is rebuilt from scratch on each load.
            mItems.clear();
            if (!TextUtils.isEmpty(str)) {
                // The saved order, as Home shows the saved set.
                List<String> catalog = new Gson().fromJson(str, new TypeToken<List<String>>() {
                }.getType());
                // Keeps only cached ids the server still returns, in cached order, and leaves out
                // server tabs absent from the cache. For example, cache [b, a] with server [a, b,
                // c] gives b, a.
                for (String id : catalog) {
                    for (HomeCatalogResItem item : res) {
                        if (item.getIndexid().equals(id)) {
                            mItems.add(item);
                        }
                    }
                }
            } else {
                // With no cached order, the server's order is used as it is.
                mItems.addAll(res);
            }
            showItems();
        }
    }

    @Override
    public void getDataFail(Throwable throwable) {
    }
}
