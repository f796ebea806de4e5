package com.dalbenia.smartapprove.base;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.dalbenia.smartapprove.homepager.ViewModelSharedPager;
import com.dalbenia.smartapprove.main.MainActivity;

/**
 * A screen inside one of the pager's tabs. While resumed its tab's navigation controller is the
 * activity's active one, and the bottom navigation shows on the tab roots (isParent) and on
 * screens that ask for it.
 */
public class BaseFragmentPager extends Fragment {

    private final boolean hasBottomNavigation;
    private final boolean isParent;
    private ViewModelSharedPager viewModelSharedPager;

    public BaseFragmentPager(@LayoutRes int layout, boolean hasBottomNavigation, boolean isParent) {
        super(layout);
        this.hasBottomNavigation = hasBottomNavigation;
        this.isParent = isParent;
    }

    public BaseFragmentPager(@LayoutRes int layout, boolean hasBottomNavigation) {
        this(layout, hasBottomNavigation, false);
    }

    public BaseFragmentPager(@LayoutRes int layout) {
        this(layout, false, false);
    }

    public ViewModelSharedPager getViewModelSharedPager() {
        // Activity-scoped and fetched on first use, because requireActivity throws before the
        // fragment is attached.
        if (viewModelSharedPager == null) {
            viewModelSharedPager = new ViewModelProvider(requireActivity()).get(ViewModelSharedPager.class);
        }
        return viewModelSharedPager;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Outside MainActivity only the navigation visibility is updated.
        if (requireActivity() instanceof MainActivity) {
            ((MainActivity) requireActivity()).setActiveNavController(NavHostFragment.findNavController(this));
        }
        // Tab roots (isParent) always show the navigation.
        getViewModelSharedPager().navVisibility(hasBottomNavigation || isParent);
    }
}
