/*
 * Fills the row holder's five view fields from the source view when constructed, and clears them
 * again on unbind. Unbind nulls the stored target, so calling it a second time throws an
 * IllegalStateException.
 */
package kz.valrarel.volo.navigation.home;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import kz.valrarel.volo.R;

public class EventsListAdapter$EventViewHolder_ViewBinding<T extends EventsListAdapter.EventViewHolder> implements Unbinder {
  protected T target;

  public EventsListAdapter$EventViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing view with this id makes the binding fail, and the quoted
    // field name describes which field it was.
    target.title = finder.findRequiredViewAsType(source, android.R.id.title, "field 'title'", TextView.class);
    target.hours = finder.findRequiredViewAsType(source, R.id.hours, "field 'hours'", TextView.class);
    target.icon = finder.findRequiredViewAsType(source, android.R.id.icon, "field 'icon'", ImageView.class);
    target.date = finder.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.wage = finder.findRequiredViewAsType(source, R.id.wage, "field 'wage'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.hours = null;
    target.icon = null;
    target.date = null;
    target.wage = null;

    this.target = null;
  }
}
