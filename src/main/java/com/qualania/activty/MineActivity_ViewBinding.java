package com.qualania.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qualania.R;

public final class MineActivity_ViewBinding
implements Unbinder {

  /**
   * All four views share viewClick. Any new case added there also needs its own listener here.
   */
  public MineActivity_ViewBinding(final MineActivity target, View source) {
    View view;
    view = c.b(source, R.id.feedback, "method 'viewClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = c.b(source, R.id.policy, "method 'viewClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = c.b(source, R.id.layoutPrivacy, "method 'viewClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = c.b(source, R.id.back, "method 'viewClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View clicked) {
        target.viewClick(clicked);
      }
    });
  }
}
