/*
 * Pages a ViewPager through a settable number of blank fragments and remembers which one is
 * primary, so a back press can pop that page's own child back stack first.
 */
package com.belrinex.cleanmaster.plugin.clean.chargescreen.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

public class ChargeScreenPagerAdapter extends FragmentPagerAdapter {
    private int count;
    private Fragment current;

    public ChargeScreenPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return new Fragment();
    }

    @Override
    public int getCount() {
        return count;
    }

    /**
     * notifyDataSetChanged makes the pager read getCount again; without it the pager keeps the old
     * page count.
     */
    public void setCount(int count) {
        this.count = count;
        notifyDataSetChanged();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        current = (Fragment) object;
    }

    public boolean handleBackPress() {
        // False when no page has been made primary yet or its child back stack is empty, so the
        // caller can then handle the back press itself.
        return current != null && current.getChildFragmentManager().popBackStackImmediate();
    }
}
