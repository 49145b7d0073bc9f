/*
 * ButterKnife's entry point for the event list row holder: bind passes the holder, finder and
 * source view to the matching binding, whose constructor does the view lookups.
 */
package kz.valrarel.volo.navigation.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EventsListAdapter$EventViewHolder_ViewBinder
    implements ViewBinder<EventsListAdapter.EventViewHolder> {
  @Override
  public Unbinder bind(Finder finder, EventsListAdapter.EventViewHolder target, Object source) {
    return new EventsListAdapter$EventViewHolder_ViewBinding<>(target, finder, source);
  }
}
