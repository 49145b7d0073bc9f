/*
 * Holds one event as stored in Firebase Realtime Database, and turns it into the key-value map
 * that CreateEventActivity writes with updateChildren.
 */
package kz.valrarel.volo.model;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;
import com.google.firebase.database.PropertyName;

import java.util.HashMap;
import java.util.Map;

/**
 * Unknown keys in stored data are skipped when reading instead of causing an error.
 */
@IgnoreExtraProperties
public class Event {

    public String description;
    public String name;
    public String owner;
    /**
     * These two fields are stored under the keys icon-url and start-date, and toMap uses the same
     * keys, so data it writes maps back onto these fields when read.
     */
    @PropertyName("icon-url")
    public String iconUrl;
    @PropertyName("start-date")
    public long startDate;
    public String hours;
    public String requirements;
    public String notes;
    public int weekdays;
    public int days;
    public String wage;

    /**
     * Excluded so Firebase does not treat the map itself as a property of the event.
     */
    @Exclude
    public Map<String, Object> toMap() {
        HashMap<String, Object> res = new HashMap<>();
        res.put("description", description);
        res.put("name", name);
        res.put("owner", owner);
        res.put("icon-url", iconUrl);
        res.put("start-date", startDate);
        res.put("hours", hours);
        res.put("requirements", requirements);
        res.put("notes", notes);
        res.put("weekdays", weekdays);
        res.put("days", days);
        res.put("wage", wage);
        return res;
    }
}
