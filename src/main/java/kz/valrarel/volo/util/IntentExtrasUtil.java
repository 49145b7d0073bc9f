/*
 * Holds the key under which a user id is passed as an intent extra.
 */
package kz.valrarel.volo.util;

public class IntentExtrasUtil {

    public static final String UID = "uid-key-data";

}
