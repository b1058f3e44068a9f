/*
 * Tracks the page number and whether another page can be loaded.
 */
package fragments;

import com.fongmi.android.tv.bean.Result;

public class PageState {

    public int page = 1;
    public boolean hasMore = true;

    public void update(Result result) {
        // For example, pagecount 3 with page 2 gives true, and page 3 gives false. With no
        // pagecount, loading goes on while the last list was non-empty.
        hasMore = result.pagecount > 0 ? page < result.pagecount : !result.getList().isEmpty();
    }
}
