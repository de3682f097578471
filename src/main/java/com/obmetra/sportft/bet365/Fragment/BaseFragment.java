/*
 * Inflates each subclass's getLayoutId layout as the fragment's view, with attachToRoot false
 * because the fragment manager adds the view to the container itself.
 */
package com.obmetra.sportft.bet365.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }
}
