/*
 * Copies a switch's checked state into the owning PopCardAdapter's checkedFlag, which
 * VipCardClickListener reads when a card is tapped.
 */
package app.adapter;

import android.widget.CompoundButton;

public class GiveSwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PopCardAdapter owner;

    public GiveSwitchCheckListener(PopCardAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        owner.checkedFlag = isChecked;
    }
}
