/*
 * Lets a registered user send a tip made of name, phone, text, up to six images and one video.
 * Tapping an image slot sets picnum and opens a picker; onActivityResult uploads the chosen image
 * through the presenter, and getDataSuccess uses picnum to file the returned server path into
 * piclist and that slot's thumbnail. A picked video is resolved to a file path, compressed on a
 * worker thread, then uploaded with picnum set to 7 so its result fills vodPath. The submit button
 * validates the fields and sends a signed package holding piclist and vodPath. picnum is the only
 * link between a request and its response, so each result is read against the slot or video that
 * set it last.
 */
package com.company.chaozhiyang.ui.activity.SerrvAcy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.company.chaozhiyang.R;
import com.company.chaozhiyang.base.BaseDialog;
import com.company.chaozhiyang.common.MyActivity;
import com.company.chaozhiyang.dialog.WaitDialog;
import com.company.chaozhiyang.helper.ACache;
import com.company.chaozhiyang.helper.GetPathFromUri;
import com.company.chaozhiyang.http.ExceptionMsg.ApiException;
import com.company.chaozhiyang.http.NetWorkManager;
import com.company.chaozhiyang.http.bean.ContributePackage;
import com.company.chaozhiyang.http.bean.ContributeReq;
import com.company.chaozhiyang.http.bean.HeadImgRes;
import com.company.chaozhiyang.http.bean.RequestHeader;
import com.company.chaozhiyang.http.block.LoginBlock;
import com.company.chaozhiyang.http.block.Model;
import com.company.chaozhiyang.http.block.Presenter;
import com.company.chaozhiyang.http.schedulers.SchedulerProvider;
import com.google.gson.Gson;
import com.hw.videoprocessor.VideoProcessor;
import com.hw.videoprocessor.util.VideoProgressListener;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Serves as the presenter's view: every request started here, whether an upload or the
 * contribution itself, reports back through getDataSuccess or getDataFail.
 */
public class BreakingActivity extends MyActivity implements LoginBlock.View {
    @BindView(R.id.edit_name_breaking)
    EditText edit_name_breaking;
    @BindView(R.id.edit_phone_breaking)
    EditText edit_phone_breaking;
    @BindView(R.id.edit_content_breaking)
    EditText edit_content_breaking;

    @BindView(R.id.image_upload_breaking)
    ImageView image_upload_breaking;
    @BindView(R.id.image_upload_breaking2)
    ImageView image_upload_breaking2;
    @BindView(R.id.image_upload_breaking3)
    ImageView image_upload_breaking3;
    @BindView(R.id.image_upload_breaking4)
    ImageView image_upload_breaking4;
    @BindView(R.id.image_upload_breaking5)
    ImageView image_upload_breaking5;
    @BindView(R.id.image_upload_breaking6)
    ImageView image_upload_breaking6;
    @BindView(R.id.btn_upload_breaking)
    Button btn_upload_breaking;
    @BindView(R.id.video_upload_breaking)
    ImageView video_upload_breaking;
    /**
     * Read for the request header values and for the user id checked before submitting.
     */
    ACache aCache;
    String contract_img_Path;

    Presenter presenter;
    /**
     * Built once in initData and sent as JSON with every upload and with the contribution.
     */
    RequestHeader token;
    /**
     * The wait dialog now showing, if any; a submit or a video pick replaces it, and a video
     * result or any failure dismisses it.
     */
    BaseDialog dialog;
    /**
     * Server paths of uploaded images, one per slot in slot order. Picking a slot again replaces
     * that slot's entry.
     */
    ArrayList<String> piclist = new ArrayList<>();
    /**
     * Stays empty until a video upload succeeds; the contribution carries it as is.
     */
    String vodPath = "";

    /**
     * Ties a response to its request: 1 to 6 are the image slots set on tap, 7 is the video set
     * just before its upload; at 0 no branch of getDataSuccess matches.
     */
    int picnum = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_breaking;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_copy_title;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // Must run before any click, since onActivityResult, the handler and the submit path all
        // use the presenter and token built here.
        presenter = new Presenter(new Model(), this, SchedulerProvider.getInstance());

