/*
 * Sign-in screen that binds its two buttons when the view is built and unbinds them when it is
 * destroyed. Either button signs in with its provider id and then asks the host MainActivity to
 * show the screen that fits the new signed-in state. The host must be a MainActivity, or the cast
 * fails.
 */
package kz.valrarel.volo.auth;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.firebase.auth.FirebaseAuth;

import kz.valrarel.volo.MainActivity;
import kz.valrarel.volo.R;

/**
 * Sign-in screen: one button per provider. Once signed in, MainActivity shows the home screen.
 */
public class AuthFragment extends Fragment {

    private static final String GOOGLE = "google.com";
    private static final String FACEBOOK = "facebook.com";

    private Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_auth, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    @OnClick({R.id.google_button, R.id.facebook_button})
    public void onClick(Button button) {
        // Only the two ids bound above reach this method, so any id that is not the Google button
        // is taken as Facebook.
        String provider = button.getId() == R.id.google_button ? GOOGLE : FACEBOOK;
        FirebaseAuth.getInstance().signInWithProvider(provider);
        ((MainActivity) getActivity()).showScreen();
    }
}
