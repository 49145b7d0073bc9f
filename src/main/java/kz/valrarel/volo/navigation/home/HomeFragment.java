/*
 * Shows each child of the database's events node as a row, rebuilt on every change, and its button
 * opens the event-creation screen with the signed-in user's uid. The value listener is attached
 * when the view is built and removed when it is destroyed, so updates reach the adapter only while
 * the list exists. The adapter is a field of the fragment, so it outlives each view and keeps its
 * last data.
 */
package kz.valrarel.volo.navigation.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.LinkedHashMap;
import java.util.Map;

import kz.valrarel.volo.R;
import kz.valrarel.volo.model.Event;
import kz.valrarel.volo.module.creation.CreateEventActivity;
import kz.valrarel.volo.util.DataStructureUtil;
import kz.valrarel.volo.util.IntentExtrasUtil;

/**
 * Lists the database's events while its view lives; the button opens the create form.
 */
public class HomeFragment extends Fragment {

    private static final String TAG = HomeFragment.class.getSimpleName();

    @BindView(R.id.list) RecyclerView mList;

    private Unbinder mUnbinder;
    private final EventsListAdapter mAdapter = new EventsListAdapter();
    private DatabaseReference mEvents;

    /**
     * The listener receives the whole events node on every change, not just the changed child, so
     * each call rebuilds the full map and replaces the adapter's contents.
     */
    private final ValueEventListener mEventsListener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            // Keeps the database's key order for the rows.
            Map<String, Event> events = new LinkedHashMap<>();
            for (DataSnapshot child : dataSnapshot.getChildren()) {
                // Each Event is kept under its database key, which is what a clicked row later
                // reports.
                events.put(child.getKey(), child.getValue(Event.class));
            }
            mAdapter.setEvents(events);
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
            // Read errors are only logged, and the list keeps whatever it showed before.
            Log.w(TAG, "events: " + databaseError.getMessage());
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mList.setLayoutManager(new LinearLayoutManager(getContext()));
        mList.setAdapter(mAdapter);

        // The reference is kept in a field so that onDestroyView removes the listener from the
        // same node.
        mEvents = FirebaseDatabase.getInstance().getReference().child(DataStructureUtil.EVENTS);
        mEvents.addValueEventListener(mEventsListener);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mEvents.removeEventListener(mEventsListener);
        mUnbinder.unbind();
    }

    @OnClick(R.id.fab)
    public void createEvent() {
        Intent intent = new Intent(getContext(), CreateEventActivity.class);
        // This requires a signed-in user, and that holds here because MainActivity shows this
        // fragment only when getCurrentUser is non-null.
        intent.putExtra(IntentExtrasUtil.UID, FirebaseAuth.getInstance().getCurrentUser().getUid());
        startActivity(intent);
    }
}
