/*
 * Bus message carrying the id of a clicked event item.
 */
package kz.valrarel.volo.events;

public class EventsItemClicked {
    public String id;

    public EventsItemClicked(String id) {
        this.id = id;
    }
}
