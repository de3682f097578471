/*
 * Robolectric tests of MenuActivity's screen. The radio group and the ViewPager follow each other
 * both ways. The banner has two images, and a tap on one opens the match page. The four league
 * entries open their activities, and each one's back button closes it. The match tabs show one
 * underline and one standings panel at a time, and the about page shows text. Each test starts a
 * fresh activity in open and drives it by clicks and pager calls.
 */
package com.obmetra.sportft.bet365;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
    private MenuActivity menu;
    private ViewPager pager;
    private RadioGroup radios;

    @Before
    public void open() {
        // setup runs create, start, postCreate, resume and visible, so the pager and its fragments
        // exist before the views are looked up.
        menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        pager = menu.findViewById(R.id.viewpager);
        radios = menu.findViewById(R.id.main_radiogroup);
    }

    private void tap(int id) {
        tap(menu.findViewById(id));
    }

    private void tap(View view) {
        view.performClick();
        // Clicks post work to the paused main looper; idling it runs that work before the
        // assertions read the views.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void radiosAndPagerFollowEachOther() {
        assertEquals(0, pager.getCurrentItem());
        assertEquals(R.id.main_radbtn1, radios.getCheckedRadioButtonId());
        tap(R.id.main_radbtn2);
        assertEquals(1, pager.getCurrentItem());
        tap(R.id.main_radbtn3);
        assertEquals(2, pager.getCurrentItem());
        // The page is changed from code rather than by a tap, so this checks that the pager's page
        // change moves the radio check.
        pager.setCurrentItem(1);
        assertEquals(R.id.main_radbtn2, radios.getCheckedRadioButtonId());
        pager.setCurrentItem(0);
        assertEquals(R.id.main_radbtn1, radios.getCheckedRadioButtonId());
    }

    @Test
    public void bannerShowsBothImagesAndOpensTheMatchPage() {
        BGABanner banner = menu.findViewById(R.id.home_banner);
        // Relies on the banner's ViewPager being its first child.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        assertEquals(2, pages.getAdapter().getCount());
        ImageView first = (ImageView) pages.getChildAt(0);
        assertNotNull(first.getDrawable());
        tap(first);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(R.id.main_radbtn2, radios.getCheckedRadioButtonId());
    }

    @Test
    public void entriesOpenLeaguesAndBackClosesThem() {
        int[] entries = {R.id.ou, R.id.xi, R.id.fa, R.id.de};
        Class<?>[] leagues = {UefaActivity.class, LaLigaActivity.class, LigueActivity.class, BundesActivity.class};
        for (int i = 0; i < entries.length; i++) {
            tap(entries[i]);
            Intent next = shadowOf(menu).getNextStartedActivity();
            assertEquals(leagues[i].getName(), next.getComponent().getClassName());
            // The league is built from the intent the menu started, so any extras the menu set
            // reach it.
            Activity league = Robolectric.buildActivity(leagues[i].asSubclass(Activity.class), next).setup().get();
            // ButterKnife's debouncing takes clicks again once the main looper has run, which tap does.
            tap(league.findViewById(R.id.top_back));
            assertTrue(leagues[i].getSimpleName(), league.isFinishing());
        }
    }

    @Test
    public void matchTabShowsOnlyItsUnderlineAndStandings() {
        // Moves to page 1, where the match tabs are.
        tap(R.id.main_radbtn2);
        int[] tabs = {R.id.oubt, R.id.xibt, R.id.fabt, R.id.debt};
        int[] lines = {R.id.ouline, R.id.xiline, R.id.faline, R.id.deline};
        int[] panels = {R.id.ou_jifen, R.id.xi_jifen, R.id.fa_jifen, R.id.de_jifen};
        for (int tab = 0; tab < tabs.length; tab++) {
            tap(tabs[tab]);
            for (int other = 0; other < tabs.length; other++) {
                boolean shown = other == tab;
                // A hidden underline is INVISIBLE and keeps its space, while a hidden panel is
                // GONE and takes none.
                assertEquals(shown ? View.VISIBLE : View.INVISIBLE, menu.findViewById(lines[other]).getVisibility());
                assertEquals(shown ? View.VISIBLE : View.GONE, menu.findViewById(panels[other]).getVisibility());
            }
        }
    }

    @Test
    public void aboutPageShowsItsContent() {
        tap(R.id.main_radbtn3);
        // Item 2 of the menu's adapter is the about fragment, and its root view is itself a
        // TextView.
        View about = menu.adapter.getItem(2).getView();
        // isShown holds only when the view and every ancestor are VISIBLE and it is attached to a
        // window.
        assertTrue(about.isShown());
        assertTrue(((TextView) about).getText().length() > 0);
    }

}
