/*
 * Screen for changing the nickname. The field is prefilled from the cached "Nickname", and the
 * commit button sends a signed modifynickname request with the cached token. When a "namerest"
 * reply comes back, the new name is written to the cache and the screen closes. The
 * InputTextHelper created in initView is released in onDestroy.
 */
package com.company.chaozhiyang.ui.activity.MineAcy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.common.MyActivity;
import com.company.chaozhiyang.helper.ACache;
import com.company.chaozhiyang.helper.ACacheString;
import com.company.chaozhiyang.helper.InputTextHelper;
import com.company.chaozhiyang.http.ExceptionMsg.ApiException;
import com.company.chaozhiyang.http.NetWorkManager;
import com.company.chaozhiyang.http.bean.Namerest;
import com.company.chaozhiyang.http.bean.NamerestReq;
import com.company.chaozhiyang.http.bean.OnlyStringRes;
import com.company.chaozhiyang.http.block.LoginBlock;
import com.company.chaozhiyang.http.block.Model;
import com.company.chaozhiyang.http.block.Presenter;
import com.company.chaozhiyang.http.schedulers.SchedulerProvider;
import com.company.chaozhiyang.toast.ToastUtils;
import com.google.gson.Gson;

public class NameResetActivity extends MyActivity implements LoginBlock.View {

    @BindView(R.id.et_name_reset)
    EditText et_name_reset;

    @BindView(R.id.btn_name_reset_commit)
    Button mCommitView;

    Presenter presenter;
    ACache aCache;
    /**
     * Kept in a field so onDestroy can call removeViews on the same helper.
     */
    private InputTextHelper mInputTextHelper;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_name_reset;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_name_reset_title;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        (mInputTextHelper = new InputTextHelper(mCommitView)).addViews(et_name_reset);

    }

    @Override
    protected void initData() {
        aCache = ACache.get(this);
        // If nothing is cached, the field starts with no text.
        et_name_reset.setText(aCache.getAsString("Nickname"));
    }

    @OnClick({R.id.btn_name_reset_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_name_reset_commit:
                // Only empty input is rejected; a name made only of spaces is still sent.
                if (TextUtils.isEmpty(et_name_reset.getText().toString())) {
                    toast(getString(R.string.name_input_error));
                } else {
                    Namerest(et_name_reset.getText().toString());
                }
                break;
        }
    }

    /**
     * 获取昵称修改
     */
    public void Namerest(String name) {
        presenter = new Presenter(new Model(), this, SchedulerProvider.getInstance());
        String msgId = "1";
        String cmdid = "app/userinfo/modifynickname";
        Namerest namerest = new Namerest(name);
        Gson gson = new Gson();
        String packageJson = gson.toJson(namerest);
        // The sign is computed over cmdid, msgId and this JSON, so the package must not change
        // before it is sent.
        String sign = NetWorkManager.getSign(cmdid, msgId, packageJson);
        NamerestReq req = new NamerestReq(cmdid, msgId, namerest, sign);
        presenter.namerest(ACacheString.getToken(), req);

    }
    @Override
    protected void onDestroy() {
        // This relies on initView having created the helper, and it runs before the superclass
        // teardown.
        mInputTextHelper.removeViews();  // 移除所有的View
        super.onDestroy();
    }
    @Override
    public void getDataSuccess(Object t) {
        if (t instanceof OnlyStringRes) {
            OnlyStringRes bean = (OnlyStringRes) t;
            if (bean.getType().equals("namerest")) {
                ToastUtils.show(bean.getMsg());
                // The cached name is taken from the field when the reply arrives, not from the
                // value that was sent.
                aCache.put("Nickname",et_name_reset.getText().toString());
                finish();
            }
        }

    }

    @Override
    public void getDataFail(Throwable e) {
        // If the display message equals the nickname-success text, the name is cached and the
        // screen closes, and the message is still shown as a toast below.
        if (((ApiException) e).getDisplayMessage().equals("昵称修改成功")) {
            aCache.put("Nickname",et_name_reset.getText().toString());
            finish();
        }
        toast(((ApiException) e).getDisplayMessage());
    }

}
