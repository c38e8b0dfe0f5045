/*
 * Boots the stub API server, runs the app through AppRun for a fixed stretch of app time,
 * optionally taps one bottom tab, then reports the screen it ends on. start owns the server's
 * lifetime and stops it in a finally block, so the port is freed even if the run or the report
 * fails. print reads the final activity's decor view twice: once through findTitles and
 * AppRun.texts for the console, and once by drawing it, with any dialog on top, into a PNG.
 */
package com.company.chaozhiyang;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.company.chaozhiyang.bar.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;

/**
 * The README's start command (not part of the test suite; run it with -Dtest=StartApp): starts the
 * stubs/ API server on 127.0.0.1:8765, the app's base_url_dev, and runs the app from its launcher
 * activity as a launcher would; the storage permission is granted when asked and the splash runs
 * its 4 s. Then it optionally taps a bottom tab (-Dtab=home|video|service|mine), prints the screen
 * it has reached and saves a PNG of it in target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws IOException {
        ApiServer server = new ApiServer(ApiServer.defaultDataDir()).start("127.0.0.1", 8765);
        try {
            AppRun app = AppRun.launch();
            // 6000 ms covers the 4 s splash, with time to spare for the next screen to open.
            app.run(6000);
            Activity activity = app.current();
            String tab = System.getProperty("tab", "");
            // A null activity means nothing is left open, so there is no tab to tap; an unknown
            // tab name matches nothing below and only adds the extra run.
            if (!tab.isEmpty() && activity != null) {
                String[] names = {"home", "video", "service", "mine"};
                // names and ids are parallel: names[i] selects ids[i], so -Dtab=service taps the
                // home_message item and -Dtab=video taps the home_found item.
                int[] ids = {R.id.menu_home, R.id.home_found, R.id.home_message, R.id.home_me};
                for (int i = 0; i < names.length; i++) {
                    if (names[i].equals(tab)) {
                        activity.findViewById(ids[i]).performClick();
                    }
                }
                app.run(2000);
                activity = app.current();
            }
            print(app, activity);
        } finally {
            server.stop();
        }
    }

    private static void print(AppRun app, Activity activity) throws IOException {
        if (activity == null) {
            System.out.println("The app has closed.");
            return;
        }
        View root = activity.getWindow().getDecorView();
        List<String> titles = new ArrayList<>();
        findTitles(root, titles);
        System.out.println("Activity: " + activity.getClass().getName());
        // Visible TitleBar titles are joined in tree order, so two bars titled A and B print as A
        // | B; with none, the activity's own title is used.
        System.out.println("Title:    " + (titles.isEmpty() ? activity.getTitle() : String.join(" | ", titles)));
        System.out.println("Texts:    " + AppRun.texts(root));
        Dialog dialog = AppRun.dialog();
        if (dialog != null) {
            System.out.println("Dialog:   " + AppRun.texts(dialog.getWindow().getDecorView()));
        }
        for (android.content.Intent intent : app.external) {
            System.out.println("Outside:  " + intent);
        }
        // The bitmap takes the decor view's laid-out size; createBitmap throws for a zero width or
        // height, so the window must have been laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null) {
            View d = dialog.getWindow().getDecorView();
            // Centres the dialog over the screen: with a 480x800 root and a 400x300 dialog, it is
            // drawn at (40, 250).
            canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        File file = new File(System.getProperty("project.basedir", "."), "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen:   " + file.getAbsolutePath());
    }

    private static void findTitles(View view, List<String> out) {
        // Returning before the recursion drops a hidden or fully clipped view together with its
        // whole subtree, so title bars of pages that are off screen are not reported.
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        if (view instanceof TitleBar) {
            out.add(String.valueOf(((TitleBar) view).getTitle()));
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findTitles(group.getChildAt(i), out);
            }
        }
    }
}
