/*
 * Connects MainActivity's fields to the views under the given root and routes taps to its onClick
 * method. Each lookup goes through ButterKnife's Utils helpers, which throw IllegalStateException
 * when the id is missing or the view has the wrong type, and the quoted description names the
 * field or method in that message. Clickable views get a DebouncingOnClickListener that forwards
 * to target.onClick. The feedback, policy and layoutPrivacy views are wired only for clicks and
 * are not stored in fields. unbind does nothing, so the fields and listeners stay in place after
 * it is called.
 */
package com.qualania;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualania.view.Thermograph;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

/**
 * MainActivity 视图绑定类
 * 本类由 ButterKnife 注解处理器自动生成，用于建立 Activity 与布局文件中组件的映射关系
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * All lookups run in the constructor, so the layout must already be inflated under source when
   * the binding is created.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    target.thermograph2 = Utils.findRequiredViewAsType(source, R.id.thermograph2, "field 'thermograph2'", Thermograph.class);
    // ivAdd is a different view from ivadd below and gets no click listener.
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    // Clickable views are found first as plain View, so the same instance can be cast for the
    // field and then given a listener.
    View ivadd = Utils.findRequiredView(source, R.id.ivadd, "field 'ivadd' and method 'onClick'");
    target.ivadd = Utils.castView(ivadd, R.id.ivadd, "field 'ivadd'", ImageView.class);
    // ButterKnife's DebouncingOnClickListener shares one static enabled flag across all instances.
    // After a tap, further taps on any bound view are dropped until the re-enable posted to the
    // main thread has run.
    ivadd.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    View tvaddr = Utils.findRequiredView(source, R.id.tvaddr, "field 'tvaddr' and method 'onClick'");
    target.tvaddr = Utils.castView(tvaddr, R.id.tvaddr, "field 'tvaddr'", TextView.class);
    tvaddr.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    View addaddr = Utils.findRequiredView(source, R.id.addaddr, "field 'addaddr' and method 'onClick'");
    target.addaddr = Utils.castView(addaddr, R.id.addaddr, "field 'addaddr'", QMUIAlphaImageButton.class);
    addaddr.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    target.tvWd = Utils.findRequiredViewAsType(source, R.id.tv_wd, "field 'tvWd'", TextView.class);
    target.ivtq = Utils.findRequiredViewAsType(source, R.id.ivtq, "field 'ivtq'", ImageView.class);
    target.tvQt = Utils.findRequiredViewAsType(source, R.id.tv_qt, "field 'tvQt'", TextView.class);
    target.tv_sd = Utils.findRequiredViewAsType(source, R.id.tv_sd, "field 'tv_sd'", TextView.class);
    // The field tv_fd is filled from the id tv_sfd; the field names and the ids need not match.
    target.tv_fd = Utils.findRequiredViewAsType(source, R.id.tv_sfd, "field 'tv_fd'", TextView.class);
    target.qibS = Utils.findRequiredViewAsType(source, R.id.qib_s, "field 'qibS'", QMUIAlphaImageButton.class);
    target.qibH = Utils.findRequiredViewAsType(source, R.id.qib_h, "field 'qibH'", QMUIAlphaImageButton.class);
    target.llsd = Utils.findRequiredViewAsType(source, R.id.llsd, "field 'llsd'", LinearLayout.class);
    target.llfd = Utils.findRequiredViewAsType(source, R.id.llfd, "field 'llfd'", LinearLayout.class);
    // Each listener captures the final target, so each tap calls onClick on the same activity
    // instance that was passed in.
    View qibGj = Utils.findRequiredView(source, R.id.qib_gj, "field 'qib_gj' and method 'onClick'");
    target.qib_gj = Utils.castView(qibGj, R.id.qib_gj, "field 'qib_gj'", QMUIAlphaImageButton.class);
    qibGj.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    View mine = Utils.findRequiredView(source, R.id.mine, "field 'mine' and method 'onClick'");
    target.mine = Utils.castView(mine, R.id.mine, "field 'mine'", QMUIAlphaImageButton.class);
    mine.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    target.qlmine = Utils.findRequiredViewAsType(source, R.id.qlmine, "field 'qlmine'", QMUIWindowInsetLayout2.class);
    View qibr = Utils.findRequiredView(source, R.id.qibr, "field 'qibr' and method 'onClick'");
    target.qibr = Utils.castView(qibr, R.id.qibr, "field 'qibr'", QMUIAlphaImageButton.class);
    qibr.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    View qibl = Utils.findRequiredView(source, R.id.qibl, "field 'qibl' and method 'onClick'");
    target.qibl = Utils.castView(qibl, R.id.qibl, "field 'qibl'", QMUIAlphaImageButton.class);
    qibl.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", ImageView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    View spy = Utils.findRequiredView(source, R.id.spy, "field 'spy' and method 'onClick'");
    target.spy = Utils.castView(spy, R.id.spy, "field 'spy'", QMUIAlphaImageButton.class);
    spy.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    View znz = Utils.findRequiredView(source, R.id.znz, "field 'znz' and method 'onClick'");
    target.znz = Utils.castView(znz, R.id.znz, "field 'znz'", QMUIAlphaImageButton.class);
    znz.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    View jsq = Utils.findRequiredView(source, R.id.jsq, "field 'jsq' and method 'onClick'");
    target.jsq = Utils.castView(jsq, R.id.jsq, "field 'jsq'", QMUIAlphaImageButton.class);
    jsq.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    View qibWd = Utils.findRequiredView(source, R.id.qib_wd, "field 'qib_wd' and method 'onClick'");
    target.qib_wd = Utils.castView(qibWd, R.id.qib_wd, "field 'qib_wd'", QMUIAlphaImageButton.class);
    qibWd.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    // The field gjb is filled from the id qlbg, the panel that MainActivity shows or hides for the
    // qib_gj tab.
    target.gjb = Utils.findRequiredViewAsType(source, R.id.qlbg, "field 'gjb'", QMUIWindowInsetLayout2.class);
    // The description names only the method because this view has no field; a missing id here
    // still throws.
    View feedback = Utils.findRequiredView(source, R.id.feedback, "method 'onClick'");
    feedback.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    View policy = Utils.findRequiredView(source, R.id.policy, "method 'onClick'");
    policy.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    // layoutPrivacy and policy both reach onClick, which opens PrivacyActivity with mode 0 or 1.
    View privacy = Utils.findRequiredView(source, R.id.layoutPrivacy, "method 'onClick'");
    privacy.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });

  }

  /**
   * It does not clear the target's fields or detach the listeners, so the activity keeps
   * references to its views.
   */
  @Override
  public void unbind() {
  }
}
