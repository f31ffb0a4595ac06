package india.maharashtra.satbara;

import viewbinding.ButterKnifeUtils;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ShowWebDataActivity_ViewBinding implements Unbinder {
    private ShowWebDataActivity target;

    public ShowWebDataActivity_ViewBinding(ShowWebDataActivity target, View source) {
        this.target = target;

        target.toolbar = ButterKnifeUtils.findRequiredView(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.fab = ButterKnifeUtils.findRequiredView(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
        target.adView = ButterKnifeUtils.findRequiredView(source, R.id.adView, "field 'adView'", LinearLayout.class);
    }

}
