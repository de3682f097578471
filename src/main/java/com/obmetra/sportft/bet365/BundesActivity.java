/*
 * Screen that shows the bundes_at layout and closes itself when the bound back button is tapped.
 */
package com.obmetra.sportft.bet365;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.ButterKnife;

public class BundesActivity extends BaseActivity {
    ImageView topBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills topBack and attaches its click handler; findRequiredView throws if the layout has
        // no top_back view.
        ButterKnife.bind(this);


    }
    /**
     * The generated binder calls this on a top_back click.
     */
    public void onViewClicked() {
        finish();
    }
    @Override
    public int getLayoutId() {
        return R.layout.bundes_at;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {

    }
}
