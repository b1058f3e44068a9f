package widgets;

import android.os.Bundle;

import androidx.fragment.app.OoOo0Oo0OoOoO0O0_2;

public interface CommitContentListener {

    boolean onCommitContent(OoOo0Oo0OoOoO0O0_2 info, int flags, Bundle opts);
}
