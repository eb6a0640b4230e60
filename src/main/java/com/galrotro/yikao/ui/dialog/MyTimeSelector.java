/*
 * Wraps the platform DatePickerDialog so that dates travel as yyyy-MM-dd HH:mm text. The
 * constructor parses the start and end bounds and starts the selection at end; setTimeCalendar
 * moves the selection. show opens the dialog on the selection with picking limited to start..end.
 * A picked day is written back into the same selected calendar and passed to ResultHandler as
 * text.
 */
package com.galrotro.yikao.ui.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A date picker between two times given as "yyyy-MM-dd HH:mm"; the picked day comes back in the same
 * form.
 */
public class MyTimeSelector {

    /**
     * One static formatter, shared by all instances for both parsing and formatting.
     */
    private static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private final Context context;
    private final ResultHandler handler;
    private final Calendar start;
    private final Calendar end;
    private final Calendar selected;

    public MyTimeSelector(Context context, ResultHandler handler, String startDate, String endDate) {
        this.context = context;
        this.handler = handler;
        this.start = parse(startDate);
        this.end = parse(endDate);
        // A clone, so later changes to selected leave end untouched; without setTimeCalendar the
        // picker opens on the end date.
        this.selected = (Calendar) end.clone();
    }

    private static Calendar parse(String text) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(FORMAT.parse(text));
        } catch (ParseException e) {
            // Text that does not fit the pattern fails at once, so the constructor and
            // setTimeCalendar throw instead of using some other date.
            throw new IllegalArgumentException("not yyyy-MM-dd HH:mm: " + text, e);
        }
        return calendar;
    }

    /**
     * Only the day is picked in each mode.
     */
    public void setMode(MODE mode) {
    }

    /**
     * The day the picker opens on.
     */
    public void setTimeCalendar(String time) {
        // Copies the parsed instant into selected, keeping the Calendar object that show reads.
        selected.setTime(parse(time).getTime());
    }

    public void show() {
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The month arrives 0-based from the picker, as Calendar expects; hour and minute
                // are set to 0, so the handed-back text always ends in 00:00.
                selected.set(year, month, dayOfMonth, 0, 0);
                handler.handle(FORMAT.format(selected.getTime()));
            }
        }, selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
        // Days before start or after end cannot be picked.
        dialog.getDatePicker().setMinDate(start.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(end.getTimeInMillis());
        dialog.show();
    }

    public enum MODE {
        YMD, YMDHM
    }

    public interface ResultHandler {
        void handle(String time);
    }
}
