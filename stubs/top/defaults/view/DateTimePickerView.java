// Stand-in for the duanhong169 picker-view library (top.defaults.view, not served by any
// registry): a year-month-day picker over Android's spinner DatePicker, limited to a start and an
// end date, that reports each date the user selects.
package top.defaults.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import java.util.Calendar;

/**
 * Only year, month and day are shown, on the framework spinner picker; the library draws its own
 * wheel pickers and can also pick hours and minutes.
 */
public class DateTimePickerView extends FrameLayout {
    private final DatePicker datePicker;
    private final Calendar selectedDate = Calendar.getInstance();
    private OnSelectedDateChangedListener listener;

    public DateTimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        datePicker = new DatePicker(context, null, 0, android.R.style.Widget_DatePicker);
        datePicker.setCalendarViewShown(false);
        addView(datePicker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        showSelectedDate();
    }

    public void setOnSelectedDateChangedListener(OnSelectedDateChangedListener listener) {
        this.listener = listener;
    }

    public void setSelectedDate(Calendar date) {
        selectedDate.setTimeInMillis(date.getTimeInMillis());
        showSelectedDate();
    }

    public void setStartDate(Calendar date) {
        datePicker.setMinDate(date.getTimeInMillis());
    }

    public void setEndDate(Calendar date) {
        datePicker.setMaxDate(date.getTimeInMillis());
    }

    private void showSelectedDate() {
        datePicker.init(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH),
                selectedDate.get(Calendar.DAY_OF_MONTH), (view, year, month, day) -> {
                    selectedDate.set(year, month, day);
                    if (listener != null) {
                        listener.onSelectedDateChanged((Calendar) selectedDate.clone());
                    }
                });
    }

    public interface OnSelectedDateChangedListener {
        void onSelectedDateChanged(Calendar date);
    }
}
