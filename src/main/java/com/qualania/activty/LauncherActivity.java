/*
 * Runs the splash-ad startup sequence and then hands off to MainActivity. initData fetches ad
 * settings from the server, and those settings fill the static AdConfig fields. delayThenInitAd
 * then waits one second before initAdSdkAndLoad either goes straight to the main screen or sets up
 * analytics and the ad SDK and requests a splash ad. Ads being off, SDK init failure, and an ad
 * error, timeout, skip or natural end all lead to jumpToMain. AdConfig is static shared state, so
 * values written here persist after this activity finishes.
 */
package com.qualania.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.qualania.MainActivity;
import com.qualania.R;
import com.qualania.ad.AdConfig;
import com.qualania.ad.AdSdkManager;
import com.qualania.base.BaseActivity;
import com.qualania.entity.AdConfigModel;
import com.qualania.entity.ApiConfig;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

import io.reactivex.rxjava3.observers.DisposableObserver;
import rxhttp.wrapper.param.RxHttp;

public class LauncherActivity extends BaseActivity {
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    /**
     * Assigned anew on each loadSplashAd call.
     */
    private TTAdNative adNative;

    /**
     * Created on the thread that constructs the activity, normally the main thread, so the delayed
     * step posted here runs on the UI thread.
     */
    private final Handler handler = new Handler();

    /**
     * Counts config requests, starting at 1 for the first. onError retries while it is at most 2,
     * so the code makes at most three requests: 1→2, 2→3, then 3 proceeds without fresh settings.
     */
    private int retryCount = 1;

    /**
     * finish runs right after MainActivity starts, so the launcher leaves the back stack, and the
     * overridden finish also drops the exit animation.
     */
    private void jumpToMain() {
        startActivity(new Intent(context, MainActivity.class));
        finish();
    }

    /**
     * Fetches the server ad configuration for this app's config key. RxLife.toMain delivers
     * results on the main thread and ties the subscription to this activity's lifecycle. A parsed
     * response updates AdConfig and then continues through delayThenInitAd.
     */
    private void loadAdConfig() {
        RxHttp.get(ApiConfig.queryConfigByKey)
                .add("key", AdConfig.getConfigKey())
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel adConfigModel) {
                        // Sets AdConfig.closeAd from the response. A success code with a settings
                        // map decides from the map, or from the server flag for the two channels
                        // checked below. Any other response decides from the server's closeAd
                        // value alone.
                        if (adConfigModel.getCode() == AdConfigModel.SUCCESSCODE) {
                            Map<String, String> config = adConfigModel.getObj();
                            if (config != null) {
                                // When status is anything but "0", including a missing key, the
                                // two listed channels follow the server flag unless it is -1.
                                // Every other channel, and the -1 case, reads its own channel key
                                // from the map. An absent key yields null, which does not match,
                                // so ads stay on.
                                if (!"0".equals(config.get("status"))) {
                                    String channel = getString(R.string.channel);
                                    if (adConfigModel.getCloseAd() != -1 && ("huawei".equals(channel) || "vivo".equals(channel))) {
                                        //在华为和vivo渠道优先以服务端为准。
                                        AdConfig.closeAd = adConfigModel.getCloseAd() == 1;
                                    } else {
                                        //其他渠道以配置中当前渠道对应的值为准
                                        AdConfig.closeAd = "1.2".equalsIgnoreCase(config.get(getString(R.string.channel)));
                                    }
                                } else {
                                    // With status "0" the server flag is ignored for all channels,
                                    // and only this channel's map entry decides.
                                    AdConfig.closeAd = "1.2".equalsIgnoreCase(config.get(getString(R.string.channel)));
                                }
                                // Optional integer setting. A missing or empty entry keeps the
                                // current AdConfig value, and a non-numeric entry is logged and
                                // likewise leaves the value unchanged.
                                String meizu = config.get("meizu");
                                if (!TextUtils.isEmpty(meizu)) {
                                    try {
                                        AdConfig.meizu = Integer.parseInt(meizu);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Same rule as the entry above.
                                String baidu = config.get("baidu");
                                if (!TextUtils.isEmpty(baidu)) {
                                    try {
                                        AdConfig.baidu = Integer.parseInt(baidu);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                // Success code but no map: only a server value of exactly 1 closes
                                // ads.
                                AdConfig.closeAd = (adConfigModel.getCloseAd() == 1);
                            }
                        } else {
                            // A non-success code uses the server flag the same way.
                            AdConfig.closeAd = (adConfigModel.getCloseAd() == 1);
                        }
                        // Startup continues after every parsed response, whichever branch set the
                        // flag.
                        delayThenInitAd();
                    }

                    @Override
                    public void onComplete() {

                    }

                    // A failed request leaves closeAd at whatever AdConfig already holds. Retries
                    // are sent immediately with no delay.
                    @Override
                    public void onError(Throwable e) {
                        //重试
                        if (retryCount > 2) {
                            delayThenInitAd();
                        } else {
                            retryCount++;
                            loadAdConfig();
                        }
                    }
                });
    }

    /**
     * Initializes the analytics SDK with this build's channel string and automatic page tracking.
     * Here it is reached only on the ads-enabled path.
     */
    private void initUmeng() {
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * With ads closed this goes straight to the main screen. Otherwise it reuses an ad SDK that is
     * already initialized, or initializes it and loads the splash ad from the success callback.
     */
    private void initAdSdkAndLoad() {
        //如果没关闭广告就去初始化广告sdk
        if (!AdConfig.closeAd) {
            initUmeng();
            Log.i("广告TAG", "开始初始化");
            if (TTAdSdk.isInitSuccess()) {
                Log.i("广告TAG", "初始化成功1");
                loadSplashAd();
            } else {
                AdSdkManager.init(new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        loadSplashAd();
                    }

                    @Override
                    public void fail(int code, String message) {
                        Log.i("广告TAG", "初始化失败");
                        //初始化失败，关闭广告
                        AdConfig.closeAd = true;
                        // Because AdConfig is static, the off flag set just above persists beyond
                        // this activity.
                        jumpToMain();
                    }
                });
            }
        } else {
            jumpToMain();
        }


    }

