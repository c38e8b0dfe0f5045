/*
 * Lets a logged-in user change their password. Clicking commit checks that the two new entries
 * match and shows a wait dialog. It then sends a signed request with SHA-256 hashes of the old and
 * new passwords through a Presenter, using the cached token. The Presenter reports back through
 * getDataSuccess or getDataFail, and each closes the dialog. On success the returned token, user
 * id and rndcode replace the cached values and the screen finishes.
 */
package com.company.chaozhiyang.ui.activity.MineAcy;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.base.BaseDialog;
import com.company.chaozhiyang.common.MyActivity;
import com.company.chaozhiyang.dialog.WaitDialog;
import com.company.chaozhiyang.helper.ACache;
import com.company.chaozhiyang.helper.ACacheString;
import com.company.chaozhiyang.helper.InputTextHelper;
import com.company.chaozhiyang.Sha256;
import com.company.chaozhiyang.http.ExceptionMsg.ApiException;
import com.company.chaozhiyang.http.NetWorkManager;
import com.company.chaozhiyang.http.bean.Modifypassword;
import com.company.chaozhiyang.http.bean.ModifypasswordReq;
import com.company.chaozhiyang.http.bean.mdifypasswordRes;
import com.company.chaozhiyang.http.block.LoginBlock;
import com.company.chaozhiyang.http.block.Model;
import com.company.chaozhiyang.http.block.Presenter;
import com.company.chaozhiyang.http.schedulers.SchedulerProvider;
import com.google.gson.Gson;

/**
 * 修改密码
 */
public class PasswordResetActivity extends MyActivity implements LoginBlock.View {

    /**
     * These fields are filled in by the binding class, so they must stay non-private.
     */
    @BindView(R.id.et_password_reset_oldpassword)
    EditText mOldpassword;
    @BindView(R.id.et_password_reset_newpassword)
    EditText mNewpassword;
    @BindView(R.id.et_password_reset_newpassword2)
    EditText mNewpassword2;
    @BindView(R.id.btn_password_reset_commit)
    Button mCommitView;
    /**
     * Created in initView and released in onDestroy, so onDestroy depends on initView having run.
     */
    private InputTextHelper mInputTextHelper;
    /**
     * Set in initData and written in getDataSuccess with the credentials returned after the
     * change.
     */
    ACache aCache;
    Presenter presenter;
    /**
     * Stays null until the first commit click, which is why both callbacks check it before
     * dismissing.
     */
    BaseDialog dialog;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_reset;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_password_reset_title;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mInputTextHelper = new InputTextHelper(mCommitView);
        mInputTextHelper.addViews(mOldpassword, mNewpassword, mNewpassword2);
    }

    @Override
    protected void initData() {
        aCache =ACache.get(this);
    }

    @OnClick(R.id.btn_password_reset_commit)
    public void onClick(View view) {
        // Only the two new entries are compared; the old password is checked only by the server.
        if (view.getId() == R.id.btn_password_reset_commit) {
            // 两次密码输入的不一致
            if (!mNewpassword.getText().toString().equals(mNewpassword2.getText().toString())) {
                toast(getString(R.string.two_password_input_error));
                return;
            }
            // The dialog is shown before the request goes out and is closed by whichever callback
            // answers.
            dialog= new WaitDialog.Builder(this)
                    .setMessage("加载中...")
                    .show();
            // Plain text is passed here; hashing happens inside mdifypassword.
            mdifypassword(mOldpassword.getText().toString(), mNewpassword.getText().toString());
        }


    }
    public void  mdifypassword(String oldpassword,String newpassword  ){
        // A new Presenter is built on each call, with this activity as the view that receives the
        // result callbacks.
        presenter = new Presenter(new Model(), this, SchedulerProvider.getInstance());
        String uniqueID = "1";
        String cmdid = "app/userinfo/modifypassword";
        Modifypassword modifypassword = new Modifypassword(Sha256.getSHA256(oldpassword), Sha256.getSHA256(newpassword));
        // The sign is computed from cmdid, uniqueID and the JSON of this same Modifypassword
        // object, so all three must match what goes into the request.
        String packageString = new Gson().toJson(modifypassword);
        String sign = NetWorkManager.getSign(cmdid, uniqueID, packageString);
        ModifypasswordReq modifypasswordReq = new ModifypasswordReq(cmdid, uniqueID, modifypassword, sign);
        presenter.mdifypassword(ACacheString.getToken(), modifypasswordReq);
    }
    @Override
    protected void onDestroy() {
        // Releases the field listeners before the base class tears the activity down.
        mInputTextHelper.removeViews();
        super.onDestroy();
    }

    @Override
    public void getDataSuccess(Object bean) {
        if (dialog!=null){
            dialog.dismiss();
        }
        // Any other bean type leaves the screen open with no message.
        if (bean instanceof mdifypasswordRes) {
            toast("密码修改成功");
            mdifypasswordRes mdifypassword= ((mdifypasswordRes) bean);
            // The stored token, Userid and rndcode are replaced by the values the server returns,
            // so later requests use the new session values.
            aCache.put("token",mdifypassword.getToken());
            aCache.put("Userid",mdifypassword.getUserid());
            aCache.put("rndcode",mdifypassword.getRndcode());
            finish();
        }
    }

    @Override
    public void getDataFail(Throwable e) {
        if (dialog!=null){
            dialog.dismiss();
        }
        // Expects the Presenter to pass an ApiException and shows its display message as the
        // toast.
        ApiException exception = (ApiException) e;
        toast(exception.getDisplayMessage());
    }
}
