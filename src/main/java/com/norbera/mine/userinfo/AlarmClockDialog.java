/*
 * A bottom-sheet dialog fragment wrapping a date picker. The caller sets a starting timestamp and
 * a listener through the chained setters, then shows it. The picker reports each change into
 * mTimeStamp. The confirm icon passes that value to the listener and dismisses, while the cancel
 * icon only dismisses. Once laid out, the sheet is made non-hideable so it cannot be swiped away.
 */
package com.norbera.mine.userinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norbera.mine.R;

import java.util.Calendar;
import java.util.GregorianCalendar;

import top.defaults.view.DateTimePickerView;

public class AlarmClockDialog extends BottomSheetDialogFragment implements DateTimePickerView.OnSelectedDateChangedListener,View.OnClickListener {
    /**
     * Selected time in epoch milliseconds, defaulting to the moment of construction. onViewCreated
     * reads it, so setTimeStamp must be called before the view is created to set the initial
     * selection.
     */
    private long mTimeStamp=System.currentTimeMillis();
    private OnDateSelectListener mOnDateSelectListener;
    private DateTimePickerView dateTimePickerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.alarm_clock_dialog,container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        dateTimePickerView = view.findViewById(R.id.alarm_clock_id_dialog_date_picker);
        ImageView confirmView= view.findViewById(R.id.alarm_clock_id_dialog_date_confirm);
        ImageView cancleView= view.findViewById(R.id.alarm_clock_id_dialog_date_cancel);
        confirmView.setOnClickListener(this);
        cancleView.setOnClickListener(this);
        dateTimePickerView.setOnSelectedDateChangedListener(this);
        // The selectable range runs from 99 years ago to 10 years ago, both measured from now;
        // opened in year Y, the years Y-99 through Y-10 can be chosen.
        Calendar calendar=GregorianCalendar.getInstance();
        calendar.setTimeInMillis( mTimeStamp);
        dateTimePickerView.setSelectedDate(calendar);
        Calendar endDate=GregorianCalendar.getInstance();
        endDate.add(Calendar.YEAR, -10);
        dateTimePickerView.setEndDate(endDate);
        Calendar startDate=GregorianCalendar.getInstance();
        startDate.add(Calendar.YEAR, -99);
        dateTimePickerView.setStartDate(startDate);
    }

    @Override
    public void onStart() {
        super.onStart();
        final View view = getView();
        if (view != null) {
            // Posted so it runs after layout, when the view's parent is the bottom-sheet container
            // carrying a BottomSheetBehavior. A failed cast is caught and printed, leaving the
            // sheet hideable.
            view.post(() -> {
                try {
                    View parent = (View) view.getParent();
                    CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
                    CoordinatorLayout.Behavior behavior = params.getBehavior();
                    BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
                    bottomSheetBehavior.setHideable( false );
                }catch (Exception e){
                    e.printStackTrace();
                }
            });
        }
    }

    @Override
    public void onSelectedDateChanged(Calendar date) {
        mTimeStamp=date.getTimeInMillis();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.alarm_clock_id_dialog_date_confirm) {
            // The listener is optional; without one, confirm just closes the dialog.
            if (mOnDateSelectListener != null) {
                mOnDateSelectListener.onSelect( mTimeStamp);
            }
            dismiss();

        } else  if (id == R.id.alarm_clock_id_dialog_date_cancel) {
            dismiss();

        }
    }


    public AlarmClockDialog setTimeStamp(long timeStamp){
        mTimeStamp=timeStamp;
        return this;
    }
    public AlarmClockDialog setOnDateSelectListener(OnDateSelectListener onDateSelectListener){
        mOnDateSelectListener=onDateSelectListener;
        return this;
    }
    public interface OnDateSelectListener{
         void onSelect(long timeStamp);
    }
}
