/*
 * Builds video card views through the base row presenter and, only for Vod items, opens the video
 * screen with a site key when the card is clicked.
 */
package presenters;

import android.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import com.fongmi.android.tv.bean.Style;
import com.fongmi.android.tv.bean.Vod;
import com.fongmi.android.tv.ui.activity.VideoActivity;
import configs.ConfigHolder;
import fragments.RowPresenter;

// Video card: the video's name; a click opens the video screen under the video's site.
public class VodPresenter extends RowPresenter {

    public final Fragment fragment;
    public final Style style;

    public VodPresenter(Fragment fragment, Style style) {
        this.fragment = fragment;
        this.style = style;
    }

    @Override
    public View onCreateView(ViewGroup parent, Object item) {
        View view = super.onCreateView(parent, item);
        if (item instanceof Vod vod) {
            // A Vod without its own key falls back to the home site's key from the config holder;
            // the activity is read from the fragment at click time, not when the view is built.
            view.setOnClickListener(v -> VideoActivity.start(fragment.getActivity(), vod.key != null ? vod.key : ConfigHolder.INSTANCE.getHome().getKey(), vod));
        }
        return view;
    }
}
