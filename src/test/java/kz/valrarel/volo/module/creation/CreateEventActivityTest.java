/*
 * Drives CreateEventActivity's form under Robolectric and checks what it writes to the database:
 * the event's fields, the owner and participant links, the copied icon, and how the form recovers
 * from a failed upload. Each test fills views, clicks, idles the main looper, and then reads the
 * newest child of events back. Images are chosen by answering the activity's picker intent with a
 * content Uri that the nested ImageProvider serves.
 */
package kz.valrarel.volo.module.creation;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

import kz.valrarel.volo.R;
import kz.valrarel.volo.events.TimeChanged;
import kz.valrarel.volo.model.Event;
import kz.valrarel.volo.util.IntentExtrasUtil;

@RunWith(RobolectricTestRunner.class)
public class CreateEventActivityTest {

    private static final String UID = "owner-uid";

    private CreateEventActivity activity;

    @Before
    public void start() {
        // Every test expects the owner uid to arrive in this extra, and the stored owner and user
        // link are checked against it.
        Intent intent = new Intent().putExtra(IntentExtrasUtil.UID, UID);
        activity = Robolectric.buildActivity(CreateEventActivity.class, intent).setup().get();
    }

    @Test
    public void publishStoresPickedValuesAndCloses() {
        this.<EditText>view(R.id.name).setText("Park cleanup");
        // The toolbar title follows the name field as it is typed, before anything is published.
        assertEquals("Park cleanup", this.<CollapsingToolbarLayout>view(R.id.collapsing_layout).getTitle().toString());
        this.<EditText>view(R.id.days).setText("3");
        this.<CheckBox>view(R.id.monday).setChecked(true);
        this.<CheckBox>view(R.id.wednesday).setChecked(true);

        click(R.id.date_picker);
        DatePickerDialog date = (DatePickerDialog) dialog("Date Picker");
        // Months are zero-based as in Calendar, so 11 is December, and the same 11 is asserted
        // back from the stored start date.
        date.updateDate(2026, 11, 24);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pickTime(R.id.start_time_picker, TimeChanged.START, 9, 5);
        pickTime(R.id.end_time_picker, TimeChanged.END, 17, 30);
        click(R.id.publish);

        DataSnapshot stored = lastEvent();
        Event event = stored.getValue(Event.class);
        assertEquals("Park cleanup", event.name);
        // Minutes are padded to two digits and hours are not, so 9 and 5 become 9:05.
        assertEquals("9:05 - 17:30", event.hours);
        // The stored 5 holds the bits of the two checked days, 1 and 4.
        assertEquals(5, event.weekdays);
        assertEquals(3, event.days);
        assertEquals(UID, event.owner);
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(event.startDate);
        assertEquals(2026, start.get(Calendar.YEAR));
        assertEquals(11, start.get(Calendar.MONTH));
        assertEquals(24, start.get(Calendar.DAY_OF_MONTH));
        // Publishing also writes two links under the new event's key, one in the owner's events
        // list and one in the event's participants, and both are set to true.
        assertEquals(true, read("users/" + UID + "/events/" + stored.getKey()).getValue(Boolean.class));
        assertEquals(true, read("participants/" + stored.getKey() + "/" + UID).getValue(Boolean.class));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickedIconIsStoredAndNamedByTheEvent() throws Exception {
        pickIcon();
        click(R.id.publish);

        Event event = lastEvent().getValue(Event.class);
        // pickIcon wrote a four-byte file, and the stored iconUrl, read as a file path, must hold
        // the same bytes.
        assertArrayEquals(new byte[]{1, 2, 3, 4},
                Files.readAllBytes(new File(Uri.parse(event.iconUrl).getPath()).toPath()));
    }

    @Test
    public void failedIconUploadShowsTheFormAgainWithAnError() throws Exception {
        pickIcon();
        String tmp = System.getProperty("java.io.tmpdir");
        // Storage keeps its copies below java.io.tmpdir; below a plain file the upload fails.
        System.setProperty("java.io.tmpdir", ImageProvider.path);
        try {
            click(R.id.publish);
        } finally {
            // The temp directory is restored in finally, so a failing click does not leave other
            // tests with an unusable one.
            System.setProperty("java.io.tmpdir", tmp);
        }

        assertEquals(View.VISIBLE, activity.findViewById(R.id.input).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
        assertEquals(activity.getString(R.string.upload_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void iconWithoutFilePathIsNotUploaded() throws Exception {
        // The provider answers with a null path, so the event must be stored without an icon URL.
        chooseImage(null);
        click(R.id.publish);

        assertNull(lastEvent().getValue(Event.class).iconUrl);
    }

    @Test
    public void emptyDaysStoreOneAndEmptyNameShowsAppName() {
        EditText name = view(R.id.name);
        name.setText("x");
        // Setting text and then clearing it forces a real change to empty, so the title falls back
        // from the name to the app name.
        name.setText("");
        assertEquals("Volo", this.<CollapsingToolbarLayout>view(R.id.collapsing_layout).getTitle().toString());
        click(R.id.publish);

        // The days field was never filled, and an empty field is stored as 1.
        assertEquals(1, lastEvent().getValue(Event.class).days);
    }

    /**
     * Serves a one-row cursor whose DATA column holds the static path, whatever the query, so any
     * Uri under its authority resolves to the file the test chose.
     */
    public static class ImageProvider extends ContentProvider {
        static String path;

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            // A null path still adds a row, so a lookup finds a row whose value is null.
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private void pickIcon() throws Exception {
        File image = File.createTempFile("icon", ".png");
        image.deleteOnExit();
        Files.write(image.toPath(), new byte[]{1, 2, 3, 4});
        chooseImage(image.getPath());
    }

    private void chooseImage(String path) {
        ImageProvider.path = path;
        // Registering under this authority makes the content Uri below resolve through
        // ImageProvider.
        Robolectric.setupContentProvider(ImageProvider.class, "kz.valrarel.volo.test");

        click(R.id.add_event_icon);
        // The click starts an image chooser, and sending its result back with RESULT_OK and a data
        // Uri acts as the user picking that image.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://kz.valrarel.volo.test/images/1")));
    }

    @SuppressWarnings("unchecked")
    private <T> T view(int id) {
        return (T) activity.findViewById(id);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private Dialog dialog(String tag) {
        // Finds a shown picker by the tag it was added with; if no fragment has that tag, the
        // getDialog call throws NullPointerException.
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /**
     * The tag must be TimeChanged.START or END to match the button, because the dialog is found by
     * that tag.
     */
    private void pickTime(int button, String tag, int hour, int minute) {
        click(button);
        TimePickerDialog time = (TimePickerDialog) dialog(tag);
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Push keys sort in the order they were made, so the newest event comes last. */
    private static DataSnapshot lastEvent() {
        DataSnapshot last = null;
        for (DataSnapshot event : read("events").getChildren()) last = event;
        return last;
    }

    /**
     * Works only if the listener fires during addValueEventListener; otherwise result[0] is still
     * null when it is returned.
     */
    private static DataSnapshot read(String path) {
        // A one-element array lets the anonymous listener store a result, which a plain local
        // variable could not take.
        DataSnapshot[] result = new DataSnapshot[1];
        DatabaseReference reference = FirebaseDatabase.getInstance().getReference().child(path);
        ValueEventListener listener = new ValueEventListener() {
            @Override public void onDataChange(DataSnapshot snapshot) { result[0] = snapshot; }
            @Override public void onCancelled(DatabaseError error) { }
        };
        reference.addValueEventListener(listener);
        reference.removeEventListener(listener);
        return result[0];
    }
}
