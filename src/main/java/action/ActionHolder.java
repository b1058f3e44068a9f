package action;

import kotlin.jvm.functions.Function0;

// A deferred action; SwitchClickListener action 5 runs it.
public final class ActionHolder {

    public final Function0<?> callback;

    public ActionHolder(Function0<?> callback) {
        this.callback = callback;
    }
}
