/*
 * ButterKnife binding that assigns the splash container to LauncherActivity.
 * findRequiredViewAsType throws if the ID is missing or is not a FrameLayout, and unbind does
 * nothing.
 */
package com.qualania.activty;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualania.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
