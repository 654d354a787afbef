/*
 * Handles a from-town spinner selection. It reads the selected id from the owner activity's
 * departureID list into fromTownId. Any id other than "0" enables the to-town spinner and appends
 * a new FromTownToTownModel holding that id to the owner's shared pair list, which
 * ToTownSelectedListener later overwrites with the completed pair.
 */
package pritalor.msell.Schwabe;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

    class FromTownSelectedListener implements AdapterView.OnItemSelectedListener {
        final SchwabeTravellingExpenseActivity owner;
        final  Spinner toTownSpinner;

        FromTownSelectedListener(SchwabeTravellingExpenseActivity owner, Spinner toTownSpinnerreferance) {
            this.owner = owner;
            this.toTownSpinner = toTownSpinnerreferance;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            Integer count = parent.getChildCount();
            // The body repeats once for each child view the spinner currently holds. Each pass
            // with an id other than "0" appends another model; for example, two children append
            // two identical entries.
            for (int i = 0; i < count; i++) {
                owner.parentRelativeLayout.getChildAt(i);

                // position indexes departureID, so that list must follow the same order as the
                // spinner's items.
                owner.fromTownId = owner.departureID.get(position).toString();

                // A real town was picked, so the destination can be chosen now
                if (!owner.fromTownId.equalsIgnoreCase("0")) {
                    toTownSpinner.setClickable(true);
                    toTownSpinner.setEnabled(true);
                }

                if (!owner.fromTownId.equalsIgnoreCase("0")) {
                    FromTownToTownModel model = new FromTownToTownModel();
                    model.setFromTownId(owner.fromTownId);
                    owner.fromTownToTownModelArrayList.add(model);
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
