/*
 * Hands a MainActivity, its finder and source to a new MainActivity_ViewBinding, returned as the
 * Unbinder that later releases the bindings.
 */
package kz.valrarel.volo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainActivity_ViewBinder implements ViewBinder<MainActivity> {
  @Override public Unbinder bind(final Finder finder, final MainActivity target, Object source) {
    return new MainActivity_ViewBinding<>(target, finder, source);
  }
}
