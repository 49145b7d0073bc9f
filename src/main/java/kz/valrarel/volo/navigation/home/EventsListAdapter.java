/*
 * Shows events in a RecyclerView list. setEvents copies the given map into an id-to-event map and
 * an ordered id list, then asks for every row to be rebound. Each row position picks an id from
 * the list, looks up its event, and fills the title, date, icon, schedule and wage texts. The
 * holder remembers its bound id, so a row click posts an EventsItemClicked with that id on the
 * RxBus.
 */
package kz.valrarel.volo.navigation.home;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kz.valrarel.volo.R;
import kz.valrarel.volo.events.EventsItemClicked;
import kz.valrarel.volo.events.RxBus;
import kz.valrarel.volo.model.Event;
import kz.valrarel.volo.util.WeekDayUtil;

public class EventsListAdapter extends RecyclerView.Adapter<EventsListAdapter.EventViewHolder> {

    /**
     * Sets the row order: position i shows the event whose key is mIds.get(i), following the key
     * order of the map last passed to setEvents.
     */
    private List<String> mIds = new ArrayList<>();
    Map<String, Event> mEvents = new HashMap<>();
    /**
     * Created on the first bind from the start_date resource pattern and the default locale, then
     * reused for every later row.
     */
    SimpleDateFormat sdf = null;

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EventViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_event, parent, false));
    }

    @Override
    public void onBindViewHolder(EventViewHolder holder, int position) {
        Resources res = holder.itemView.getResources();
        String id = mIds.get(position);
        // The holder keeps this id so that a click reports the event currently shown, even after
        // the row has been recycled.
        holder.setId(id);
        Event event = mEvents.get(id);
        holder.title.setText(event.name);

        holder.hours.setText(event.description);
        if (sdf == null) {
            String mask = res.getString(R.string.start_date);
            sdf = new SimpleDateFormat(mask, Locale.getDefault());
        }
        String dateString = sdf.format(new Date(event.startDate));
        holder.date.setText(res.getString(R.string.starts_from_for_days, dateString, event.days));

        Glide.with(holder.itemView.getContext()).load(event.iconUrl).into(holder.icon);

        // Example: weekdays 5 sets bits 0 and 2, so the schedule text gets the first and third
        // names of the week_days array joined by '|'.
        String hoursAndWeekDays = res.getString(
                R.string.time_and_week_days,
                event.hours,
                WeekDayUtil.getWeekDays(res, event.weekdays));

        holder.hours.setText(hoursAndWeekDays);

        String wage = res.getString(R.string.wage_, event.wage);
        holder.wage.setText(wage);
    }

    @Override
    public int getItemCount() {
        // This equals mIds.size(), because setEvents refills both collections from the same map.
        return mEvents.size();
    }

    public void setEvents(Map<String, Event> events) {
        mEvents.clear();
        mEvents.putAll(events);

        mIds.clear();
        mIds.addAll(events.keySet());

        notifyDataSetChanged();
    }

    class EventViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        String id;

        @BindView(android.R.id.title) TextView title;
        @BindView(R.id.hours) TextView hours;
        @BindView(android.R.id.icon) ImageView icon;
        @BindView(R.id.date) TextView date;
        @BindView(R.id.wage) TextView wage;

        public EventViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            RxBus.getInstance().send(new EventsItemClicked(id));
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
