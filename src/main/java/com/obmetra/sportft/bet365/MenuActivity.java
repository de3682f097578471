/*
 * Hosts a three-page tab screen in which a ViewPager of home, match and about fragments is kept in
 * step with a group of three radio buttons. Tapping a button moves the pager, swiping the pager
 * checks the matching button in onPageSelected, and HomeFragment can request a jump to page 1 or 2
 * through its listener. initUI fills the fragment list before creating the adapter with it, and
 * uses the view fields that ButterKnife binds in onCreate.
 */
package com.obmetra.sportft.bet365;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.obmetra.sportft.bet365.Adapter.ViewPagerFragmentAdapter;
import com.obmetra.sportft.bet365.Fragment.AboutFragment;
import com.obmetra.sportft.bet365.Fragment.HomeFragment;
import com.obmetra.sportft.bet365.Fragment.MatchFragment;

import java.util.ArrayList;
import java.util.List;

public class MenuActivity extends BaseActivity implements ViewPager.OnPageChangeListener{


    ViewPager viewpager;
    RadioButton mainRadbtn1;
    RadioButton mainRadbtn2;
    RadioButton mainRadbtn3;
    RadioGroup mainRadiogroup;

    /**
     * A fragment's index here is its pager position and matches the buttons: 0 home, 1 match, 2
     * about.
     */
    List<Fragment> fragments = new ArrayList<>();
    ViewPagerFragmentAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.zhuye_act;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void initUI(Bundle savedInstanceState) {
        initFragmetList();
        adapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(),fragments);
        // With only three pages, a limit of 3 keeps every page's fragment alive instead of
        // recreating it on swipe.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setAdapter(adapter);
        // Lets onPageSelected mirror swipes onto the radio group.
        viewpager.setOnPageChangeListener(this);

        mainRadbtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The second argument animates the scroll; the radio group is then updated by
                // onPageSelected.
                viewpager.setCurrentItem(0,true);
            }
        });
        mainRadbtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewpager.setCurrentItem(1,true);
            }
        });
        mainRadbtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewpager.setCurrentItem(2,true);
            }
        });
        // Checks the first tab to match the pager's default position 0.
        mainRadiogroup.check(R.id.main_radbtn1);
    }

    public void initFragmetList() {
        HomeFragment homeFragment = new HomeFragment();
        MatchFragment matchFragment = new MatchFragment();
        AboutFragment aboutFragment = new AboutFragment();

        fragments.add(homeFragment);
        fragments.add(matchFragment);
        fragments.add(aboutFragment);

        // Code 0 moves to the match page (index 1) and code 1 to the about page (index 2); any
        // other value is ignored.
        homeFragment.setListener(new HomeFragment.TiaoListener() {
            @Override
            public void tiaozhuan(int i) {
               if (i == 0){
                   mainRadiogroup.check(R.id.main_radbtn2);
                   viewpager.setCurrentItem(1,true);
               }else if (i == 1){
                   mainRadiogroup.check(R.id.main_radbtn3);
                   viewpager.setCurrentItem(2,true);
               }
            }
        });
    }
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Only positions 0 to 2 exist with three fragments, so the switch needs no default case.
        switch (i){
            case 0:
                mainRadiogroup.check(R.id.main_radbtn1);
                break;
            case 1:
                mainRadiogroup.check(R.id.main_radbtn2);
                break;
            case 2:
                mainRadiogroup.check(R.id.main_radbtn3);
                break;

        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