    //加载开屏广告
    private void loadSplashAd() {
        // Requests a 1080x1920 splash ad for the configured code ID, with the 3000 ms load timeout
        // passed as the last argument.
        adNative = AdSdkManager.get().createAdNative(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashCodeId())
                .setImageAcceptedSize(1080, 1920)
                .build();
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", String.valueOf(message));
                jumpToMain();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("广告TAG", "开屏广告请求成功");
                // A null ad returns before any listener is attached and before any navigation
                // happens.
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // The view is shown only while the container is bound and the activity is not
                // finishing. Otherwise startup moves on at once, although the interaction listener
                // below is still attached.
                if (view != null && mSplashContainer != null && !LauncherActivity.this.isFinishing()) {
                    // Clearing first keeps at most one splash view in the container.
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                    mSplashContainer.setVisibility(View.VISIBLE);
                    //如果关闭广告
                    if (AdConfig.closeAd) {
                        // With ads flagged closed, the container and the splash view are both made
                        // non-clickable and disabled, so the ad displays but cannot be tapped.
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        view.setClickable(false);
                        view.setEnabled(false);
                    }
                } else {
                    jumpToMain();
                }
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    // Skip and the end of the countdown are the only interaction events that leave
                    // the splash; clicks and shows only log.
                    @Override
                    public void onAdSkip() {
                        Log.d("广告TAG", "onAdSkip");
                        jumpToMain();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("广告TAG", "onAdTimeOver");
                        jumpToMain();
                    }
                });
                // Only download-type ads get this listener, and its callbacks do nothing beyond
                // setting a local flag on the first active download.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean activated = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!activated) {
                                activated = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }
                    });
                }
            }


            @Override
            public void onTimeout() {
                // Fires when no ad arrives within the 3000 ms passed below.
                jumpToMain();
            }
        }, 3000);
    }

    //把广告初始化，请求和加载延时1s执行
    private void delayThenInitAd() {
        // An empty splash code ID forces ads off, so after the delay initAdSdkAndLoad goes
        // straight to the main screen.
        if (TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            AdConfig.closeAd = true;
        }
        // The one-second wait runs even when ads are off. onDestroy removes it if the activity is
        // destroyed first.
        handler.postDelayed(() -> {
            initAdSdkAndLoad();
        }, 1000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initData() {
        //从后台被带到前台时直接结束，不再做广告初始化
        if ((LauncherActivity.this.getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // The flag is tested with a bit mask, so any other flags present on the intent do not
            // affect the check.
            finish();
            return;
        }
        //把计数重置为0
        AdConfig.meizuCount = 0;
        AdConfig.baiduCount = 0;
        //去获取服务端广告配置
        loadAdConfig();

    }


    @Override
    public void finish() {
        super.finish();

        // Passing 0 for both animations removes the transition whenever this activity closes,
        // including the finish inside jumpToMain.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires requestWindowFeature before content is added, so this runs ahead of
        // super.onCreate. The fullscreen flag hides the status bar during the splash.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending delayed step and detaches the splash view when the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();
    }
}
