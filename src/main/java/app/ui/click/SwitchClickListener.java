/*
 * Serves as one click listener for many unrelated screens, picking its behaviour by an action code
 * and casting a stored target to the type that code expects. One code shows the crash details
 * dialog, and another checks a typed password to unlock live TV groups. Others run the history
 * delete flow, clear or mask text fields, or forward the click to the target's own handler.
 * Nothing is shared between instances; each onClick reads only its own two fields and the target's
 * state.
 */
package app.ui.click;

import crash.CrashInfo;

import dispatch.PassDialog;
import alert.AlertBuilder;
import alert.AlertDialog;
import alert.AlertParams;

import title.TitleListener;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.leanback.widget.DataObservable;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.fongmi.android.okbhtv.R;
import com.fongmi.android.tv.bean.Group;
import com.fongmi.android.tv.ui.activity.HistoryActivity;
import com.fongmi.android.tv.ui.activity.HomeActivity;
import com.fongmi.android.tv.ui.activity.LiveActivity;
import com.fongmi.android.tv.ui.adapter.HistoryAdapter;
import com.google.android.material.datepicker.DatePickerClick;

import java.util.Iterator;

import action.ActionHolder;
import callback.DialogClickListener;
import dialog.StyledDialogBuilder;
import endicon.CustomIconDelegate;
import endicon.ParamNames;
import endicon.PasswordToggleDelegate;
import live.GroupAdapter;

public final class SwitchClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    /**
     * action must match target's runtime type, because each case casts without checking; for
     * example, action 4 needs a HistoryActivity or onClick throws ClassCastException.
     */
    public SwitchClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.action) {
            case 0:
                DefaultErrorActivity defaultErrorActivity = (DefaultErrorActivity) target;
                defaultErrorActivity.getClass();
                AlertBuilder builder = new AlertBuilder(defaultErrorActivity);
                builder.setTitle(R.string.customactivityoncrash_error_activity_error_details_title);
                // The text is built from the activity and the intent that started it.
                String details = CrashInfo.getErrorDetails(defaultErrorActivity, defaultErrorActivity.getIntent());
                builder.params.message = details;
                // The close button has a null listener, so it only dismisses; the neutral button
                // gets DialogClickListener action 1 bound to this activity.
                AlertDialog dialog = builder.setPositiveButton(R.string.customactivityoncrash_error_activity_error_details_close, null)
                        .setNeutralListener(new DialogClickListener(1, defaultErrorActivity)).create();
                // show() comes first because the dialog's views, including the message TextView,
                // exist only once it is shown.
                dialog.show();
                TextView textView = (TextView) dialog.findViewById(android.R.id.message);
                if (textView != null) {
                    // Pixels, matching getDimension, which returns pixels.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultErrorActivity.getResources().getDimension(R.dimen.customactivityoncrash_error_activity_error_details_text_size));
                    return;
                }
                return;
            case 1:
                PassDialog passDialog = (PassDialog) target;
                // Trimming makes whitespace-only input count as empty, so such input just closes
                // the dialog.
                String trim = passDialog.binding.input.getText().toString().trim();
                if (trim.length() > 0) {
                    LiveActivity liveActivity = (LiveActivity) passDialog.callback;
                    // The count is taken before any insert, which makes it the index of the first
                    // unlocked group; with 5 visible groups, the first match lands at position 5.
                    int size = liveActivity.groupAdapter.items.size();
                    Iterator<Group> it = liveActivity.lockedGroups.iterator();
                    // Unlock every group with a matching password; only the first one gets selected.
                    boolean first = true;
                    while (it.hasNext()) {
                        Group next = it.next();
                        if (trim.equals(next.getPass())) {
                            GroupAdapter groupAdapter = liveActivity.groupAdapter;
                            // Appending at the end and notifying a one-item insert updates only
                            // that row in the list.
                            int insertAt = groupAdapter.items.size();
                            groupAdapter.items.add(insertAt, next);
                            groupAdapter.observer.notifyItemRangeInserted(insertAt, 1);
                            if (first) {
                                liveActivity.binding.group.setSelectedPosition(size);
                            }
                            if (first) {
                                liveActivity.currentGroup = next;
                                liveActivity.setGroup(next);
                            }
                            // Removing through the iterator keeps the loop valid while dropping
                            // the unlocked group from lockedGroups, so a later correct password
                            // finds only the groups still locked.
                            it.remove();
                            first = false;
                        }
                    }
                }
                // The dialog closes whether or not any group matched.
                passDialog.dismiss();
                return;
            case 2:
                ((HomeActivity) ((TitleListener) target)).onTitleClick();
                return;
            case 3:
                ((DatePickerClick) target).onClick();
                throw null;
            case 4:
                HistoryActivity historyActivity = (HistoryActivity) target;
                HistoryAdapter adapter = historyActivity.adapter;
                // First click with items enters delete mode; a click while already in delete mode
                // asks for confirmation. With no items, the delete button is hidden instead.
                if (adapter.deleteMode) {
                    StyledDialogBuilder dialogBuilder = new StyledDialogBuilder(historyActivity);
                    dialogBuilder.setTitleText(R.string.dialog_delete_record);
                    AlertParams params = dialogBuilder.params;
                    params.message = params.context.getText(R.string.dialog_delete_history);
                    // Confirming runs DialogClickListener action 3 on the activity;
                    // withNegativeButton supplies the cancel button.
                    dialogBuilder.withNegativeButton().setPositiveListener(new DialogClickListener(3, historyActivity))
                            .create().show();
                    return;
                } else if (adapter.items.size() > 0) {
                    historyActivity.adapter.setDeleteMode(true);
                    return;
                } else {
                    historyActivity.binding.delete.setVisibility(View.GONE);
                    return;
                }
            case 5:
                ((ActionHolder) target).callback.invoke();
                return;
            case 6:
                ParamNames paramNames = (ParamNames) target;
                // With no attached field nothing happens; otherwise the text is cleared when an
                // Editable exists, and the icon state is refreshed in either case.
                if (paramNames.editText != null) {
                    Editable text = paramNames.editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    paramNames.refreshIconState();
                    return;
                }
                return;
            case 7:
                ((CustomIconDelegate) target).onIconClick();
                return;
            default:
                // Toggle password visibility while keeping the cursor position.
                PasswordToggleDelegate toggleDelegate = (PasswordToggleDelegate) target;
                TextView editText = toggleDelegate.editText;
                if (editText != null) {
                    // The end is read before the transformation changes so the cursor can be put
                    // back; getSelectionEnd returns -1 when there is none, which the >= 0 check
                    // skips.
                    int selectionEnd = editText.getSelectionEnd();
                    TextView currentEditText = toggleDelegate.editText;
                    // An unmasked field becomes masked; a masked one gets a null transformation
                    // and shows plain text.
                    if (currentEditText == null || !(currentEditText.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        toggleDelegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        toggleDelegate.editText.setTransformationMethod(null);
                    }
                    if (selectionEnd >= 0) {
                        toggleDelegate.editText.setSelection(selectionEnd);
                    }
                    // The icon is refreshed after the switch so it reflects the new masked or
                    // plain state.
                    toggleDelegate.refreshIconState();
                    return;
                }
                return;
        }
    }
}
