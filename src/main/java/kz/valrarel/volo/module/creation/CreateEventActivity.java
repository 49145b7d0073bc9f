/*
 * Lets a user fill in a new event and publish it to Firebase. On publish the form is hidden and
 * the picked icon file, if one still exists, is uploaded to Firebase Storage. After the upload
 * succeeds, or at once when there is no file, the event is written with an owner index entry and a
 * participant entry in one multi-path update, and the screen finishes. The event key is reserved
 * once in onCreate and used for the icon path and all three database paths. The date comes from a
 * DatePickerFragment callback, the times from TimeChanged events on RxBus while the activity is
 * started, and the icon from a picker result.
 */
package kz.valrarel.volo.module.creation;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kz.valrarel.volo.R;
import kz.valrarel.volo.events.RxBus;
import kz.valrarel.volo.events.TimeChanged;
import kz.valrarel.volo.model.Event;
import kz.valrarel.volo.tasks.ImageUploadTask;
import kz.valrarel.volo.util.DataStructureUtil;
import kz.valrarel.volo.util.IntentExtrasUtil;
import kz.valrarel.volo.util.RealPathUtil;
import kz.valrarel.volo.util.WeekDayUtil;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class CreateEventActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {

    private static final String TAG = CreateEventActivity.class.getSimpleName();
    /**
     * Request code for the image chooser; onActivityResult acts only on results that carry it.
     */
    private static final int PHOTO_PICKER_ID = 13;

    @BindView(R.id.name) EditText mName;
    @BindView(R.id.description) EditText mDescription;
    @BindView(R.id.requirements) EditText mRequirements;
    @BindView(R.id.notes) EditText mNotes;
    @BindView(R.id.days) EditText mDays;
    @BindView(R.id.input) View mInput;
    @BindView(R.id.progress_bar) ProgressBar mProgress;
    @BindView(R.id.collapsing_image) ImageView mEventIcon;
    @BindView(R.id.avatar) ImageView mAvatarIcon;
    @BindView(R.id.date) TextView mDate;
    @BindView(R.id.start_time) TextView mStart;
    @BindView(R.id.end_time) TextView mEnd;

    /**
     * The seven day checkboxes, Monday to Sunday in this order, are read together by
     * WeekDayUtil.getWeekDays when the event is sent.
     */
    @BindViews({R.id.monday, R.id.tuesday, R.id.wednesday, R.id.thursday, R.id.friday, R.id.saturday,
            R.id.sunday}) List<CheckBox> mWeekDays;

    @BindView(R.id.collapsing_layout) CollapsingToolbarLayout mToolbar;

    private DatabaseReference mDatabase;
    /**
     * Reserved in onCreate before anything is written. The same key names the event record, its
     * icon in Storage and the user and participant entries, so it must stay the same between the
     * upload and the write.
     */
    private String mKey;
    /**
     * Owner id taken from the launching intent; it is used as the event owner and in the user and
     * participant paths.
     */
    private String mUid;

    private File mEventIconFile;

    boolean mFileSendComplete = false;
    boolean mDataSendComplete = false;

    /**
     * Stays 0 until a date is picked; sendEvent writes whatever value it holds.
     */
    private long mStartDate;
    /**
     * Both times start as 00:00, the same text initViews shows, so if no time is picked the stored
     * hours are "00:00 - 00:00".
     */
    private String mStartTime = "00:00";
    private String mEndTime = "00:00";

    private CompositeSubscription mSubscriptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(0, 0);
        setContentView(R.layout.activity_create_event);
        // Binding must come before setupViews and initViews, because both use the bound fields.
        ButterKnife.bind(this);
        Toolbar toolbar = ButterKnife.findById(this, R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        mDatabase = FirebaseDatabase.getInstance().getReference();
        // push().getKey() makes a unique child key on the device without writing anything; nothing
        // exists under the key until sendEvent runs.
        mKey = mDatabase.child(DataStructureUtil.EVENTS).push().getKey();

        setupViews();

        mUid = getIntent().getStringExtra(IntentExtrasUtil.UID);

        initViews();
    }

    private void initViews() {
        mStart.setText(getString(R.string.start_time_, "00:00"));
        mEnd.setText(getString(R.string.end_time_, "00:00"));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new CompositeSubscription is made on each start because onStop clears the old one.
        // TimeChanged events are therefore handled only between onStart and onStop, and every
        // other object on the bus is ignored.
        mSubscriptions = new CompositeSubscription();
        mSubscriptions.add(RxBus.getInstance().toObserverable()
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object aObject) {
                        if (aObject instanceof TimeChanged) {
                            onTimeSet((TimeChanged) aObject);
                        }
                    }
                }));
    }

    @Override
    protected void onStop() {
        super.onStop();
        mSubscriptions.clear();
    }

    private void setupViews() {
        mName.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The collapsing toolbar title follows the name as it is typed and goes back to
                // the app name when the field is emptied.
                if (mToolbar != null) {
                    if (s.length() > 0) mToolbar.setTitle(s);
                    else mToolbar.setTitle(getString(R.string.app_name));
                }
            }

            @Override public void afterTextChanged(Editable s) { }
        });
    }

    /**
     * Hides the form and shows progress. The screen finishes from sendEvent, or shows the form again
     * when the icon upload fails.
     */
    private void saveEvent() {
        mInput.setVisibility(View.INVISIBLE);
        mProgress.setVisibility(View.VISIBLE);

        sendEventIcon();
    }

    /**
     * Builds an Event from the form and writes it, then finishes without waiting for the write to
     * complete. iconUrl is null when no icon file was uploaded.
     */
    private void sendEvent(String iconUrl) {
        Log.d(TAG, "sendEvent: iconUrl = " + iconUrl);

        String name = mName.getText().toString();
        String description = mDescription.getText().toString();
        String requirements = mRequirements.getText().toString();
        String notes = mNotes.getText().toString();

        int weekdays = WeekDayUtil.getWeekDays(mWeekDays);

        String daysString = mDays.getText().toString();
        // An empty days field counts as 1 day; otherwise the text is parsed as a number, so "3"
        // gives 3.
        int days = daysString.isEmpty() ? 1 : Integer.parseInt(daysString);

        Event event = new Event();
        event.name = name;
        event.description = description;
        event.owner = mUid;
        event.iconUrl = iconUrl;
        event.startDate = mStartDate;
        event.requirements = requirements;
        event.notes = notes;
        event.weekdays = weekdays;
        event.days = days;
        // The two times are stored as one string, for example "9:05 - 17:30".
        event.hours = mStartTime + " - " + mEndTime;
        // The wage is written as "0" for every event created here.
        event.wage = "0";

        Map<String, Object> postValues = event.toMap();
        Map<String, Object> childUpdates = new HashMap<>();
        // All three paths go into one updateChildren call, so Firebase applies them together: the
        // full event map, a true flag under the user's events, and the owner added as a
        // participant.
        childUpdates.put(DataStructureUtil.getEventPath(mKey), postValues);
        childUpdates.put(DataStructureUtil.getUserEventPath(mUid, mKey), true);
        childUpdates.put(DataStructureUtil.getParticipantsPath(mKey, mUid), true);
        mDatabase.updateChildren(childUpdates);

        finish();
    }

    private void sendEventIcon() {
        // The file is checked again here because it was found when the image was picked and may be
        // gone by the time of publish; with no usable file the event is sent without an icon.
        if (mEventIconFile != null && mEventIconFile.exists()) {
            FirebaseStorage storage = FirebaseStorage.getInstance();
            StorageReference storageRef =
                    storage.getReferenceFromUrl("gs://your-project-id.appspot.com");
            Uri file = Uri.fromFile(mEventIconFile);

            // The icon is stored under a path built from the reserved event key.
            StorageReference iconRef = storageRef.child(DataStructureUtil.getEventProfileImagePath(mKey));
            UploadTask uploadTask = iconRef.putFile(file);

            uploadTask.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception exception) {
                    // Nothing is written; the form comes back so publish can be pressed again.
                    mProgress.setVisibility(View.GONE);
                    mInput.setVisibility(View.VISIBLE);
                    Toast.makeText(getApplicationContext(), R.string.upload_failed, Toast.LENGTH_LONG).show();
                }
            }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                @Override
                public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                    // sendEvent runs only after the upload succeeds, so the stored URL points to a
                    // file that was uploaded.
                    Uri downloadUrl = taskSnapshot.getDownloadUrl();
                    Log.d(TAG, "url: " + downloadUrl.toString());
                    sendEvent(downloadUrl.toString());
                }
            });
        } else {
            sendEvent(null);
        }
    }

    @OnClick({R.id.add_event_icon, R.id.publish, R.id.date_picker, R.id.start_time_picker, R.id.end_time_picker})
    public void onClick(View view) {
        // One handler serves the five bound click views and chooses the action by view id.
        switch (view.getId()) {
            case R.id.publish:
                saveEvent();
                break;
            case R.id.add_event_icon:
                Intent photoPickerIntent = new Intent();
                photoPickerIntent.setType("image/*");
                photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
                photoPickerIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                startActivityForResult(Intent.createChooser(photoPickerIntent, "Complete action using"),
                        PHOTO_PICKER_ID);
                break;
            case R.id.date_picker:
                DatePickerFragment date = new DatePickerFragment();
        /**
         * Set Up Current Date Into dialog
         */
                Calendar calendar = Calendar.getInstance();
                // The picker opens on today's date; month is Calendar's zero-based value, which is
                // what the date dialog expects.
                Bundle args = new Bundle();
                args.putInt("year", calendar.get(Calendar.YEAR));
                args.putInt("month", calendar.get(Calendar.MONTH));
                args.putInt("day", calendar.get(Calendar.DAY_OF_MONTH));
                date.setArguments(args);
        /**
         * Set Call back to capture selected date
         */
                date.setCallBack(CreateEventActivity.this);
                date.show(getSupportFragmentManager(), "Date Picker");
                break;
            case R.id.start_time_picker:
                TimePickerFragment startTime = new TimePickerFragment();
                // The fragment tag is TimeChanged.START or TimeChanged.END, the same values
                // onTimeSet compares against to tell which time changed.
                startTime.show(getSupportFragmentManager(), TimeChanged.START);
                break;
            case R.id.end_time_picker:
                TimePickerFragment endTime = new TimePickerFragment();
                endTime.show(getSupportFragmentManager(), TimeChanged.END);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        // Cancelled picks and other request codes are ignored, and the previous icon stays.
        if (requestCode == PHOTO_PICKER_ID && resultCode == RESULT_OK) {
            if (imageReturnedIntent != null) {
                Uri imageUri = imageReturnedIntent.getData();
                Log.d(TAG, "uri: " + imageUri.toString());
                Log.d(TAG, "path: " + imageUri.getPath());
                // The picked image is shown at once in both the collapsing header and the avatar,
                // before any upload happens.
                Glide.with(getApplicationContext()).load(imageUri).into(mEventIcon);
                Glide.with(getApplicationContext()).load(imageUri).into(mAvatarIcon);
                String realPath;
                // SDK < API11
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
                    realPath = RealPathUtil.getRealPathFromURI_BelowAPI11(this, imageReturnedIntent.getData());

                    // SDK >= 11 && SDK < 19
                else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
                    realPath = RealPathUtil.getRealPathFromURI_API11to18(this, imageReturnedIntent.getData());

                    // SDK >= 19 (Android 4.4)
                else
                    realPath = RealPathUtil.getRealPathFromURI_API19(this, imageReturnedIntent.getData());

                // Uploaded later in sendEventIcon if the file exists then; an image with no file
                // path leaves none to upload.
                mEventIconFile = realPath != null ? new File(realPath) : null;
                Log.d(TAG, "mEventIconFile: " + mEventIconFile);
            }
        }
    }

    private void getRealPathFromURI(Uri contentUri) {
        new ImageUploadTask(getApplicationContext()) {
            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                if (s != null && !s.isEmpty()) {
                    mEventIconFile = new File(s);
                    Log.d(TAG, "mEventIconFile exist: " + mEventIconFile.exists());
                }
            }
        }.execute(contentUri);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based
        String date = String.valueOf(year) + '-' + String.valueOf(monthOfYear + 1) + '-' +
                String.valueOf(dayOfMonth);
        // The text shown is not zero-padded, so monthOfYear 0 and day 7 end in "-1-7".
        Toast.makeText(getApplicationContext(), date, Toast.LENGTH_LONG).show();
        mDate.setText(date);

        // The Calendar starts at the current moment and only year, month and day are replaced, so
        // mStartDate, in milliseconds, keeps the time of day at which the date was picked.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        mStartDate = calendar.getTimeInMillis();
    }

    /**
     * Formats the picked time as hours and minutes and stores it in the start or end slot. Minutes
     * below 10 get a leading zero and hour 0 becomes "00", but other hours are not padded: 0 and
     * 30 give "00:30", 9 and 5 give "9:05", 14 and 45 give "14:45".
     */
    private void onTimeSet(TimeChanged timeChanged) {
        String minutes;
        if (timeChanged.minute < 10) minutes = "0" + timeChanged.minute;
        else minutes = String.valueOf(timeChanged.minute);

        String hours;
        if (timeChanged.hour == 0) hours = "00";
        else hours = String.valueOf(timeChanged.hour);

        String time = hours + ':' + minutes;

        // Any value other than START is treated as the end time.
        if (timeChanged.time.equals(TimeChanged.START)) {
            mStartTime = time;
            mStart.setText(getString(R.string.start_time_, mStartTime));
        } else {
            mEndTime = time;
            mEnd.setText(getString(R.string.end_time_, mEndTime));
        }
    }
}
