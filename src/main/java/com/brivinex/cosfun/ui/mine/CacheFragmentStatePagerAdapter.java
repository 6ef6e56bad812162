package com.brivinex.cosfun.ui.mine;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

/**
 * A FragmentStatePagerAdapter that remembers the fragment shown at each position, so the host can
 * reach a live page with getItemAt. Subclasses build their pages in createItem.
 */
public abstract class CacheFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Keyed by adapter position. It holds only pages between instantiateItem and destroyItem, so
     * it never keeps a destroyed fragment reachable.
     */
    private final SparseArray<Fragment> mPages = new SparseArray<>();

    public CacheFragmentStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // The base class calls this only when it has no saved fragment for the position. Restored
        // pages skip it, which is why the cache is filled in instantiateItem.
        return createItem(position);
    }

    /**
     * Records the page whether it was just created or restored from saved state by the base
     * class.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        mPages.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Dropping the entry here makes getItemAt return null rather than a page the base class is
        // tearing down.
        mPages.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * @return the page at position, or null while that page is not created
     */
    public Fragment getItemAt(int position) {
        return mPages.get(position);
    }

    /**
     * Builds the page for position.
     */
    protected abstract Fragment createItem(int position);
}
