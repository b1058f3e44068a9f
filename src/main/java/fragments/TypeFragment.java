/*
 * Loads and shows one category of a site as rows of videos. newInstance stores the site key, type
 * id, folder flag and style in the arguments. onCreateView copies the arguments into args,
 * attaches the adapter and requests page "1" of the type. getVideo sends the request, whose result
 * goes to an EventDispatcher of kind 4 bound to this fragment, and addVideo splits the videos into
 * rows.
 */
package fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.leanback.widget.ListRow;
import com.fongmi.android.tv.bean.Page;
import com.fongmi.android.tv.bean.Style;
import com.fongmi.android.tv.bean.Vod;
import com.fongmi.android.tv.databinding.FragmentTypeBinding;
import java.util.ArrayList;
import java.util.List;
import configs.ConfigHolder;
import dispatch.EventDispatcher;
import grids.GridColumns;
import net.HttpFetcher;
import presenters.VodPresenter;
import rows.ItemsAdapter;
import support.ListUtil;

public class TypeFragment extends Fragment {

    public final PageState pageState = new PageState();
    public final List<Page> pages = new ArrayList<>();
    public final ItemsAdapter adapter = new ItemsAdapter(new VodPresenter(this, Style.list()));
    public Bundle args;
    public Page page;
    public FragmentTypeBinding binding;
    public boolean restored;

    public static TypeFragment newInstance(String key, String typeId, boolean folder, Style style) {
        Bundle args = new Bundle();
        args.putString("key", key);
        args.putString("typeId", typeId);
        args.putBoolean("folder", folder);
        args.putParcelable("style", style);
        TypeFragment fragment = new TypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        // args must be set before getVideo and getTypeId run, because both read it, and it is null
        // until the view is created.
        args = getArguments();
        binding = FragmentTypeBinding.inflate(inflater);
        binding.recycler.setAdapter(adapter);
        getVideo(getTypeId(), "1");
        return binding.root;
    }

    public String getTypeId() {
        return args.getString("typeId");
    }

    public void addVideo(List<Vod> items, Style style) {
        // The row size is 1 for list style and 5 otherwise, taken from GridColumns.
        for (List row : (List<List>) ListUtil.partition(GridColumns.forStyle(style), items)) {
            // Each row has its own adapter and presenter with the given style, and the outer
            // adapter holds only ListRows.
            ItemsAdapter rowAdapter = new ItemsAdapter(new VodPresenter(this, style));
            rowAdapter.setItems(row);
            adapter.add(new ListRow(rowAdapter));
        }
    }

    public void getVideo(String typeId, String page) {
        // The site is looked up by the key stored in the arguments.
        String api = ConfigHolder.INSTANCE.getSite(args.getString("key")).getApi();
        // The type id and page go to the site's API as the t and pg parameters, for example t =
        // typeId and pg = "1" on the first load.
        HttpFetcher.result(HttpFetcher.url(api, "t", typeId, "pg", page), new EventDispatcher(4, this));
    }
}
