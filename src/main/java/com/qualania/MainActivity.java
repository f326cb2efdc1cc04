/*
 * Main screen that shows the current weather for a saved city, switches between three tab panels
 * and opens the tool, feedback and privacy screens. The province, city name and weather city code
 * persist in a PrefsHelper store. initData reads them and queries the weather, and onResume
 * re-reads them but queries again only when the stored code has changed. Picking a city looks up
 * its code through CityDatabase, saves it and queries. Taps are not acted on at once: onClick
 * records the view id and calls triggerPendingClick, and the dispatchPendingClick override later
 * acts on that id and clears it.
 */
package com.qualania;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualania.activty.CompasssActivity;
import com.qualania.activty.FeedbackActivity;
import com.qualania.activty.GradienterActivity;
import com.qualania.activty.JsqActivity;
import com.qualania.activty.LengActivity;
import com.qualania.activty.PrivacyActivity;
import com.qualania.ad.AdActivity;
import com.qualania.ad.AdConfig;
import com.qualania.ad.AdManager;
import com.qualania.entity.XmWeatherModel;
import com.app.network.WeatherApi;
import com.app.util.CityDatabase;
import com.app.util.PrefsHelper;
import com.qualania.view.Thermograph;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MainActivity extends AdActivity {

  /**
   * Preference file name and keys under which the chosen province, city name and weather city code
   * survive between launches.
   */
  private static final String PREF_WEATHER = "weather_radar";
  private static final String KEY_PROVINCE = "weather_province";
  private static final String KEY_CITY = "weather_city";
  private static final String KEY_CITY_CODE = "weather_city_num";

  @BindView(R.id.thermograph2)
  Thermograph thermograph2;
  @BindView(R.id.bannerView)
  FrameLayout bannerView;
  @BindView(R.id.iv_add)
  ImageView ivAdd;
  @BindView(R.id.ivadd)
  ImageView ivadd;
  @BindView(R.id.tvaddr)
  TextView tvaddr;
  @BindView(R.id.addaddr)
  QMUIAlphaImageButton addaddr;
  @BindView(R.id.tv_wd)
  TextView tvWd;
  @BindView(R.id.ivtq)
  ImageView ivtq;
  @BindView(R.id.tv_qt)
  TextView tvQt;
  @BindView(R.id.tv_sd)
  TextView tv_sd;
  @BindView(R.id.tv_sfd)
  TextView tv_fd;
  @BindView(R.id.qib_s)
  QMUIAlphaImageButton qibS;
  @BindView(R.id.qib_h)
  QMUIAlphaImageButton qibH;
  @BindView(R.id.llsd)
  LinearLayout llsd;
  @BindView(R.id.llfd)
  LinearLayout llfd;
  @BindView(R.id.qib_gj)
  QMUIAlphaImageButton qib_gj;
  @BindView(R.id.mine)
  QMUIAlphaImageButton mine;
  @BindView(R.id.qlmine)
  QMUIWindowInsetLayout2 qlmine;
  @BindView(R.id.qibr)
  QMUIAlphaImageButton qibr;
  @BindView(R.id.qibl)
  QMUIAlphaImageButton qibl;
  @BindView(R.id.tab)
  ImageView tab;
  @BindView(R.id.topbar)
  QMUITopBarLayout topbar;
  @BindView(R.id.spy)
  QMUIAlphaImageButton spy;
  @BindView(R.id.znz)
  QMUIAlphaImageButton znz;
  @BindView(R.id.jsq)
  QMUIAlphaImageButton jsq;
  @BindView(R.id.qib_wd)
  QMUIAlphaImageButton qib_wd;
  @BindView(R.id.qlbg)
  QMUIWindowInsetLayout2 gjb;
  Map<String, String> map = new HashMap<>();
  /**
   * Last temperature string shown. It stays null until the first successful response, so a qibr or
   * qibl tap before then sends null in the extras and the title.
   */
  private String lastTemperature;
  /**
   * Defaults used only when the store holds no saved value for the key.
   */
  private String cityCode = "101010100";
  private String province = "北京";
  private String city = "北京";
  private PrefsHelper weatherStore;
  /**
   * Written by onClick, read by the runnable posted in dispatchPendingClick, then reset to NO_ID
   * after the switch.
   */
  private int pendingViewId = View.NO_ID;

  /**
   * 选择地址后，查询城市对应的天气城市代码；查不到则保持原代码不变。
   */
  private void applyCity() {
    // Only the city name is looked up; the province plays no part in choosing the code.
    String code = CityDatabase.queryCityCode(city);
    // An empty or null lookup leaves the code, the store and the label unchanged, though
    // onCitySelected has already overwritten the province and city fields.
    if (!TextUtils.isEmpty(code)) {
      cityCode = code;
      weatherStore.putString(KEY_PROVINCE, province);
      weatherStore.putString(KEY_CITY_CODE, cityCode);
      weatherStore.putString(KEY_CITY, city);
      tvaddr.setText(city);
      // Queried after saving, so a later onResume finds the stored code equal to cityCode and does
      // not query again.
      queryWeather();
    }
  }

  /**
   * Called from the picker listener; only the province and city names are kept and the county
   * entity is ignored.
   */
  private void onCitySelected(ProvinceEntity p, CityEntity c, CountyEntity d) {
    this.province = p.getName();
    this.city = c.getName();
    applyCity();
  }

  private void showWeather(XmWeatherModel weatherInfo) {
    XmWeatherModel.CurrentModel.TemperatureModel temperature = weatherInfo.getCurrent().getTemperature();
    XmWeatherModel.FeelsLikeModel feelsLike = weatherInfo.getCurrent().getFeelsLike();
    weatherInfo.getAqi();
    // The label is built from the current temperature value and the feels-like unit.
    String tpUnit = feelsLike.getUnit();
    String currentTemperature = temperature.getValue();
    Log.i("8899", "loadResponseData: " + currentTemperature);
    tvWd.setText(currentTemperature + tpUnit);

    // The value must parse as a float, for example "23" becomes 23.0; a non-numeric string throws
    // NumberFormatException here.
    thermograph2.setValue(Float.parseFloat(currentTemperature));

    // Kept for the extras and the title passed to LengActivity in dispatchPendingClick.
    lastTemperature = currentTemperature;
    String humidity = weatherInfo.getCurrent().getHumidity().getValue();
    tv_sd.setText(humidity + "%");
    XmWeatherModel.Wind wind = weatherInfo.getCurrent().getWind();
    // Speed value and unit are joined with no space between them.
    String fengsu = wind.getSpeed().getValue() + wind.getSpeed().getUnit();
    tv_fd.setText(fengsu);

  }

  /**
   * Builds a new Retrofit client on every call and enqueues the request asynchronously. The
   * weather.baseUrl system property overrides the default base URL. The city goes out as
   * "weathercn:" plus cityCode, for example 101010100 becomes weathercn:101010100.
   */
  private void queryWeather() {
    String key = "YOUR_WEATHER_APP_KEY";
    Retrofit.Builder builder = new Retrofit.Builder();
    builder.baseUrl(System.getProperty("weather.baseUrl", "https://weatherapi.market.xiaomi.com"));
    builder.addConverterFactory(GsonConverterFactory.create());
    Retrofit retrofit = builder.build();
    WeatherApi request = retrofit.create(WeatherApi.class);

    request.getWeather("0", "0",
        "weathercn:" + cityCode, "1", "weather20151024",
        key, "false", "zh_cn").enqueue(new Callback<XmWeatherModel>() {
      @Override
      public void onResponse(Call<XmWeatherModel> call, Response<XmWeatherModel> response) {
        Log.i("", "response =" + response);
        // isSuccessful is true only for 2xx status codes; any other status shows the error toast.
        if (response.isSuccessful()) {
          showWeather(response.body());
        } else {
          Toast.makeText(activity, "天气查询错误！", Toast.LENGTH_LONG).show();
        }
      }

      @Override
      public void onFailure(Call<XmWeatherModel> call, Throwable t) {
        t.printStackTrace();
        Toast.makeText(activity, "天气查询错误！", Toast.LENGTH_LONG).show();
      }
    });
  }


  @Override
  protected int getLayoutId() {
    return R.layout.activity_main;
  }

  @Override
  protected void initData() {
    topbar.setTitle("工具").setTextColor(getResources().getColor(R.color.black));
    //非常方便的设置activity进入和结束时候的动画
    overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
    loadBanner();
    weatherStore = new PrefsHelper(activity, PREF_WEATHER);
    this.province = weatherStore.getString(KEY_PROVINCE, this.province);
    cityCode = weatherStore.getString(KEY_CITY_CODE, cityCode);
    city = weatherStore.getString(KEY_CITY, city);
    tvaddr.setText(city);
    queryWeather();
  }

  @Override
  protected void dispatchPendingClick() {
    super.dispatchPendingClick();
    topbar.post(new Runnable() {
      @Override
      public void run() {
        final int id = pendingViewId;
        // Built for every id but started only in the qibr and qibl cases.
        Intent intent = new Intent(MainActivity.this,LengActivity.class);
        switch (id) {
          case R.id.tvaddr:
          case R.id.addaddr:
          case R.id.ivadd:
            showCityPicker();
            break;
          case R.id.qibr:
            intent.putExtra("wd",lastTemperature);
            // The qibr and qibl cases differ only in the "isl" flag, true here and false below.
            // The title joins city and temperature, for example 北京 and "23" give "北京23℃".
            intent.putExtra("isl",true);
            intent.putExtra("title",city + lastTemperature+"℃");

            startActivity(intent);
            break;
          case R.id.qibl:
            intent.putExtra("wd",lastTemperature);
            intent.putExtra("isl",false);
            intent.putExtra("title",city + lastTemperature+"℃");

            startActivity(intent);
            break;
          case R.id.mine:
            // Each tab first resets all icons and then highlights its own. mine shows qlmine,
            // qib_gj shows gjb, and qib_wd hides both panels.
            resetTabIcons();
            mine.setImageResource(R.mipmap.mine_sel);
            qlmine.setVisibility(View.VISIBLE);
            gjb.setVisibility(View.GONE);
            break;
          case R.id.qib_wd:
            resetTabIcons();
            qib_wd.setImageResource(R.mipmap.wd_sel);
            qlmine.setVisibility(View.GONE);
            gjb.setVisibility(View.GONE);
            break;
          case R.id.qib_gj:
            resetTabIcons();
            qib_gj.setImageResource(R.mipmap.gj_sel);
            gjb.setVisibility(View.VISIBLE);
            qlmine.setVisibility(View.GONE);
            break;
          case R.id.spy:
            startActivity(new Intent(activity, GradienterActivity.class));
            break;
          case R.id.znz:
            startActivity(new Intent(activity, CompasssActivity.class));

            break;
          case R.id.jsq:
            startActivity(new Intent(activity, JsqActivity.class));

            break;
          case R.id.feedback:
            startActivity(new Intent(activity, FeedbackActivity.class));

            break;
          // 用户协议与隐私政策
          case R.id.layoutPrivacy:
            PrivacyActivity.start(activity, 0);
            break;
          case R.id.policy:
            PrivacyActivity.start(activity, 1);
            break;
        }

        pendingViewId = View.NO_ID;
      }
    });
  }

  /**
   * Every listed id reaches this method through the debounced listeners set up in
   * MainActivity_ViewBinding.
   */
  @OnClick({
      R.id.tvaddr
      , R.id.addaddr
      , R.id.ivadd
      // 用户协议与隐私政策
      , R.id.layoutPrivacy
      , R.id.policy, R.id.qibr, R.id.qibl, R.id.mine, R.id.qib_wd, R.id.qib_gj, R.id.spy, R.id.znz, R.id.jsq, R.id.feedback})
  public void onClick(View v) {
    // 记下点击的控件，由 dispatchPendingClick 处理
    this.pendingViewId = v.getId();
    triggerPendingClick();
  }

  /**
   * Returns all three tab icons to their unselected images, so the caller can then highlight
   * exactly one.
   */
  private void resetTabIcons() {
    qib_wd.setImageResource(R.mipmap.wd_nor);
    qib_gj.setImageResource(R.mipmap.gj_nor);
    mine.setImageResource(R.mipmap.mine_nor);
  }


  /**
   * 显示城市选择器。
   */
  private void showCityPicker() {
    AddressPicker picker = new AddressPicker(activity);
    picker.setAddressMode(1);
    // A pick changes the saved city only when applyCity finds a code for it.
    picker.setOnAddressPickedListener((p, c, d) -> onCitySelected(p, c, d));
    picker.show();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fills the @BindView fields and wires the @OnClick ids through MainActivity_ViewBinding;
    // until this runs, those fields are null.
    ButterKnife.bind(this);
  }

  private void loadBanner() {
    // 广告关闭时不加载
    if (AdConfig.closeAd) {
      return;
    }
    // Registers this activity with the shared AdManager and clears its loaded flag before the
    // banner is shown and an ad is requested.
    AdManager adManager = AdManager.getInstance();
    adManager.setActivity(this);
    adManager.setLoaded(false);
    showBanner(bannerView);
    loadAd();
  }

  @Override
  protected void onResume() {
    // Re-reads the store every time the screen returns, so a city saved elsewhere shows up here.
    // The weather is queried only when the stored code differs from the one in memory, so a plain
    // resume makes no network call.
    super.onResume();
    weatherStore = new PrefsHelper(activity, PREF_WEATHER);
    this.province = weatherStore.getString(KEY_PROVINCE, this.province);
    String cachedCityName = weatherStore.getString(KEY_CITY, city);
    // Shows the in-memory city first; the stored name is applied only if the code below has
    // changed.
    tvaddr.setText(city);

    String cachedCode = weatherStore.getString(KEY_CITY_CODE, cityCode);
    if (!cachedCode.equals(cityCode)) {
      cityCode = cachedCode;
      city = cachedCityName;
      tvaddr.setText(city);
      queryWeather();
    }
  }
}
