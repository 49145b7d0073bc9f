/*
 * ButterKnife calls this to bind a CreateEventActivity; it creates the binding, whose constructor
 * does every view lookup, and returns it as the Unbinder.
 */
package kz.valrarel.volo.module.creation;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CreateEventActivity_ViewBinder implements ViewBinder<CreateEventActivity> {
  @Override public Unbinder bind(final Finder finder, final CreateEventActivity target,
      Object source) {
    return new CreateEventActivity_ViewBinding<>(target, finder, source);
  }
}
