/*
 * Click listener for the buttons of RemovePromiscuousDialogFragment; type 0 and every other type
 * dismiss the owning dialog in exactly the same way.
 */
package app.torledor.ui2;

import android.view.View;

/**
 * Click listeners for dismissing the remove promiscuous dialog.
 */
public final class DismissClickListener3 implements View.OnClickListener {
    public final int type;
    public final RemovePromiscuousDialogFragment owner;

    public DismissClickListener3(RemovePromiscuousDialogFragment $owner, int $i) {
        type = $i;
        owner = $owner;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                owner.dismiss();
                break;
            default:
                owner.dismiss();
                break;
        }
    }
}
