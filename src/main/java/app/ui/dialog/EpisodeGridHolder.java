package app.ui.dialog;

import app.common.ObjectRef;

// Episode list and grid of the episode dialog; position is the episode last handed on.
public final class EpisodeGridHolder {

    public final ObjectRef episodes = new ObjectRef();
    public final ObjectRef grid = new ObjectRef();
    public int position = -1;
}
