/*
 * Creates an AuthFragment_ViewBinding for the fragment, which attaches its click listeners in its
 * constructor and is returned as the Unbinder.
 */
package kz.valrarel.volo.auth;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AuthFragment_ViewBinder implements ViewBinder<AuthFragment> {
  @Override public Unbinder bind(final Finder finder, final AuthFragment target, Object source) {
    return new AuthFragment_ViewBinding<>(target, finder, source);
  }
}
