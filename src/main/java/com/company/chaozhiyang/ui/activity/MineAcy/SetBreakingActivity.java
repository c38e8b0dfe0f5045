/*
 * Lets the user fill in an email, a phone number, some text and up to four images, then sends them
 * as one signed feedback request. Tapping an image slot opens a picker whose request code is the
 * slot number. onActivityResult stores that number in picnum and starts an upload. getDataSuccess
 * later puts the returned path at that index of piclist, shows the picture and reveals the next
 * slot. initData must run first, because uploads and submits all use the presenter, cache and
 * header it builds.
 */
package com.company.chaozhiyang.ui.activity.MineAcy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABannerUtil;

import com.bumptech.glide.Glide;
import com.company.chaozhiyang.R;
import com.company.chaozhiyang.common.MyActivity;
import com.company.chaozhiyang.helper.ACache;
import com.company.chaozhiyang.http.ExceptionMsg.ApiException;
import com.company.chaozhiyang.http.NetWorkManager;
import com.company.chaozhiyang.http.bean.FeedbackPackage;
import com.company.chaozhiyang.http.bean.FeedbackReq;
import com.company.chaozhiyang.http.bean.HeadImgRes;
import com.company.chaozhiyang.http.bean.RequestHeader;
import com.company.chaozhiyang.http.block.LoginBlock;
import com.company.chaozhiyang.http.block.Model;
import com.company.chaozhiyang.http.block.Presenter;
import com.company.chaozhiyang.http.schedulers.SchedulerProvider;
import com.google.gson.Gson;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view: image uploads and the feedback request report to the same two
 * callbacks, so those callbacks branch on the reply type.
 */
public class SetBreakingActivity extends MyActivity implements LoginBlock.View{

    @BindView(R.id.et_email_setbreaking)
    EditText et_email_setbreaking;
    @BindView(R.id.et_phone_setbreaking)
    EditText et_phone_setbreaking;
    @BindView(R.id.edit_content_setbreaking)
    EditText edit_content_setbreaking;
    @BindView(R.id.btn_upload_setbreaking)
    Button btn_upload_setbreaking;
    @BindView(R.id.image_upload_setbreaking)
    ImageView image_upload_setbreaking;
    @BindView(R.id.image_upload_setbreaking2)
    ImageView image_upload_setbreaking2;
    @BindView(R.id.image_upload_setbreaking3)
    ImageView image_upload_setbreaking3;
    @BindView(R.id.image_upload_setbreaking4)
    ImageView image_upload_setbreaking4;
    /**
     * The slot (1 to 4, the picker's request code) whose image is being uploaded; the upload's
     * reply is placed there.
     */
    int picnum=0;
    /**
     * Replaced by a fresh instance before each submit; uploads use whichever instance was set
     * last.
     */
    Presenter presenter;
    ACache aCache;
    /**
     * Built once in initData from the cached values and serialized to JSON for every call, so
     * values cached later are not picked up while this screen is open.
     */
    RequestHeader token;

