/*
 * Fragment with four tabs, each pairing a label, an underline and a score view. After the base
 * class inflates fragment_match, ButterKnife binds the twelve views, and onViewClicked, reached
 * from the labels' click listeners, shows the chosen tab's underline and score view while hiding
 * the other three. Which tab shows first is left to the layout file, since no visibility is set
 * before the first click.
 */
package com.obmetra.sportft.bet365.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obmetra.sportft.bet365.R;

public class MatchFragment extends BaseFragment {
    /**
     * Field names share prefixes by tab: oubt, ouline and ouJifen belong together, as do the xi,
     * fa and de groups.
     */
    TextView oubt;
    TextView xibt;
    TextView fabt;
    TextView debt;
    LinearLayout ouJifen;
    ImageView xiJifen;
    ImageView faJifen;
    ImageView deJifen;
    View ouline;
    View xiline;
    View faline;
    View deline;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_match;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Each case sets all eight views, so the result does not depend on which tab was shown before;
     * tapping the active tab again leaves the same state.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.oubt:
                // Underlines go INVISIBLE, keeping their space so the tab row does not shift,
                // while unselected score views go GONE and give up theirs to the visible one.
                ouline.setVisibility(View.VISIBLE);
                xiline.setVisibility(View.INVISIBLE);
                faline.setVisibility(View.INVISIBLE);
                deline.setVisibility(View.INVISIBLE);
                ouJifen.setVisibility(View.VISIBLE);
                xiJifen.setVisibility(View.GONE);
                faJifen.setVisibility(View.GONE);
                deJifen.setVisibility(View.GONE);

                break;
            case R.id.xibt:
                ouline.setVisibility(View.INVISIBLE);
                xiline.setVisibility(View.VISIBLE);
                faline.setVisibility(View.INVISIBLE);
                deline.setVisibility(View.INVISIBLE);
                ouJifen.setVisibility(View.GONE);
                xiJifen.setVisibility(View.VISIBLE);
                faJifen.setVisibility(View.GONE);
                deJifen.setVisibility(View.GONE);

                break;
            case R.id.fabt:
                ouline.setVisibility(View.INVISIBLE);
                xiline.setVisibility(View.INVISIBLE);
                faline.setVisibility(View.VISIBLE);
                deline.setVisibility(View.INVISIBLE);
                ouJifen.setVisibility(View.GONE);
                xiJifen.setVisibility(View.GONE);
                faJifen.setVisibility(View.VISIBLE);
                deJifen.setVisibility(View.GONE);

                break;
            case R.id.debt:
                ouline.setVisibility(View.INVISIBLE);
                xiline.setVisibility(View.INVISIBLE);
                faline.setVisibility(View.INVISIBLE);
                deline.setVisibility(View.VISIBLE);
                ouJifen.setVisibility(View.GONE);
                xiJifen.setVisibility(View.GONE);
                faJifen.setVisibility(View.GONE);
                deJifen.setVisibility(View.VISIBLE);

                break;
        }
    }


}
