/*
 * First page of the home screen: a grid whose first row holds the home actions from
 * HomeActivity.ACTIONS, and clicks on them go to the activity's onAction.
 */
package fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.leanback.widget.ListRow;
import com.fongmi.android.tv.databinding.FragmentGridBinding;
import com.fongmi.android.tv.ui.activity.HomeActivity;
import java.util.Arrays;
import presenters.TypePresenter;
import rows.ItemsAdapter;

public class HomeFragment extends Fragment {

    /**
     * The adapter belongs to the fragment, not the view, so its rows outlive a recreated view.
     */
    public final ItemsAdapter adapter = new ItemsAdapter(new RowPresenter());
    public FragmentGridBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        binding = FragmentGridBinding.inflate(inflater);
        HomeActivity activity = (HomeActivity) getActivity();
        ItemsAdapter actions = new ItemsAdapter(new TypePresenter(activity::onAction));
        actions.setItems(Arrays.asList(HomeActivity.ACTIONS));
        // Without this guard, a recreated view would add a second actions row to the kept adapter.
        if (adapter.items.isEmpty()) adapter.add(new ListRow(actions));
        binding.recycler.setAdapter(adapter);
        return binding.root;
    }

    /**
     * One fixed row, matching the single actions row added at the top.
     */
    public int getFixedRowCount() {
        return 1;
    }
}
