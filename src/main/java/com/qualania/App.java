/*
 * Application subclass that keeps itself in a static field for app-wide context access and runs
 * one-time startup setup: multidex in attachBaseContext, then UMConfigure logging, LitePal, the
 * QMUI swipe-back manager and RxHttpConfig in onCreate.
 */
package com.qualania;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.app.util.RxHttpConfig;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;

import org.litepal.LitePal;

public class App extends Application {

  /**
   * Null until onCreate runs, so getContext returns null for any caller that runs earlier.
   */
  private static App instance;

  public static App getContext() {
    return instance;
  }

  public String getDatabaseDir() {
    // The result is a sibling of the external cache directory: a cache dir of <app dir>/cache
    // yields <app dir>/databases.
    return getExternalCacheDir().getParent() + "/databases";
  }

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // Runs in attachBaseContext, before onCreate, so classes held in secondary dex files can load
    // before any startup code needs them.
    MultiDex.install(this);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Assigned before the initialisers below, so code they trigger can already use getContext.
    instance = this;
    UMConfigure.setLogEnabled(true);
    LitePal.initialize(this);
    //初始化 arch
    QMUISwipeBackActivityManager.init(this);
    RxHttpConfig.init(this);
  }
}
