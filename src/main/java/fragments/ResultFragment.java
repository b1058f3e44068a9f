/*
 * Shows videos in one list. The adapter is created with the fragment, attached to the recycler
 * each time the view is created, and filled in batches by addVideo.
 */
package fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fongmi.android.tv.bean.Style;
import com.fongmi.android.tv.bean.Vod;
import com.fongmi.android.tv.databinding.FragmentGridBinding;
import java.util.List;
import presenters.VodPresenter;
import rows.ItemsAdapter;

public class ResultFragment extends Fragment {

    public final PageState pageState = new PageState();
    /**
     * Because the adapter is created with the fragment, the loaded items survive a recreated view.
     */
    public final ItemsAdapter adapter = new ItemsAdapter(new VodPresenter(this, Style.list()));
    public FragmentGridBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        binding = FragmentGridBinding.inflate(inflater);
        binding.recycler.setAdapter(adapter);
        binding.progress.setState(1);
        return binding.root;
    }

    public void addVideo(List<Vod> items) {
        // Inserting at the current size appends, so batches stay in the order they are loaded.
        adapter.addAll(adapter.items.size(), items);
    }
}
