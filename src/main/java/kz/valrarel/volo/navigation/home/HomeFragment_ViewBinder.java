/*
 * ButterKnife's entry point for HomeFragment: bind constructs a HomeFragment_ViewBinding from the
 * fragment, finder and source, and returns it as the Unbinder.
 */
package kz.valrarel.volo.navigation.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeFragment_ViewBinder implements ViewBinder<HomeFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeFragment target, Object source) {
    return new HomeFragment_ViewBinding<>(target, finder, source);
  }
}
