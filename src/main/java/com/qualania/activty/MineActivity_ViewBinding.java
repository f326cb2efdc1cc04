/*
 * Attaches a DebouncingOnClickListener to each of the four views that MineActivity routes in
 * viewClick, and each listener forwards the clicked view to viewClick. findRequiredView throws if
 * an ID is missing from the layout. unbind leaves the listeners in place.
 */
package com.qualania.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualania.R;

public final class MineActivity_ViewBinding
implements Unbinder {

  public MineActivity_ViewBinding(final MineActivity target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.feedback, "method 'viewClick'");
    // One local variable is reused for each view; the target is reached only through these
    // listener closures.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.policy, "method 'viewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutPrivacy, "method 'viewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'viewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
