package kz.valrarel.volo.module.creation;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import java.util.Calendar;

import kz.valrarel.volo.events.RxBus;
import kz.valrarel.volo.events.TimeChanged;

/**
 * Shows a time picker at the current time and sends the picked time on the RxBus as TimeChanged,
 * with this fragment's tag (TimeChanged.START or END) saying which time it is.
 */
public class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        return new TimePickerDialog(getActivity(), this, calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(getActivity()));
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        RxBus.getInstance().send(new TimeChanged(getTag(), hourOfDay, minute));
    }
}
