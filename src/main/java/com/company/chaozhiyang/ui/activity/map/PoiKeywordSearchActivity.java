/*
 * Lets the user pick a place, either by keyword search or by the device's current location, and
 * hands it back to the caller as a LocationHis extra under "address" with result code 3004. Typing
 * updates keyWord and requests Inputtips suggestions for the dropdown. The keyboard action runs an
 * asynchronous POI search whose callback fills the RecyclerView, and tapping a row returns that
 * place. The locate button starts the AMap location client, whose callback posts to mHandler.
 * mHandler shows the fix details, returns a successful fix, destroys the client and finishes.
 */
package com.company.chaozhiyang.ui.activity.map;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.company.chaozhiyang.R;
import com.company.chaozhiyang.common.MyActivity;
import com.company.chaozhiyang.ui.adapter.Location.LocationEditTextAdapter;
import com.company.chaozhiyang.ui.adapter.Location.LocationHis;
import com.company.chaozhiyang.ui.adapter.Location.LocationHisAdapter;
import com.company.chaozhiyang.ui.adapter.Location.LocationRecycleViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the listener for text changes, POI search results, clicks and location
 * updates, so all these callbacks share the fields below.
 */
public class PoiKeywordSearchActivity extends MyActivity implements TextWatcher,
        PoiSearch.OnPoiSearchListener, View.OnClickListener, AMapLocationListener {

    /**
     * Message codes for mHandler: START is posted when locating begins, FINISH carries the
     * AMapLocation in msg.obj, and STOP only relabels dingweiText.
     */
    public static final int MSG_LOCATION_START = 0;
    public static final int MSG_LOCATION_FINISH = 1;
    public static final int MSG_LOCATION_STOP= 2;
    /**
     * Trimmed text of the search box, rewritten on every text change; while it is empty,
     * searchButton does not search.
     */
    private String keyWord = "";
    private TextView cancle_button;
    private PoiResult poiResult; // poi返回的结果
    /**
     * Reset to 0 by every new search, so only the first page is ever requested.
     */
    private int currentPage = 0;// 当前页面，从0开始计数
    /**
     * Holds the most recent query so that onPoiSearched can ignore results that belong to an
     * earlier one.
     */
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索
    private AutoCompleteTextView searchText;// 输入搜索关键字
    private ListView locationHistory_ListView;
    private RelativeLayout btn_submit;
    private TextView tvReult,dingweiText;
    private RecyclerView LocationRecycleView;
    private RelativeLayout location_btn_submit;
    /**
     * While this is null, LoadHistory skips building the history list and its click handler.
     */
    private List<String> historyList ;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // All view lookup, listener wiring and location-client creation happen in setUpMap.
        setUpMap();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    /**
     * 初始化视图和定位
     */
    private void setUpMap() {
        searchText = findViewById(R.id.keyWord);
        tvReult = findViewById(R.id.tvReult);
        dingweiText = findViewById(R.id.dingweiText);
        cancle_button = findViewById(R.id.cancle_button);
        LocationRecycleView = findViewById(R.id.dingweiRecyclerView);
        // The layout manager is set here, ahead of any adapter, because RecyclerView lays out
        // nothing without one.
        LocationRecycleView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        location_btn_submit = findViewById(R.id.location_btn_submit);
        location_btn_submit.setOnClickListener(this);
        searchText.addTextChangedListener(this);// 添加文本输入框监听事件
        // Any editor action runs the search, not just the search key, and returning true consumes
        // it so the keyboard's default handling does not also run.
        searchText.setOnEditorActionListener((v, actionId, event) -> {
            searchButton();// 键盘搜索键
            return true;
        });
        //初始化定位
        locationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        locationClient.setLocationListener(this);
        //初始化AMapLocationClientOption对象
        locationOption = new AMapLocationClientOption();
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // The location client is only created and configured here; locating itself starts only
        // when location_btn_submit is clicked.
        LoadHistory();
        cancle_button.setOnClickListener(this);
    }

    /**
     * 加载历史
     */
    private void LoadHistory(){
        tvReult.setText("历史记录");
        if(historyList!=null) {
            LocationHisAdapter locationHisAdapter = new LocationHisAdapter(this, historyList);
            locationHistory_ListView = findViewById(R.id.locationHisList);
            locationHistory_ListView.setAdapter(locationHisAdapter);
            locationHistory_ListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // Setting the text fires onTextChanged, which updates keyWord and requests
                    // input tips, but it does not start a POI search.
                    searchText.setText(historyList.get(position));
                }
            });
        }
    }
    /**
     * 点击搜索按钮
     */
    public void searchButton() {
        // The header switches from the history label to the search label even when the keyword is
        // empty and no search follows.
        tvReult.setText("搜索记录");
        // keyWord is trimmed, so input made only of spaces also returns here without showing the
        // dialog.
        if ("".equals(keyWord)) {
            return;
        } else {
            doSearchQuery();
        }
    }

    private ProgressDialog progDialog = null;

    /**
     * 显示进度条对话框
     */
    private void showProgressDialog() {
        // The dialog is created once and reused, and its message is refreshed with the current
        // keyword on each search.
        if (progDialog == null)
            progDialog = new ProgressDialog(this);
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        // Back cannot dismiss it, so it stays up until onPoiSearched calls dissmissProgressDialog.
        progDialog.setCancelable(false);
        progDialog.setMessage("正在搜索:\n" + keyWord);
        progDialog.show();
    }

    /**
     * 隐藏进度条对话框
     */
    private void dissmissProgressDialog() {
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }

    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery() {
        showProgressDialog();// 显示进度框
        currentPage = 0;
        // The area argument is fixed, so results are limited to that district whatever the
        // device's position.
        query = new PoiSearch.Query(keyWord, "", "天河区");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页
        // A new PoiSearch is built per query, and its listener is attached before searchPOIAsyn so
        // the result reaches onPoiSearched.
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();// 异步poi查询
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int rcode) {

    }

    private void showSuggestCity(List<SuggestionCity> cities) {
        String infomation = "推荐城市\n";
        for (int i = 0; i < cities.size(); i++) {
            infomation += "城市名称:" + cities.get(i).getCityName() + "城市区号:"
                    + cities.get(i).getCityCode() + "城市编码:"
                    + cities.get(i).getAdCode() + "\n";
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimming means "  park " is stored and sent as "park".
        String newText = s.toString().trim();
        keyWord = newText;
        // Empty input hides the clear button and the results list; INVISIBLE keeps the list's
        // space in the layout.
        if (newText.length() == 0) {
            cancle_button.setVisibility(View.GONE);
            LocationRecycleView.setVisibility(View.INVISIBLE);
        }else {
            cancle_button.setVisibility(View.VISIBLE);
        }
        // A new Inputtips request is made on every change, including when the text has become
        // empty.
        Inputtips inputTips = new Inputtips(PoiKeywordSearchActivity.this,
                new Inputtips.InputtipsListener() {
                    @Override
                    public void onGetInputtips(List<Tip> tipList, int rCode) {
                        // Only rCode 0 is handled; any other code leaves the previous dropdown
                        // adapter in place.
                        if (rCode == 0) {// 正确返回
                            List<String> listString = new ArrayList<String>();
                            for (int i = 0; i < tipList.size(); i++) {
                                listString.add(tipList.get(i).getName());
                            }
                            // The dropdown adapter is rebuilt from the raw Tip list on every
                            // successful reply and bound to searchText.
                            LocationEditTextAdapter aAdapter = new LocationEditTextAdapter(
                                    PoiKeywordSearchActivity.this,
                                    tipList, searchText);
                            searchText.setAdapter(aAdapter);
                            aAdapter.notifyDataSetChanged();

                        }
                    }
                });
        try {
            // requestInputtips throws the checked AMapException; a failure is only logged and
            // typing carries on.
            inputTips.requestInputtips(newText, "天河区");// 第一个参数表示提示关键字，第二个参数表示城市
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }
    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        // The dialog is dismissed first, so it closes whatever the result code is.
        dissmissProgressDialog();// 隐藏对话框
        if (rcode == 0) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // If the user searches twice quickly, the reply to the first query no longer
                // equals the query field and is dropped.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    List<PoiItem> poiItems = poiResult.getPois();
                    List<SuggestionCity> suggestionCities =poiResult.getSearchSuggestionCitys();
                    // Each result set gets a fresh adapter, replacing the one from any previous
                    // search.
                    LocationRecycleViewAdapter locationadt=new LocationRecycleViewAdapter(this,LocationRecycleView, poiItems);
                    LocationRecycleView.setAdapter(locationadt);
                    LocationRecycleView.setVisibility(View.VISIBLE);
                    locationadt.setOnItemClick(new LocationRecycleViewAdapter.LocationRecyOnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            LocationHis ll=new LocationHis();
                            // The id is the current time in milliseconds, so picks made at
                            // different moments get different ids.
                            ll.setLocation_id(String.valueOf(System.currentTimeMillis()));
                            ll.setAddress_name(poiItems.get(position).getTitle());
                            // Latitude and longitude are stored as strings taken from the
                            // PoiItem's LatLonPoint.
                            ll.setAddress_latitude(String.valueOf(poiItems.get(position).getLatLonPoint()
                                    .getLatitude()));
                            ll.setAddress_longitude(String.valueOf(poiItems.get(position).getLatLonPoint()
                                    .getLongitude()));
                            ll.setProvincename(poiItems.get(position).getProvinceName());
                            ll.setCityname(poiItems.get(position).getCityName());
                            ll.setAdname(poiItems.get(position).getAdName());
                            TextUtils.isEmpty(searchText.getText().toString());
                            // The caller reads result code 3004 and the key "address"; putExtra
                            // here requires LocationHis to be Serializable or Parcelable.
                            setResult(3004,new Intent().putExtra("address", ll));
                            finish();
                        }
                    });

                    // 没有搜索结果时显示推荐城市
                    if ((poiItems == null || poiItems.size() <= 0) && suggestionCities != null
                            && suggestionCities.size() > 0) {
                        showSuggestCity(suggestionCities);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle_button:
                // Clearing the text also fires onTextChanged with empty input, which hides the
                // list and requests tips for the empty string.
                searchText.setText("");
                cancle_button.setVisibility(View.GONE);
                break;
            case R.id.location_btn_submit: {
                // Options are reapplied on every press. Because setOnceLocation is false with a
                // 2000 ms interval, the client keeps updating, but the first update finishes the
                // activity through mHandler.
                locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置是否返回地址信息
                locationOption.setNeedAddress(true);
                // 设置是否只定位一次
                locationOption.setOnceLocation(false);
                //设置是否强制刷新WIFI
                locationOption.setWifiActiveScan(true);
                //设置是否允许模拟位置
                locationOption.setMockEnable(false);
                //设置定位间隔,单位毫秒
                locationOption.setInterval(2000);
                //给定位客户端对象设置定位参数
                locationClient.setLocationOption(locationOption);
                //启动定位
                locationClient.startLocation();
                // Posting START makes the "开始定位" label update run through mHandler's switch, just
                // as location results do.
                mHandler.sendEmptyMessage(MSG_LOCATION_START);
            }
                break;
        }
    }

    /**
     * 高德地图在线定位支持
     */
    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = null;
    //定位监听
    @Override
    public void onLocationChanged(AMapLocation loc) {
        // Null locations are dropped; a non-null fix travels in msg.obj so mHandler handles it.
        if (null != loc) {
            Message msg = mHandler.obtainMessage();
            msg.obj = loc;
            msg.what = MSG_LOCATION_FINISH;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Created in a field initializer with no Looper, it binds to the thread that builds the
     * activity. Because dispatchMessage is overridden, the switch runs for every message.
     */
    Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOCATION_START:
                    dingweiText.setText("开始定位");
                    break;
                case MSG_LOCATION_FINISH:
                    AMapLocation loc = (AMapLocation) msg.obj;
                    // The details text is written before deciding whether the fix is returned, so
                    // it is shown on failure too.
                    getLocationStr(loc);
                    // A successful fix is handed back as the picked place, as a tapped result is.
                    if (loc.getErrorCode() == 0) {
                        LocationHis ll = new LocationHis();
                        ll.setLocation_id(String.valueOf(System.currentTimeMillis()));
                        ll.setAddress_name(loc.getAddress());
                        ll.setAddress_latitude(String.valueOf(loc.getLatitude()));
                        ll.setAddress_longitude(String.valueOf(loc.getLongitude()));
                        ll.setProvincename(loc.getProvince());
                        ll.setCityname(loc.getCity());
                        ll.setAdname(loc.getDistrict());
                        setResult(3004, new Intent().putExtra("address", ll));
                    }
                    // The client is destroyed after the first fix, which stops further updates;
                    // nulling it lets the check in onDestroy skip a second destroy.
                    if (null != locationClient) {
                        /**
                         * 如果AMapLocationClient是在当前Activity实例化的，
                         * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
                         */
                        locationClient.onDestroy();
                        locationClient = null;
                        locationOption = null;
                    }
                    // finish runs on failure as well; in that case no result is set here, so the
                    // caller gets whatever result was set earlier, or RESULT_CANCELED if none was.
                    finish();
                    break;
                case MSG_LOCATION_STOP:
                    dingweiText.setText("停止定位");
                    break;
            }
        }
    };

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where mHandler has already destroyed the client after a
        // fix.
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * 根据定位结果拼接定位信息的字符串
     */
    public void getLocationStr(AMapLocation loc) {
        // A null location leaves dingweiText unchanged.
        if (null == loc) {
            return;
        }
        StringBuffer sb = new StringBuffer();
        //errCode等于0代表定位成功，其他的为定位失败
        if (loc.getErrorCode() == 0) {
            sb.append("定位成功" + "\n");
            sb.append("定位类型: " + loc.getLocationType() + "\n");
            sb.append("经    度    : " + loc.getLongitude() + "\n");
            sb.append("纬    度    : " + loc.getLatitude() + "\n");
            sb.append("精    度    : " + loc.getAccuracy() + "米" + "\n");
            sb.append("提供者    : " + loc.getProvider() + "\n");

            // GPS fixes list speed, bearing and satellite count, while other providers list
            // country, province, city, district, address and POI name instead.
            if (loc.getProvider().equalsIgnoreCase(
                    android.location.LocationManager.GPS_PROVIDER)) {
                // 以下信息只有提供者是GPS时才会有
                sb.append("速    度    : " + loc.getSpeed() + "米/秒" + "\n");
                sb.append("角    度    : " + loc.getBearing() + "\n");
                // 获取当前提供定位服务的卫星个数
                sb.append("星    数    : "
                        + loc.getExtras().getInt("satellites", 0) + "\n");
            } else {
                // 提供者是GPS时是没有以下信息的
                sb.append("国    家    : " + loc.getCountry() + "\n");
                sb.append("省            : " + loc.getProvince() + "\n");
                sb.append("市            : " + loc.getCity() + "\n");
                sb.append("城市编码 : " + loc.getCityCode() + "\n");
                sb.append("区            : " + loc.getDistrict() + "\n");
                sb.append("区域 码   : " + loc.getAdCode() + "\n");
                sb.append("地    址    : " + loc.getAddress() + "\n");
                sb.append("兴趣点    : " + loc.getPoiName() + "\n");
            }
        } else {
            //定位失败
            sb.append("定位失败" + "\n");
            // On failure the text shows the error code, error info and location detail instead of
            // coordinates.
            sb.append("错误码:" + loc.getErrorCode() + "\n");
            sb.append("错误信息:" + loc.getErrorInfo() + "\n");
            sb.append("错误描述:" + loc.getLocationDetail() + "\n");
        }
        // The built text replaces whatever dingweiText showed before, including the "开始定位" label.
        dingweiText.setText(sb.toString());
    }
}
