package live;

import androidx.leanback.widget.DataObservable;
import androidx.recyclerview.widget.RecyclerView;

import com.fongmi.android.tv.bean.Group;
import com.fongmi.android.tv.ui.activity.LiveActivity;
import com.fongmi.android.tv.ui.adapter.TrackAdapter;

// Channel groups of the live screen by name; observer is told of inserted groups.
public final class GroupAdapter extends TrackAdapter {

    public final LiveActivity activity;
    public final DataObservable observer = new DataObservable();

    public GroupAdapter(LiveActivity activity) {
        this.activity = activity;
    }

    // The list's observers also hear the insertions reported through observer.
    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver o) {
        super.registerAdapterDataObserver(o);
        observer.registerObserver(o);
    }

    @Override
    public String getText(int position) {
        return ((Group) items.get(position)).name;
    }

    @Override
    public void onClick(int position) {
        activity.setGroup((Group) items.get(position));
    }
}
