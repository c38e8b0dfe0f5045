/*
 * start packs the URL list and the start index into an Intent, and initData reads them back and
 * gives a ViewPager an anonymous PagerAdapter over that list. The adapter builds one ImageView per
 * page on demand, loads it through ImageLoader, and removes it from the container when the pager
 * discards that page. Every page's click listener calls finish.
 */
package com.company.chaozhiyang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.common.MyActivity;
import com.company.chaozhiyang.image.ImageLoader;

import java.util.ArrayList;

/**
 * Full-screen viewer: pages through the image URLs handed in the Intent, starting at the given
 * index; tapping an image closes it.
 */
public class ImageActivity extends MyActivity {

    private static final String INTENT_KEY_IMAGES = "images";
    private static final String INTENT_KEY_INDEX = "index";

    @BindView(R.id.vp_image_pager)
    ViewPager mViewPager;

    public static void start(Context context, ArrayList<String> images, int index) {
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putStringArrayListExtra(INTENT_KEY_IMAGES, images);
        intent.putExtra(INTENT_KEY_INDEX, index);
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity, so the flag is
        // added only in that case.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        ArrayList<String> images = getIntent().getStringArrayListExtra(INTENT_KEY_IMAGES);
        // A missing extra becomes an empty list, so getCount returns 0 and the pager shows no
        // pages instead of failing on null.
        if (images == null) {
            images = new ArrayList<>();
        }
        // images is reassigned above, so it is not effectively final; this final copy is what lets
        // the anonymous adapter capture it.
        final ArrayList<String> urls = images;
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // check is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A fresh view is made each time; ViewPager keeps only pages near the current one
                // and calls destroyItem for the others.
                ImageView imageView = new ImageView(ImageActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ImageLoader.loadImage(imageView, urls.get(position));
                imageView.setOnClickListener(v -> finish());
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes exactly the view that instantiateItem added, so views do not pile up in
                // the container while paging.
                container.removeView((View) object);
            }
        });
        // Runs after setAdapter so there are pages to move to; a missing index extra starts at 0.
        mViewPager.setCurrentItem(getIntent().getIntExtra(INTENT_KEY_INDEX, 0));
    }
}
