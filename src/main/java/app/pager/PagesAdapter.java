/*
 * Serves page fragments from the list given at construction: a() returns its size and b(position)
 * the fragment at that index. It holds the caller's list itself, so later changes to the list show
 * through.
 */
package app.pager;

import android.support.v4.app.h;
import android.support.v4.app.m;
import android.support.v4.app.q;

import app.pages.common.base.PageFragment;

import java.util.List;

public class PagesAdapter extends q {

    private List<PageFragment> pages;

    public PagesAdapter(m fragmentManager, List<PageFragment> pages) {
        super(fragmentManager);
        this.pages = pages;
    }

    @Override
    public int a() {
        return pages.size();
    }

    @Override
    public h b(int position) {
        return pages.get(position);
    }
}