    /**
     * Server-relative paths of uploaded images, one per slot in slot order (a re-picked slot
     * replaces its entry). It is sent as-is with the feedback.
     */
    ArrayList<String> piclist = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_setbreaking;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_setbreaking_title;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // onActivityResult and submitFeedback use these three fields without null checks, so they
        // rely on this having run.
        presenter = new Presenter(new Model(), this, SchedulerProvider.getInstance());
        aCache = ACache.get(this);
        token = new RequestHeader(aCache.getAsString("rndcode"), aCache.getAsString("token"), aCache.getAsString("Userid"));

    }


    /**
     * Only a HeadImgRes reply changes anything; every reply is logged, and any other type stops at
     * the log line.
     */
    @Override
    public void getDataSuccess(Object o) {
       Log.d("breaking",o.toString());
        if(o instanceof  HeadImgRes){
            HeadImgRes headImgRes = (HeadImgRes)o;
            // The image goes to the slot that was tapped; a re-picked slot replaces its entry.
            if (picnum - 1 < piclist.size()) {
                piclist.remove(picnum - 1);
            }
            // Example: picnum 2 with piclist [a, b] removes b and inserts the new path at index 1,
            // giving [a, new]; with piclist [a], nothing is removed and the path is appended at
            // index 1.
            piclist.add(picnum - 1, headImgRes.getUrl());
            // Each branch shows the server image in the tapped slot and makes the following slot
            // visible, so slots open one after another; slot 4 has no following slot. The URL is
            // the fixed host plus the relative path.
            if (picnum==1){
                image_upload_setbreaking2.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load("https://api.sample-host.example/"+headImgRes.getUrl()).placeholder(R.drawable.ic_hot) .error(R.drawable.ic_hot).into(image_upload_setbreaking);
            }else if (picnum==2){
                image_upload_setbreaking3.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load("https://api.sample-host.example/"+headImgRes.getUrl()).placeholder(R.drawable.ic_hot) .error(R.drawable.ic_hot).into(image_upload_setbreaking2);

            }else if (picnum==3){
                image_upload_setbreaking4.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load("https://api.sample-host.example/"+headImgRes.getUrl()).placeholder(R.drawable.ic_hot) .error(R.drawable.ic_hot).into(image_upload_setbreaking3);
            }else if (picnum==4){
                Glide.with(getActivity()).load("https://api.sample-host.example/"+headImgRes.getUrl()).placeholder(R.drawable.ic_hot) .error(R.drawable.ic_hot).into(image_upload_setbreaking4);

            }
        }
    }

    /**
     * Every branch reads the ApiException's display message. Only the first marker changes state,
     * by clearing the login through loginOut and closing the screen; the other branches only toast
     * the message.
     */
    @Override
    public void getDataFail(Throwable e) {
        if (((ApiException)e).getDisplayMessage().contains( "token错误")){
            ACache aCache = ACache.get(this);
            aCache.loginOut();
            finish();
        }
        else if(((ApiException)e).getDisplayMessage().contains("反馈信息已经提交，我们将尽快与您取得联系，请耐心等待。")){
            toast(((ApiException)e).getDisplayMessage());
        }else   if(((ApiException)e).getDisplayMessage().contains("您2小时内发的反馈信息正在等待处理中，请耐心等待。")){
            toast(((ApiException)e).getDisplayMessage());
        }else {
            // any other failure of an upload or of the feedback is shown too
            toast(((ApiException)e).getDisplayMessage());
        }
    }

    /**
     * Sends the feedback form. Images must already be uploaded, because
     * only their URLs in piclist go in the package.
     */
    public void submitFeedback(String email, String phone, String content){
        presenter = new Presenter(new Model(), this, SchedulerProvider.getInstance());

        // The user id is read from the cache at submit time, while the header keeps the value read
        // in initData.
        FeedbackPackage feedbackPackage = new FeedbackPackage(aCache.getAsString("Userid"),phone,email,content,piclist);

        String UniqueID = "1";
        final String ACTION = "app/contribute/feedback";
        String strpackage = new Gson().toJson(feedbackPackage);
        // The signature covers the action, the fixed id "1" and this exact package JSON, so the
        // package must not change after signing.
        String sign = NetWorkManager.getSign(ACTION, UniqueID, strpackage);
        FeedbackReq postBody = new FeedbackReq(ACTION, UniqueID, feedbackPackage, sign);
        // The header travels as a JSON string; the outcome returns through getDataSuccess or
        // getDataFail.
        presenter.Feedback(new Gson().toJson(token),postBody);
    }

    /**
     * Routes the submit button and the four image slots; each slot passes its own request code, 1
     * to 4, which onActivityResult turns into picnum.
     */
    @OnClick({R.id.btn_upload_setbreaking,R.id.image_upload_setbreaking,R.id.image_upload_setbreaking2,R.id.image_upload_setbreaking3,R.id.image_upload_setbreaking4})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_upload_setbreaking:
                String email = et_email_setbreaking.getText().toString();
                String phone = et_phone_setbreaking.getText().toString();
                String content = edit_content_setbreaking.getText().toString();
                // Checks run in order (phone, email, content) and only the first failure is
                // reported. Example: "12345" with an empty email shows only the phone error. Only
                // the length is checked, so any 11 characters pass.
                if(phone.length()!=11){
                    toast(getString(R.string.phone_input_error));
                    return;
                }else if(email.length()==0){
                    toast(getString(R.string.email_input_error));
                    return;
                }else if(content.length()==0){
                    toast(getString(R.string.breaking_input_error));
                    return;
                }
                // Sends whatever piclist holds now, which may be empty; an upload still in
                // progress is not waited for.
                submitFeedback(email,phone,content);
                break;
            case R.id.image_upload_setbreaking:
                Intent gallery = new Intent(Intent.ACTION_GET_CONTENT);
                gallery.addCategory(Intent.CATEGORY_OPENABLE);
                gallery.setType("image/*");
                startActivityForResult(gallery,1);
                break;
            case R.id.image_upload_setbreaking2:
                Intent gallery2 = new Intent(Intent.ACTION_GET_CONTENT);
                gallery2.addCategory(Intent.CATEGORY_OPENABLE);
                gallery2.setType("image/*");
                startActivityForResult(gallery2,2);
                break;
            case R.id.image_upload_setbreaking3:
                Intent gallery3 = new Intent(Intent.ACTION_GET_CONTENT);
                gallery3.addCategory(Intent.CATEGORY_OPENABLE);
                gallery3.setType("image/*");
                startActivityForResult(gallery3,3);
                break;
            case R.id.image_upload_setbreaking4:
                Intent gallery4 = new Intent(Intent.ACTION_GET_CONTENT);
                gallery4.addCategory(Intent.CATEGORY_OPENABLE);
                gallery4.setType("image/*");
                startActivityForResult(gallery4,4);
                break;
        }
    }

    /**
     * 获取图片路径
     */
    private String getImageFilePath(Context context) {
        // If external storage is unavailable the directory is null, and the path falls back to
        // just the timestamp plus ".jpg" with no folder.
        File externalFilesDir = context.getExternalFilesDir("Image");
        String imageFilePath = externalFilesDir == null ? "" : externalFilesDir.getAbsolutePath() + "/";

        // 返回图片文件路径
        return imageFilePath+ System.currentTimeMillis()+".jpg";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick returns before picnum is changed, so a pending upload keeps its slot.
        if(resultCode != Activity.RESULT_OK){
            return;
        }
        // Only one slot number is held at a time, so each reply is placed by the code of the most
        // recent pick.
        picnum = requestCode;
        switch (requestCode) {
            case 1:
                // The picked content URI arrives as a string and is parsed back into a Uri for the
                // one-item upload list.
                Uri uri = Uri.parse(data.getDataString());
                List<Uri> images = new ArrayList<>();
                images.add(uri);
                // The upload runs asynchronously; getDataSuccess places it in slot picnum (this
                // request code).
                presenter.uploadFileUri2(getActivity(), new Gson().toJson(token), "multipart/form-data", images);
                // Only slot 1 is shown here; slots 2 to 4 are shown by getDataSuccess after the
                // previous slot's upload succeeds.
                image_upload_setbreaking.setVisibility(View.VISIBLE);
                break;
            case 2:
                Uri uri2 = Uri.parse(data.getDataString());
                List<Uri> images2 = new ArrayList<>();
                images2.add(uri2);
                presenter.uploadFileUri2(getActivity(), new Gson().toJson(token), "multipart/form-data", images2);
                break;
            case 3:
                Uri uri3 = Uri.parse(data.getDataString());
                List<Uri> images3 = new ArrayList<>();
                images3.add(uri3);
                presenter.uploadFileUri2(getActivity(), new Gson().toJson(token), "multipart/form-data", images3);
                break;
            case 4:
                Uri uri4 = Uri.parse(data.getDataString());
                List<Uri> images4 = new ArrayList<>();
                images4.add(uri4);
                presenter.uploadFileUri2(getActivity(), new Gson().toJson(token), "multipart/form-data", images4);
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Writes the bitmap as a JPEG at quality 50 to a new timestamped file and returns that file,
     * or null if writing fails. try-with-resources closes the stream on both paths.
     */
    public File saveBitmapFile(Bitmap bitmap){
        File file=new File(getImageFilePath(getActivity()));//将要保存图片的路径
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos);
            bos.flush();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Decodes in two passes, so large photos are never fully loaded into memory.
     */
    public static Bitmap getSmallBitmap(String filePath) {

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call fills in only the image's width and height and
        // returns no bitmap.
        BitmapFactory.decodeFile(filePath, options);

        // Calculate inSampleSize
        options.inSampleSize = BGABannerUtil.calculateInSampleSize(options, 480, 800);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }
}
