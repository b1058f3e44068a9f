/*
 * Callback fired when a title is clicked.
 */
package title;

public interface TitleListener {

    void onTitleClick();
}
