package homepage;

import com.fongmi.android.tv.ui.activity.HomeActivity;
import configs.ConfigHolder;

// After new home content: the title names the home site, the rows take focus.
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
        activity.getHomeFragment().binding.recycler.requestFocus();
    }
}
