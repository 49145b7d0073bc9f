package kz.valrarel.volo.module.creation;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Shows a date picker at the "year", "month" and "day" arguments and reports the picked date to
 * the listener given to setCallBack.
 */
public class DatePickerFragment extends DialogFragment {

    private DatePickerDialog.OnDateSetListener mOnDateSet;

    public void setCallBack(DatePickerDialog.OnDateSetListener onDate) {
        mOnDateSet = onDate;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        return new DatePickerDialog(getActivity(), mOnDateSet,
                args.getInt("year"), args.getInt("month"), args.getInt("day"));
    }
}
