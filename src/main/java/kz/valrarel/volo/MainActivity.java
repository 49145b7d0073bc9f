package kz.valrarel.volo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.auth.FirebaseAuth;

import kz.valrarel.volo.auth.AuthFragment;
import kz.valrarel.volo.navigation.home.HomeFragment;

/**
 * The app's start: the sign-in screen while nobody is signed in, else the home screen.
 */
public class MainActivity extends AppCompatActivity {

    @BindView(R.id.toolbar) Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);

        if (savedInstanceState == null) showScreen();
    }

    /**
     * Puts the screen that fits the signed-in state in the container.
     */
    public void showScreen() {
        Fragment fragment = FirebaseAuth.getInstance().getCurrentUser() == null
                ? new AuthFragment()
                : new HomeFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
