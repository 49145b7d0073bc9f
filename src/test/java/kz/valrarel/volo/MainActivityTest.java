/*
 * Starts MainActivity expecting nobody to be signed in, and checks that the sign-in screen shows
 * both provider buttons. It then checks that clicking Google signs a user in and replaces the
 * sign-in screen with the home list.
 */
package kz.valrarel.volo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kz.valrarel.volo.navigation.home.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void signedOutShowsSignInAndGoogleButtonSignsInToHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper runs the fragment transaction committed in onCreate, so the
        // buttons exist before they are looked up.
        shadowOf(getMainLooper()).idle();
        Button google = activity.findViewById(R.id.google_button);
        assertEquals("Google", google.getText().toString());
        assertEquals("Facebook", ((Button) activity.findViewById(R.id.facebook_button)).getText().toString());

        google.performClick();
        shadowOf(getMainLooper()).idle();

        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        // The Google button must be gone from the view hierarchy, which shows the sign-in fragment
        // was replaced rather than stacked under the home screen.
        assertNull(activity.findViewById(R.id.google_button));
    }
}
