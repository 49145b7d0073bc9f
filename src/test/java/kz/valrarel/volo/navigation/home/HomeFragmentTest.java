/*
 * Signs in and starts MainActivity so the home list shows. It checks that events written to the
 * database appear as formatted rows in key order and that clicking a row posts its key on the
 * RxBus. It also checks that the create button starts CreateEventActivity carrying the user's uid.
 */
package kz.valrarel.volo.navigation.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kz.valrarel.volo.MainActivity;
import kz.valrarel.volo.R;
import kz.valrarel.volo.events.EventsItemClicked;
import kz.valrarel.volo.events.RxBus;
import kz.valrarel.volo.model.Event;
import kz.valrarel.volo.module.creation.CreateEventActivity;
import kz.valrarel.volo.util.DataStructureUtil;
import kz.valrarel.volo.util.IntentExtrasUtil;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private MainActivity activity;

    @Before
    public void signInAndStart() {
        // Signing in before the activity is built makes MainActivity choose the home screen
        // instead of the sign-in screen.
        FirebaseAuth.getInstance().signInWithProvider("google.com");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
    }

    private static Event event(String name, int weekdays, String wage) {
        Event event = new Event();
        event.name = name;
        event.hours = "9:05 - 17:30";
        event.weekdays = weekdays;
        event.days = 3;
        // This is epoch milliseconds; the date row is compared with the same instant formatted in
        // the default locale and time zone, so the result does not depend on where the test runs.
        event.startDate = 1798156800000L;
        event.wage = wage;
        return event;
    }

    @Test
    public void listsDatabaseEventsAndRowClickSendsItsKey() {
        DatabaseReference database = FirebaseDatabase.getInstance().getReference();
        // Push keys sort by creation, so first sorts before second and the rows are expected in
        // that order.
        String first = database.child(DataStructureUtil.EVENTS).push().getKey();
        String second = database.child(DataStructureUtil.EVENTS).push().getKey();
        Map<String, Object> updates = new HashMap<>();
        updates.put(DataStructureUtil.getEventPath(first), event("Park cleanup", 5, "0").toMap());
        updates.put(DataStructureUtil.getEventPath(second), event("Food bank", 64, "100").toMap());
        // Both events go in one multi-path update at the paths the app itself uses.
        database.updateChildren(updates);
        shadowOf(getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.list);
        assertEquals(2, list.getChildCount());
        assertEquals("Park cleanup", text(list, 0, android.R.id.title));
        // The weekday mask 5 renders as Monday|Wednesday and 64 as Sunday, each after the stored
        // hours.
        assertEquals("9:05 - 17:30, Monday|Wednesday", text(list, 0, R.id.hours));
        assertEquals("Wage: 0", text(list, 0, R.id.wage));
        assertEquals("Food bank", text(list, 1, android.R.id.title));
        assertEquals("9:05 - 17:30, Sunday", text(list, 1, R.id.hours));
        String date = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(new Date(1798156800000L));
        assertEquals("Starts " + date + ", for 3 days", text(list, 1, R.id.date));

        List<Object> sent = new ArrayList<>();
        // Subscribing only now means just this click's event is collected, because the bus does
        // not replay earlier ones.
        RxBus.getInstance().toObserverable().subscribe(sent::add);
        list.getChildAt(1).performClick();
        // The second row's event carries the second push key, which shows that each row keeps its
        // database key.
        assertEquals(second, ((EventsItemClicked) sent.get(0)).id);
    }

    @Test
    public void buttonStartsCreateEventWithUid() {
        activity.findViewById(R.id.fab).performClick();
        shadowOf(getMainLooper()).idle();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateEventActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(FirebaseAuth.getInstance().getCurrentUser().getUid(),
                started.getStringExtra(IntentExtrasUtil.UID));
    }

    private static String text(RecyclerView list, int row, int id) {
        // Rows are read from the RecyclerView's attached children, so row indexes work only while
        // every row is laid out.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
