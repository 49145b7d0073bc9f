/*
 * Carries a picked hour and minute on the event bus; time holds START or END to say which slot the
 * value fills.
 */
package kz.valrarel.volo.events;

public class TimeChanged {

    public static final String START = "S";
    public static final String END = "E";

    public String time;
    public int hour;
    public int minute;

    public TimeChanged(String time, int hour, int minute) {
        this.time = time;
        this.hour = hour;
        this.minute = minute;
    }
}
