/*
 * Shows the about page, inflated from fragment_about by BaseFragment.
 */
package com.obmetra.sportft.bet365.Fragment;

import com.obmetra.sportft.bet365.R;

public class AboutFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_about;
    }
}
