/*
 * Connects the Google and Facebook buttons of an AuthFragment to its single onClick method through
 * debounced listeners, and keeps both views so unbind can detach them later.
 */
package kz.valrarel.volo.auth;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import kz.valrarel.volo.R;

public class AuthFragment_ViewBinding<T extends AuthFragment> implements Unbinder {
  protected T target;

  private View viewGoogleButton;

  private View viewFacebookButton;

  public AuthFragment_ViewBinding(final T target, final Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.google_button, "method 'onClick'");
    viewGoogleButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view is a Button before passing it to onClick; the
        // method names and indexes only label the error message.
        target.onClick(finder.<Button>castParam(p0, "doClick", 0, "onClick", 0));
      }
    });
    // The Facebook button goes to the same onClick, which has to tell the two buttons apart by
    // itself.
    view = finder.findRequiredView(source, R.id.facebook_button, "method 'onClick'");
    viewFacebookButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(finder.<Button>castParam(p0, "doClick", 0, "onClick", 0));
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of failing on the
    // nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    viewGoogleButton.setOnClickListener(null);
    viewGoogleButton = null;

    viewFacebookButton.setOnClickListener(null);
    viewFacebookButton = null;

    this.target = null;
  }
}
