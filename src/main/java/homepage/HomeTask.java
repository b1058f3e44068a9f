package homepage;

import com.fongmi.android.tv.ui.activity.HomeActivity;
import app.ui.list.ListHolder;
import app.ui.tasks.ActionRunnable;
import configs.ConfigHolder;

// After new home content: the title names the home site, the rows take focus from the top.
public class HomeTask implements Runnable {

    public final HomeActivity activity;
    public final int kind;

    public HomeTask(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.binding.title.setText(ConfigHolder.INSTANCE.getHome().getName());
        ListHolder rows = new ListHolder();
        rows.grid.value = activity.getHomeFragment().binding.recycler;
        activity.getHomeFragment().binding.recycler.requestFocus();
        activity.getHomeFragment().binding.recycler.post(new ActionRunnable(16, rows));
    }
}