        aCache = ACache.get(this);
        token = new RequestHeader(aCache.getAsString("rndcode"), aCache.getAsString("token"), aCache.getAsString("Userid"));


    }

    @Override
    public void getDataSuccess(Object bean) {
        // Only upload responses are handled; any other result type is ignored.
        if (bean instanceof HeadImgRes) {
            HeadImgRes headImgRes = (HeadImgRes) bean;
            if (picnum == 1) {
                setPic(headImgRes.getUrl());

                // The server returns a path relative to the API host, so the host is prefixed only
                // for display while piclist keeps the bare path.
                Glide.with(getActivity())
                        .load("https://api.media-app.example/" + headImgRes.getUrl())
                        .placeholder(R.drawable.ic_hot)
                        .error(R.drawable.ic_hot)
                        .into(image_upload_breaking);
                // Reveals the next slot once this one holds an image, which is what keeps slots
                // filling in order.
                image_upload_breaking2.setVisibility(View.VISIBLE);
            } else if (picnum == 2) {
                setPic(headImgRes.getUrl());

                Glide.with(getActivity())
                        .load("https://api.media-app.example/" + headImgRes.getUrl())
                        .placeholder(R.drawable.ic_hot)
                        .error(R.drawable.ic_hot)
                        .into(image_upload_breaking2);
                image_upload_breaking3.setVisibility(View.VISIBLE);
            } else if (picnum == 3) {
                setPic(headImgRes.getUrl());

                Glide.with(getActivity())
                        .load("https://api.media-app.example/" + headImgRes.getUrl())
                        .placeholder(R.drawable.ic_hot)
                        .error(R.drawable.ic_hot)
                        .into(image_upload_breaking3);
                image_upload_breaking4.setVisibility(View.VISIBLE);

            } else if (picnum == 4) {
                setPic(headImgRes.getUrl());

                Glide.with(getActivity())
                        .load("https://api.media-app.example/" + headImgRes.getUrl())
                        .placeholder(R.drawable.ic_hot)
                        .error(R.drawable.ic_hot)
                        .into(image_upload_breaking4);
                image_upload_breaking5.setVisibility(View.VISIBLE);

            } else if (picnum == 5) {
                setPic(headImgRes.getUrl());

                Glide.with(getActivity())
                        .load("https://api.media-app.example/" + headImgRes.getUrl())
                        .placeholder(R.drawable.ic_hot)
                        .error(R.drawable.ic_hot)
                        .into(image_upload_breaking5);
                image_upload_breaking6.setVisibility(View.VISIBLE);

            } else if (picnum == 6) {
                // The sixth slot has no next slot to reveal.
                setPic(headImgRes.getUrl());

                Glide.with(getActivity())
                        .load("https://api.media-app.example/" + headImgRes.getUrl())
                        .placeholder(R.drawable.ic_hot)
                        .error(R.drawable.ic_hot)
                        .into(image_upload_breaking6);
            } else if (picnum == 7) {
                // Only the video branch closes the dialog, because the image path never opens one.
                if (dialog!=null)
                    dialog.dismiss();

                // Kept bare, like the image paths, for the contribution package.
                vodPath = headImgRes.getUrl();
                Glide.with(getActivity())
                        .load("https://api.media-app.example/" + headImgRes.getUrl())
                        .placeholder(R.drawable.ic_hot)
                        .error(R.drawable.ic_hot)
                        .into(video_upload_breaking);
            }
        }
    }

    /**
     * Slots open one after another, so slot picnum is either already in piclist or the next one.
     */
    private void setPic(String url) {
        // Example: with two entries, picking slot 2 again gives 2 <= 2 and replaces index 1;
        // picking slot 3 gives 3 > 2 and appends at index 2.
        if (picnum <= piclist.size()) {
            piclist.set(picnum - 1, url);
        } else {
            piclist.add(url);
        }
    }

    @Override
    public void getDataFail(Throwable e) {
        // Dismissed before the message checks so that every failure closes the wait dialog.
        if (dialog!=null)
            dialog.dismiss();
        // Each branch treats the error as an ApiException and matches on its display text: a token
        // error clears the login and closes the screen, the message saying the contribution was
        // received is shown and closes the screen, and any other message is only shown.
        if (((ApiException) e).getDisplayMessage().contains("token错误")) {
            ACache mCache = ACache.get(this);
            mCache.loginOut();
            finish();
        } else if (((ApiException) e).getDisplayMessage().contains("投稿已经提交，我们将尽快与您取得联系，请耐心等待。")){
            toast(((ApiException) e).getDisplayMessage());
            finish();
        }  else if (((ApiException) e).getDisplayMessage().contains("您2小时内发的投稿正在等待处理中，请耐心等待。")){
            toast(((ApiException) e).getDisplayMessage());
        } else if (((ApiException) e).getDisplayMessage().contains("上传视频不正确，请重新上传。")){
            toast(((ApiException) e).getDisplayMessage());

        } else {
            toast(((ApiException) e).getDisplayMessage());
        }
    }


    /**
     * Builds and sends the contribution, with the name typed in as its nickname.
     */
    public void submitContribution(String name, String phone, String content) {
        // Shown before the request goes out; getDataFail closes it.
        dialog = new WaitDialog.Builder(getActivity())
                .setMessage("提交任务中...")
                .show();
        // A fresh presenter is made for each submit.
        presenter = new Presenter(new Model(), this, SchedulerProvider.getInstance());

        String Userid = aCache.getAsString("Userid");

        // Carries whatever images and video have finished uploading so far; either may be empty.
        ContributePackage contributePackage = new ContributePackage(Userid, phone, name, content, piclist, vodPath);
        String cmdid = "app/contribute/add";
        String msgid = "1";

        String packageJson = new Gson().toJson(contributePackage);
        // The sign covers this exact JSON of the package together with cmdid and msgid, so the
        // package must not change before it is sent.
        String sign = NetWorkManager.getSign(cmdid, msgid, packageJson);
        ContributeReq contributeReq = new ContributeReq(cmdid, msgid, contributePackage, sign);
        presenter.Contribute(new Gson().toJson(token), contributeReq);

    }


    @OnClick({R.id.btn_upload_breaking, R.id.image_upload_breaking, R.id.image_upload_breaking2, R.id.image_upload_breaking3, R.id.image_upload_breaking4, R.id.image_upload_breaking5, R.id.image_upload_breaking6, R.id.video_upload_breaking})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_upload_breaking:
                String name = edit_name_breaking.getText().toString();
                String phone = edit_phone_breaking.getText().toString();
                String content = edit_content_breaking.getText().toString();
                // Checks run in this order and the first failure toasts and returns; e.g. a
                // 10-character phone stops here even when name and content are filled.
                if (phone.length() != 11) {
                    toast(getString(R.string.phone_input_error));
                    return;
                } else if (name.length() == 0) {
                    toast(getString(R.string.name_input_error));
                    return;
                } else if (content.length() == 0) {
                    toast(getString(R.string.breaking_input_error));
                    return;
                } else if (TextUtils.isEmpty(aCache.getAsString("Userid"))) {
                    toast("请先注册");
                    return;
                } else {
                    submitContribution(name, phone, content);
                }
                break;
            case R.id.image_upload_breaking:
                // Set before the picker opens because all six slots use request code 1; picnum
                // alone tells their results apart.
                picnum = 1;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(intent, 1);
                break;
            case R.id.image_upload_breaking2:
                picnum = 2;
                Intent intent2 = new Intent(Intent.ACTION_GET_CONTENT);
                intent2.addCategory(Intent.CATEGORY_OPENABLE);
                intent2.setType("image/*");
                startActivityForResult(intent2, 1);
                break;
            case R.id.image_upload_breaking3:
                picnum = 3;
                Intent intent3 = new Intent(Intent.ACTION_GET_CONTENT);
                intent3.addCategory(Intent.CATEGORY_OPENABLE);
                intent3.setType("image/*");
                startActivityForResult(intent3, 1);
                break;
            case R.id.image_upload_breaking4:
                picnum = 4;
                Intent intent4 = new Intent(Intent.ACTION_GET_CONTENT);
                intent4.addCategory(Intent.CATEGORY_OPENABLE);
                intent4.setType("image/*");
                startActivityForResult(intent4, 1);
                break;
            case R.id.image_upload_breaking5:
                picnum = 5;
                Intent intent5 = new Intent(Intent.ACTION_GET_CONTENT);
                intent5.addCategory(Intent.CATEGORY_OPENABLE);
                intent5.setType("image/*");
                startActivityForResult(intent5, 1);
                break;
            case R.id.image_upload_breaking6:
                picnum = 6;
                Intent intent6 = new Intent(Intent.ACTION_GET_CONTENT);
                intent6.addCategory(Intent.CATEGORY_OPENABLE);
                intent6.setType("image/*");
                startActivityForResult(intent6, 1);
                break;
            // The video pick uses request code 2; picnum is set to 7 only after compression
            // finishes.
            case R.id.video_upload_breaking:
                Intent videoIntent = new Intent();
                videoIntent.setAction(Intent.ACTION_PICK);
                videoIntent.setType("video/*"); //选择视频
                startActivityForResult(videoIntent, 2);
                break;

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick is ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:

                // The single picked image is wrapped in a one-element list for the multipart
                // upload.
                Uri u = Uri.parse(data.getDataString()); // 这就是图片的原始uri
                List<Uri> uris = new ArrayList<>();
                uris.add(u);
                presenter.uploadFileUri2(getActivity(), new Gson().toJson(token), "multipart/form-data", uris);
                break;

            case 2:
                // 就是获取视频的Uri
                Uri selectedVideo = data.getData();
                // The retriever and the compressor are given a file path, so the content Uri is
                // resolved to one first.
                String path = GetPathFromUri.getPath(this, selectedVideo);
                // Sending through mHandler defers the dialog and compression until after
                // onActivityResult returns.
                Message message = new Message();
                message.what = 0;
                message.obj = path;
                mHandler.sendMessage(message);
                break;
        }
        // Called after the request code is handled, whichever branch ran.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取路径
     */
    private String getFilePath(Context context) {
        // getExternalFilesDir returns null when external storage is unavailable; the output name
        // then has no directory in front.
        File file = context.getExternalFilesDir("Video");
        return file == null ? "" : file.getAbsolutePath() + "/";
    }

    /**
     * 获取应用语言
     */
    private Locale getLocale() {
        // The locale is used only to format the output file's timestamp.
        Configuration config = getResources().getConfiguration();
        Locale sysLocale = null;
        // Configuration.getLocales exists from API 24; older versions fall back to the deprecated
        // locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sysLocale = getSystemLocale(config);
        } else {
            sysLocale = getSystemLocaleLegacy(config);
        }
        return sysLocale;
    }

    public static Locale getSystemLocale(Configuration config) {
        // The first entry is the primary locale.
        return config.getLocales().get(0);
    }

    public static Locale getSystemLocaleLegacy(Configuration config) {
        return config.locale;
    }

    /**
     * Re-encodes the video at one tenth of its source bitrate, e.g. 8,000,000 bps becomes 800,000
     * bps, then uploads the result. Reading the metadata runs on the caller's thread, and the
     * encode runs on a new thread. A video that can't be read or encoded is refused with a toast.
     */
    private void compressVideo(String path) {
        int bitrate;
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(path);
            //获取视频码率
            bitrate = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
        } catch (RuntimeException | IOException e) {
            // No file path, or no bitrate to compress to: the video is refused, once the wait
            // dialog (its fragment shows it after this message) is up.
            postDelayed(() -> {
                dialog.dismiss();
                toast("上传视频不正确，请重新上传。");
            }, 0);
            return;
        }
        // The encode runs on its own thread so the UI thread is not blocked while it works.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Named by the time of day; e.g. a start at 14:03:27 writes 140327.mp4. The
                    // field is read again later on the UI thread for the upload.
                    videofile = getFilePath(getActivity()) + new SimpleDateFormat("HHmmss", getLocale()).format(new Date()) + ".mp4";


                    VideoProcessor.processor(getActivity())
                            .input(path)
                            .bitrate(bitrate / 10)//压缩率调整
                            .output(videofile)
                            .progressListener(new VideoProgressListener() {
                                @Override
                                public void onProgress(float progress) {
                                    // Progress runs from 0 to 1; the cast truncates, so 0.999
                                    // gives 99 and only a report of exactly 1.0 starts the upload.
                                    int i = (int) (progress * 100);
                                    if (i == 100) {
                                        // Switches to the UI thread because new Handler() below
                                        // needs a thread with a Looper.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                //这里上传压缩后的视频文件
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // Set right before the upload so that its response
                                                        // lands in the video branch of getDataSuccess.
                                                        picnum = 7;
                                                        presenter.uploadVod(new Gson().toJson(token), new File(videofile));

                                                    }
                                                }, 1000);
                                            }
                                        });


                                    }
                                }
                            }).process();
                } catch (Exception e) {
                    // A failed compression closes the wait dialog and says so; nothing is uploaded.
                    e.printStackTrace();
                    runOnUiThread(() -> {
                        dialog.dismiss();
                        toast("上传视频不正确，请重新上传。");
                    });
                }
            }
        }).start();
    }


    /**
     * Created with the activity on the main thread, so its messages run there: what 0 opens the
     * wait dialog and starts compression, what 1 uploads the current videofile directly.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // The dialog has to exist before compressVideo runs, because its failure paths
                    // dismiss it without a null check.
                    dialog = new WaitDialog.Builder(getActivity())
                            .setMessage("压缩并上传中...")
                            .show();
                    compressVideo(msg.obj.toString());
                    break;
                case 1:
                    picnum = 7;
                    presenter.uploadVod(new Gson().toJson(token), new File(videofile));

                    break;
            }
            // Returning false also lets the Handler run its own handleMessage, which does nothing
            // here.
            return false;
        }

    });
    /**
     * Written by the compression thread and read on the UI thread when the compressed file is
     * uploaded.
     */
    String videofile;
}
