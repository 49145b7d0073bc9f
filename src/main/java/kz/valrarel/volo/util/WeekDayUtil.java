/*
 * Converts a week-day bit mask to and from UI forms. One method turns the mask into names from the
 * week_days string array, and the other builds the mask from seven check boxes. Bit i (value 1 <<
 * i) stands for index i in both the array and the check box list, so the two sides must keep the
 * same day order.
 */
package kz.valrarel.volo.util;

import android.content.res.Resources;
import android.widget.CheckBox;

import java.util.List;

import kz.valrarel.volo.R;

public class WeekDayUtil {

    //  Joins the names of the days set in the seven-bit week day mask with '|'.
    public static String getWeekDays(Resources res, int weekDays) {
        // The array needs at least seven entries for every bit from 0 to 6 to find a name.
        String[] weekDayList = res.getStringArray(R.array.week_days);
        String result = "";
        if ((weekDays & 1) == 1) {
            result += weekDayList[0] + "|";
        }
        if ((weekDays & 2) == 2) {
            result += weekDayList[1] + "|";
        }
        if ((weekDays & 4) == 4) {
            result += weekDayList[2] + "|";
        }
        if ((weekDays & 8) == 8) {
            result += weekDayList[3] + "|";
        }
        if ((weekDays & 16) == 16) {
            result += weekDayList[4] + "|";
        }
        if ((weekDays & 32) == 32) {
            result += weekDayList[5] + "|";
        }
        if ((weekDays & 64) == 64) {
            result += weekDayList[6] + "|";
        }
        // Drops the trailing '|'; for example, mask 3 builds "first|second|" and returns
        // "first|second". A mask of 0, or one with only bits above 6, stays empty.
        if (!result.isEmpty())
            result = result.substring(0, result.length() - 1);
        return result;
    }

    //  Builds the week day mask from the first seven check boxes, one bit each.
    public static int getWeekDays(List<CheckBox> checkBoxes) {
        int result = 0;

        // Needs at least seven boxes, and any boxes past index 6 are ignored. Example: with only
        // boxes 0 and 3 checked, the result is 1 + 8 = 9.
        if (checkBoxes.get(0).isChecked())
            result += 1;
        if (checkBoxes.get(1).isChecked())
            result += 1 << 1;
        if (checkBoxes.get(2).isChecked())
            result += 1 << 2;
        if (checkBoxes.get(3).isChecked())
            result += 1 << 3;
        if (checkBoxes.get(4).isChecked())
            result += 1 << 4;
        if (checkBoxes.get(5).isChecked())
            result += 1 << 5;
        if (checkBoxes.get(6).isChecked())
            result += 1 << 6;

        return result;
    }
}
