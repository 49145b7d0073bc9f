/*
 * The constructor looks up each view the activity needs in source and writes it straight into the
 * activity's package-visible fields, so those fields cannot be private. The binding keeps the five
 * click views in its own fields only so that unbind can later remove their listeners. unbind
 * undoes everything: it nulls the activity's view fields, removes the listeners and drops the
 * target, and a second call throws.
 */
package kz.valrarel.volo.module.creation;

import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

import kz.valrarel.volo.R;

/**
 * Fills the annotated view fields of the activity and sends the five button clicks to
 * onClick. The debouncing listener drops rapid repeat clicks.
 */
public class CreateEventActivity_ViewBinding<T extends CreateEventActivity> implements Unbinder {
  protected T target;

  /**
   * These five views are held only for unbind; the activity keeps no field for these buttons.
   */
  private View viewAddEventIcon;

  private View viewPublish;

  private View viewDatePicker;

  private View viewStartTimePicker;

  private View viewEndTimePicker;

  /**
   * A missing id or a view of the wrong type makes the lookup throw an exception that names the
   * field, so a layout mismatch shows up at bind time rather than as a null later.
   */
  public CreateEventActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.collapsing_layout, "field 'mToolbar'", CollapsingToolbarLayout.class);
    target.mName = finder.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
    target.mDescription = finder.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", EditText.class);
    target.mRequirements = finder.findRequiredViewAsType(source, R.id.requirements, "field 'mRequirements'", EditText.class);
    target.mNotes = finder.findRequiredViewAsType(source, R.id.notes, "field 'mNotes'", EditText.class);
    target.mDays = finder.findRequiredViewAsType(source, R.id.days, "field 'mDays'", EditText.class);
    target.mEventIcon = finder.findRequiredViewAsType(source, R.id.collapsing_image, "field 'mEventIcon'", ImageView.class);
    target.mAvatarIcon = finder.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatarIcon'", ImageView.class);
    target.mDate = finder.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mStart = finder.findRequiredViewAsType(source, R.id.start_time, "field 'mStart'", TextView.class);
    target.mEnd = finder.findRequiredViewAsType(source, R.id.end_time, "field 'mEnd'", TextView.class);
    // mInput is declared as a plain View, so it is looked up without a type check.
    target.mInput = finder.findRequiredView(source, R.id.input, "field 'mInput'");
    target.mProgress = finder.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgress'", ProgressBar.class);
    // All five click views call the same method, and onClick uses the view id to choose the
    // action.
    view = finder.findRequiredView(source, R.id.add_event_icon, "method 'onClick'");
    viewAddEventIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The raw view is passed on, because onClick takes a View and chooses its action from the
        // view's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.publish, "method 'onClick'");
    viewPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.date_picker, "method 'onClick'");
    viewDatePicker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.start_time_picker, "method 'onClick'");
    viewStartTimePicker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.end_time_picker, "method 'onClick'");
    viewEndTimePicker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The seven checkboxes become one list in Monday-to-Sunday order, the order the @BindViews
    // declaration gives.
    target.mWeekDays = Utils.listOf(
          finder.findRequiredViewAsType(source, R.id.monday, "field 'mWeekDays'", CheckBox.class)
        , finder.findRequiredViewAsType(source, R.id.tuesday, "field 'mWeekDays'", CheckBox.class)
        , finder.findRequiredViewAsType(source, R.id.wednesday, "field 'mWeekDays'", CheckBox.class)
        , finder.findRequiredViewAsType(source, R.id.thursday, "field 'mWeekDays'", CheckBox.class)
        , finder.findRequiredViewAsType(source, R.id.friday, "field 'mWeekDays'", CheckBox.class)
        , finder.findRequiredViewAsType(source, R.id.saturday, "field 'mWeekDays'", CheckBox.class)
        , finder.findRequiredViewAsType(source, R.id.sunday, "field 'mWeekDays'", CheckBox.class)    );
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // From here on the activity's view fields are null, so the activity must not touch them after
    // unbinding.
    target.mToolbar = null;
    target.mName = null;
    target.mDescription = null;
    target.mRequirements = null;
    target.mNotes = null;
    target.mDays = null;
    target.mEventIcon = null;
    target.mAvatarIcon = null;
    target.mDate = null;
    target.mStart = null;
    target.mEnd = null;
    target.mInput = null;
    target.mProgress = null;
    target.mWeekDays = null;

    // Each listener is removed before its reference is dropped, so a click that arrives late
    // cannot reach the activity.
    viewAddEventIcon.setOnClickListener(null);
    viewAddEventIcon = null;

    viewPublish.setOnClickListener(null);
    viewPublish = null;

    viewDatePicker.setOnClickListener(null);
    viewDatePicker = null;

    viewStartTimePicker.setOnClickListener(null);
    viewStartTimePicker = null;

    viewEndTimePicker.setOnClickListener(null);
    viewEndTimePicker = null;

    // Clearing the target is what makes any later call to unbind throw.
    this.target = null;
  }
}
