package india.maharashtra.satbara;

import A0.b_2;
import A0.c_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

/**
 * Binds selectServerActivity's views and routes clicks on all eight menu rows to one handler.
 */
public class selectServerActivity_ViewBinding implements Unbinder {
  private selectServerActivity target;

  private View llAppView;

  private View llSaveView;

  private View llPcView;

  private View llDigitalView;

  private View llChawdiView;

  private View llMapView;

  private View llOtherView;

  private View llRegView;

  public selectServerActivity_ViewBinding(final selectServerActivity target, View source) {
    this.target = target;

    View view;
    // Every row passes the clicked view to onViewClicked, which switches on its id. A row added
    // here needs a matching case there and an id in its @OnClick list.
    view = c_2.b(source, R.id.ll_app, "field 'll_app' and method 'onViewClicked'");
    target.ll_app = c_2.a(view, R.id.ll_app, "field 'll_app'", LinearLayout.class);
    llAppView = view;
    llAppView.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = c_2.b(source, R.id.ll_save, "field 'll_save' and method 'onViewClicked'");
    target.ll_save = c_2.a(view, R.id.ll_save, "field 'll_save'", LinearLayout.class);
    llSaveView = view;
    llSaveView.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = c_2.b(source, R.id.ll_pc, "field 'll_pc' and method 'onViewClicked'");
    target.ll_pc = c_2.a(view, R.id.ll_pc, "field 'll_pc'", LinearLayout.class);
    llPcView = view;
    llPcView.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = c_2.b(source, R.id.ll_digital, "field 'll_digital' and method 'onViewClicked'");
    target.ll_digital = c_2.a(view, R.id.ll_digital, "field 'll_digital'", LinearLayout.class);
    llDigitalView = view;
    llDigitalView.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = c_2.b(source, R.id.ll_chawdi, "field 'll_chawdi' and method 'onViewClicked'");
    target.ll_chawdi = c_2.a(view, R.id.ll_chawdi, "field 'll_chawdi'", LinearLayout.class);
    llChawdiView = view;
    llChawdiView.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = c_2.b(source, R.id.ll_map, "field 'll_map' and method 'onViewClicked'");
    target.ll_map = c_2.a(view, R.id.ll_map, "field 'll_map'", LinearLayout.class);
    llMapView = view;
    llMapView.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.onViewClicked(p0);
      }
    });
    // toolbar, adView and print get no listener here. The activity sets listeners on the toolbar
    // and print in onCreate, and adView only hosts the banner.
    target.toolbar = c_2.c(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.adView = c_2.c(source, R.id.adView, "field 'adView'", LinearLayout.class);
    target.print = c_2.c(source, R.id.print, "field 'print'", ImageView.class);
    view = c_2.b(source, R.id.ll_other, "field 'll_other' and method 'onViewClicked'");
    target.ll_other = c_2.a(view, R.id.ll_other, "field 'll_other'", LinearLayout.class);
    llOtherView = view;
    llOtherView.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = c_2.b(source, R.id.ll_reg, "field 'll_reg' and method 'onViewClicked'");
    target.ll_reg = c_2.a(view, R.id.ll_reg, "field 'll_reg'", LinearLayout.class);
    llRegView = view;
    llRegView.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.onViewClicked(p0);
      }
    });
  }
}
