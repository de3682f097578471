/*
 * Home screen fragment: after the base class inflates fragment_home, ButterKnife fills the view
 * fields, then initView loads two local images into a banner. A banner tap is passed on through
 * TiaoListener, which the host must set with setListener beforehand, while taps on four layouts
 * each start a different activity through onViewClicked.
 */
package com.obmetra.sportft.bet365.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BGALocalImageSize;

import com.obmetra.sportft.bet365.BundesActivity;
import com.obmetra.sportft.bet365.LaLigaActivity;
import com.obmetra.sportft.bet365.LigueActivity;
import com.obmetra.sportft.bet365.R;
import com.obmetra.sportft.bet365.UefaActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {


    List<Integer> lists=new ArrayList<>();
    BGABanner homeBanner;
    LinearLayout ou;
    LinearLayout xi;
    LinearLayout fa;
    LinearLayout de;

    public  interface  TiaoListener{
        public void tiaozhuan(int i);
    }

    /**
     * Set by the host through setListener; stays null until then.
     */
    TiaoListener listener;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView, since the fields are looked up in the view it
        // returns, and precede initView, which uses homeBanner.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Size bounds BGABanner uses when decoding the local drawables tou1 and tou2, which are
        // cropped to fill each page.
        BGALocalImageSize localImageSize = new BGALocalImageSize(720, 1280, 320, 640);
        homeBanner.setData(localImageSize, ImageView.ScaleType.CENTER_CROP, R.drawable.tou1,R.drawable.tou2);
        homeBanner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {

                // Positions 0 and 1 both forward 0; a tap with no listener set throws a
                // NullPointerException.
                if (position == 0) {
                    listener.tiaozhuan(0);
                }
                if (position==1){
                    listener.tiaozhuan(0);
                }

            }
        });
    }


    public void setListener(TiaoListener listener) {
        this.listener = listener;
    }

    /**
     * Called from the binder's click listeners; ids other than the four layouts fall through and
     * do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ou:
                startActivity(new Intent(getActivity(), UefaActivity.class));
                break;
            case R.id.xi:
                startActivity(new Intent(getActivity(), LaLigaActivity.class));
                break;
            case R.id.fa:
                startActivity(new Intent(getActivity(), LigueActivity.class));
                break;
            case R.id.de:
                startActivity(new Intent(getActivity(), BundesActivity.class));
                break;
        }
    }
}
