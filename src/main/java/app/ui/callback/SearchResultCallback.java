/*
 * Handles HTTP answers for the search screen, parsing the body on the calling thread and posting
 * the result through App. Kind 0 shows hot words only while the word list is empty. Kind 1 and
 * other kinds use different suggestion parsers and show results only while the keyword box has
 * text, the latter after 200 ms.
 */
package app.ui.callback;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Hot;
import com.fongmi.android.tv.bean.Suggest;
import com.fongmi.android.tv.bean.SuggestTwo;
import com.fongmi.android.tv.ui.activity.SearchActivity;

import java.io.IOException;
import java.util.List;

import common.BaseCallback;
import okhttp3.Call;
import okhttp3.Response;

public final class SearchResultCallback extends BaseCallback {

    public final int kind;
    public final SearchActivity activity;

    public SearchResultCallback(SearchActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        switch (kind) {
            case 0 -> {
                List<String> hot = Hot.get(response.body().string());
                // The body is read and parsed before this check, so it is consumed even when hot
                // words are not shown.
                if (activity.wordAdapter.getItemCount() > 0) return;
                App.post(() -> activity.showHot(hot));
            }
            case 1 -> {
                // Trimming means a keyword of only spaces counts as empty, so its suggestions are
                // dropped.
                if (activity.binding.keyword.getText().toString().trim().isEmpty()) {
                    // The dropped answer is closed, so its connection can be used again.
                    response.close();
                    return;
                }
                List<String> items = SuggestTwo.get(response.body().string());
                App.post(() -> activity.showSuggest(items));
            }
            default -> {
                if (activity.binding.keyword.getText().toString().trim().isEmpty()) {
                    // The dropped answer is closed, so its connection can be used again.
                    response.close();
                    return;
                }
                List<String> items = Suggest.get(response.body().string());
                // These suggestions appear 200 ms after parsing, while kind 1 posts them at once.
                App.postDelayed(() -> activity.showSuggest(items), 200);
            }
        }
    }
}
