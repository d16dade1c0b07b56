/*
 * Switches the fragment shown in a container to match the selected TabLayout tab, and keeps each
 * fragment alive once it has been added. The constructor shows initialIndex and then registers for
 * tab selection. Every switch goes through showFragment, which hides the current fragment and
 * either adds or shows the new one in a single transaction.
 */
package com.bm.lpgj.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * TabLayout 的第 i 个 tab 对应 fragments 的第 i 个 Fragment，在 containerId 里显示。
 * Tab 由调用者（布局或代码）先建好；Fragment 第一次被选中时才 add，之后只 show/hide。
 */
public class FragmentTabAdapter implements TabLayout.OnTabSelectedListener {

    private FragmentManager fragmentManager;
    private List<Fragment> fragments;
    private int containerId;
    /**
     * -1 means nothing is shown yet, so the first switch has nothing to hide.
     */
    private int currentIndex = -1;
    /**
     * 已 add 过的 Fragment；事务是异步提交的，不能用 isAdded() 判断
     */
    private boolean[] added;

    public FragmentTabAdapter(FragmentManager fragmentManager, List<Fragment> fragments, int containerId, TabLayout tabLayout) {
        this(fragmentManager, fragments, containerId, tabLayout, 0);
    }

    /**
     * @param initialIndex 最先显示的 Fragment；调用者自己选中对应的 tab
     */
    public FragmentTabAdapter(FragmentManager fragmentManager, List<Fragment> fragments, int containerId, TabLayout tabLayout, int initialIndex) {
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
        this.containerId = containerId;
        // Sized once from the list, so fragments must not be added to the list afterwards.
        this.added = new boolean[fragments.size()];
        showFragment(initialIndex);
        // Registered after the first fragment is shown. When the caller then selects the matching
        // tab, showFragment sees the same index and does nothing.
        tabLayout.addOnTabSelectedListener(this);
    }

    private void showFragment(int index) {
        // Out-of-range positions and re-selecting the fragment already shown are ignored; for
        // example, position 3 with three fragments does nothing.
        if (index < 0 || index >= fragments.size() || index == currentIndex) {
            return;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (currentIndex >= 0) {
            ft.hide(fragments.get(currentIndex));
        }
        Fragment fragment = fragments.get(index);
        if (added[index]) {
            ft.show(fragment);
        } else {
            ft.add(containerId, fragment);
            added[index] = true;
        }
        // commitAllowingStateLoss lets a tab switch that comes after the activity's state is saved
        // go through instead of throwing.
        ft.commitAllowingStateLoss();
        currentIndex = index;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        showFragment(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
