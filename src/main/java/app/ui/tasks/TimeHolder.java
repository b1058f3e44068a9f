package app.ui.tasks;

import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

// Clock state: one shared Date, the views showing it and their format.
public final class TimeHolder {

    public final Date date = new Date();
    public final List<TextView> views = new ArrayList<>();
    public final SimpleDateFormat formatter;
    public ClockCallback clock;

    public TimeHolder(String pattern) {
        this.formatter = new SimpleDateFormat(pattern, Locale.getDefault());
    }
}
