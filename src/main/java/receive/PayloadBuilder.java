/*
 * Builder contract: set link and extras, then build a ContentPayload.
 */
package receive;

import android.net.Uri;
import android.os.Bundle;

public interface PayloadBuilder {

    void setLinkUri(Uri uri);

    void setExtras(Bundle extras);

    ContentPayload build();
}
