/*
 * Drives the news-tip screen (BreakingActivity) end to end against a stub ApiServer that is
 * started and logged into before every test. open reaches the screen the way a user would, from
 * HomeActivity's services tab, and stores it in activity, which every other helper then uses. pick
 * answers the picker the screen starts for result with a Uri of a temporary file, and fill and
 * click type into and press the form. The tests then check what reached the server: its uploaded
 * paths and its stored contributions. await keeps advancing the main looper's clock while the
 * upload threads talk to the server.
 */
package com.company.chaozhiyang.ui.activity.SerrvAcy;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.company.chaozhiyang.AccountSteps;
import com.company.chaozhiyang.R;
import com.company.chaozhiyang.StubApi;
import com.company.chaozhiyang.ui.activity.HomeActivity;
import com.company.chaozhiyang.ui.fragment.serrv.ServicesTabTest;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** A news tip with photos and a video, through BreakingActivity and the stub server. */
@RunWith(RobolectricTestRunner.class)
public class BreakingActivityTest {
    /**
     * Each test gets a fresh folder, removed afterwards, for the PNG and video files whose Uris
     * are handed to the screen.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Started anew in setUp; tests read its uploaded path list and its contributions list.
     */
    private ApiServer server;
    /**
     * Set only by open(), so pick, fill and click need open() to have run first.
     */
    private BreakingActivity activity;

    @Before
    public void setUp() {
        server = StubApi.start();
        // The account is logged in on this server before the screen is reached.
        AccountSteps.logIn(server);
    }

    /**
     * The started Intent is taken from HomeActivity's shadow and reused to build BreakingActivity,
     * so the screen receives exactly what the services tab sent.
     */
    private void open() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ServicesTabTest.services(home);
        ServicesTabTest.tap(home, R.id.breaking_serrv);
        Intent it = shadowOf(home).getNextStartedActivity();
        assertEquals(BreakingActivity.class.getName(), it.getComponent().getClassName());
        activity = Robolectric.buildActivity(BreakingActivity.class, it).setup().get();
    }

    @Test
    public void tipWithPhotosAndVideoIsStoredWithTheTypedName() throws Exception {
        open();
        // The first photo slot asks with ACTION_GET_CONTENT and request code 1; once its upload is
        // done the second slot becomes visible.
        pick(R.id.image_upload_breaking, Intent.ACTION_GET_CONTENT, 1, png("a.png"));
        // Looked up before it shows, so the later wait polls this same view.
        View slot3 = activity.findViewById(R.id.image_upload_breaking3);
        await(() -> activity.findViewById(R.id.image_upload_breaking2).getVisibility() == View.VISIBLE);
        pick(R.id.image_upload_breaking2, Intent.ACTION_GET_CONTENT, 1, png("b.png"));
        await(() -> slot3.getVisibility() == View.VISIBLE);
        // Picking the first slot again replaces its photo.
        pick(R.id.image_upload_breaking, Intent.ACTION_GET_CONTENT, 1, png("c.png"));
        // Uploads land in server order a, b, c (indexes 0, 1, 2). Slot one now holds c, so its
        // path must sit first in piclist.
        await(() -> server.uploaded.size() == 3 && server.uploaded.get(2).equals(activity.piclist.get(0)));

        File video = tmp.newFile("clip.mp4");
        // The bytes are not a real video; only the bitrate registered on the shadow retriever for
        // this path lets the screen accept the file.
        Files.write(video.toPath(), "not really an mp4".getBytes());
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_BITRATE, "800000");
        pick(R.id.video_upload_breaking, Intent.ACTION_PICK, 2, video);
        await(() -> server.uploaded.size() == 4);
        // Fourth upload path; vodPath is set a little later, so it is awaited on its own.
        String vod = server.uploaded.get(3);
        await(() -> vod.equals(activity.vodPath));
        // The server keeps the file under its upload directory, named by the path without
        // "upload/": "upload/x.mp4" resolves to uploadDir/x.mp4.
        assertArrayEquals(Files.readAllBytes(video.toPath()),
                Files.readAllBytes(server.uploadDir().resolve(vod.substring("upload/".length()))));

        fill("张三", "13912345678", "路口积水");
        click(R.id.btn_upload_breaking);
        await(activity::isFinishing);
        assertEquals("投稿已经提交，我们将尽快与您取得联系，请耐心等待。", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.contributions.size());
        JsonObject stored = server.contributions.get(0);
        assertEquals("张三", stored.get("nickname").getAsString());
        assertEquals("13912345678", stored.get("mobile").getAsString());
        // Slot order, not upload order: c (index 2) from slot one, then b (index 1) from slot two.
        // The replaced a (index 0) is not sent.
        assertEquals("[\"" + server.uploaded.get(2) + "\",\"" + server.uploaded.get(1) + "\"]",
                stored.get("uploadpic").toString());
        assertEquals(vod, stored.get("uploadvod").getAsString());
    }

    @Test
    public void videoWithoutBitrateIsRefused() throws Exception {
        open();
        // An empty file with no metadata registered, so the shadow retriever reports no bitrate.
        pick(R.id.video_upload_breaking, Intent.ACTION_PICK, 2, tmp.newFile("empty.mp4"));
        // Zero runs only the tasks already due, without moving the clock.
        idle(Duration.ZERO);
        assertEquals("上传视频不正确，请重新上传。", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.dialog.isShowing());
        assertEquals("", activity.vodPath);
    }

    @Test
    public void phoneMustHaveElevenDigits() throws InterruptedException {
        open();
        // The expected text comes from resources, so the test follows any change to the string.
        String error = activity.getString(R.string.phone_input_error);
        // An empty phone and then a ten-digit one are each refused with the same toast.
        fill("张三", "", "路口积水");
        click(R.id.btn_upload_breaking);
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        fill("张三", "1391234567", "路口积水");
        click(R.id.btn_upload_breaking);
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        // A second of looper time would let any posted submit run; none may reach the server, and
        // the screen stays open.
        idle(Duration.ofSeconds(1));
        assertTrue(server.contributions.isEmpty());
        assertFalse(activity.isFinishing());
    }

    /**
     * A real 8×8 RGB PNG, so code that decodes the picked image can read it.
     */
    private File png(String name) throws Exception {
        File f = tmp.newFile(name);
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", f);
        return f;
    }

    /**
     * Clicks the slot, takes the for-result Intent the screen started, checks its action and
     * request code, then delivers RESULT_OK with the file's Uri as data.
     */
    private void pick(int slot, String action, int requestCode, File file) {
        click(slot);
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(action, asked.intent.getAction());
        assertEquals(requestCode, asked.requestCode);
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private void fill(String name, String phone, String content) {
        ((EditText) activity.findViewById(R.id.edit_name_breaking)).setText(name);
        ((EditText) activity.findViewById(R.id.edit_phone_breaking)).setText(phone);
        ((EditText) activity.findViewById(R.id.edit_content_breaking)).setText(content);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // ButterKnife's click debouncing lets the next click through once the main looper ran.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Moves the main looper's clock by d and runs every task that falls due.
     */
    private static void idle(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    /** Like StubApi.await, but lets the main looper's clock run (the video upload waits 1 s). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // The deadline is wall-clock time. Each round moves the looper 200 ms and sleeps 10 ms so
        // background threads can progress; the 1 s video wait needs five rounds.
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("no reply within 20 s");
            }
            idle(Duration.ofMillis(200));
            Thread.sleep(10);
        }
    }
}
