/*
 * Binds HomeFragment's list field and sends the create button's clicks to createEvent. The button
 * is kept in a field so unbind can detach its listener and drop every reference it set.
 */
package kz.valrarel.volo.navigation.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import kz.valrarel.volo.R;

/**
 * Fills the fragment's list field and sends the create button's click to createEvent.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  private View viewFab;

  public HomeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mList = finder.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.fab, "method 'createEvent'");
    viewFab = view;
    // The debouncing listener ignores further clicks until the main thread has handled the
    // previous one, so rapid repeated taps do not each open a create screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createEvent();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mList = null;

    viewFab.setOnClickListener(null);
    viewFab = null;

    this.target = null;
  }
}
