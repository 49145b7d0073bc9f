/*
 * Holds database node names and builds slash-separated paths to event, user-event and participant
 * records from event and user ids.
 */
package kz.valrarel.volo.util;

public class DataStructureUtil {

    public static final String USERS = "users";
    public static final String EVENTS = "events";
    public static final String PARTICIPANTS = "participants";

    /**
     * Only this path starts with a slash; for example, eid "e1" gives "/events/e1".
     */
    public static String getEventPath(String eid) {
        return "/events/"+ eid;
    }

    public static String getEventProfileImagePath(String eid) {
        return "events/" + eid + "/profile-image";
    }

    public static String getUserEventPath(String uid, String eid) {
        return "users/" + uid + "/events/" + eid;
    }

    /**
     * Takes the event id first, giving participants/eid/uid, while getUserEventPath takes the user
     * id first.
     */
    public static String getParticipantsPath(String eid, String uid) {
        return "participants/" + eid + "/" + uid;
    }

}
