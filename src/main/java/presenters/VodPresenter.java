package presenters;

import android.app.Fragment;
import com.fongmi.android.tv.bean.Style;
import fragments.RowPresenter;

// Video card: the video's name.
public class VodPresenter extends RowPresenter {

    public final Fragment fragment;
    public final Style style;

    public VodPresenter(Fragment fragment, Style style) {
        this.fragment = fragment;
        this.style = style;
    }
}
