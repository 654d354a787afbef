/*
 * Handles a to-town spinner selection. It reads the id at that position from the owner's arrivalID
 * list into toTownId. For an id other than "0", it writes a FromTownToTownModel holding both the
 * current from-town and to-town ids into the owner's pair list at index count11 - 1. Then, if
 * fromTownId is neither empty nor "0", it calls owner.getData with both ids; otherwise it shows a
 * toast asking for the from town.
 */
package pritalor.msell.Schwabe;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import pritalor.msell.newcommon.Constants;

    class ToTownSelectedListener implements AdapterView.OnItemSelectedListener {

        final SchwabeTravellingExpenseActivity owner;

        ToTownSelectedListener(SchwabeTravellingExpenseActivity owner) {
            this.owner = owner;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            Integer toTownCount = parent.getChildCount();

            // As in the from-town listener, the body repeats once for each child view the spinner
            // holds, so getData or the toast can run more than once per selection.
            for (int i = 0; i < toTownCount; i++) {
                owner.parentRelativeLayout.getChildAt(i);

                owner.toTownId = owner.arrivalID.get(position);

                if (!owner.toTownId.equalsIgnoreCase("0")) {

                    FromTownToTownModel model = new FromTownToTownModel();
                    model.setToTownId(owner.toTownId);
                    model.setFromTownId(owner.fromTownId);

                    // Example: a count11 of 3 replaces the entry at index 2. set needs that index
                    // to exist, so an empty list or a count11 of 0 throws
                    // IndexOutOfBoundsException.
                    int pos2 = owner.count11 - 1;

                    if (owner.count11 == 1) {
                        owner.fromTownToTownModelArrayList.set(0, model);
                    } else {
                        owner.fromTownToTownModelArrayList.set(pos2, model);
                    }
                }

                // This runs even when the to-town id is "0", so getData can receive "0" as the
                // destination.
                if (!(owner.fromTownId.isEmpty()) && !owner.fromTownId.equalsIgnoreCase("0")) {
                    owner.getData(owner.fromTownId, owner.toTownId);
                }else {
                    Constants.customToast(owner, "Please Select From Town First", Toast.LENGTH_LONG);
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
