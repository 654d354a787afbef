/*
 * Turns a text view into a multi-select drop-down whose choices come from a SpinnerAdapter.
 * Tapping the view opens an AlertDialog of checkboxes bound to mSelected, and each checkbox change
 * writes into that array through the multi-choice onClick. The selection is copied into
 * mOldSelection before the dialog opens, so Cancel can restore it. OK rebuilds the label in
 * refreshSpinner and calls the listener only when at least one item is checked. setAdapter must
 * run first: it sizes both arrays, registers the data-set observer and attaches the click handler,
 * and the observer resets both arrays whenever the adapter reports a change.
 */
package pritalor.msell.newadapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import pritalor.msell.R;

public class MultiSpinner extends AppCompatTextView implements DialogInterface.OnMultiChoiceClickListener {

    ////region Locals//////////////////////////////////////////////////////////////////////////////////////////////////

    private enum AllSelectedDisplayMode {
        /**
         * UseAllText behaves the same as a null mode in refreshSpinner; only DisplayAllItems
         * changes the label.
         */
        UseAllText,
        DisplayAllItems
    }

    private SpinnerAdapter mAdapter;

    /**
     * Snapshot of mSelected taken each time the dialog opens; Cancel copies it back so edits made
     * while the dialog was open are undone.
     */
    private boolean[] mOldSelection;
    /**
     * One flag per adapter position, read and written by index; it must stay as long as the
     * adapter's count, because refreshSpinner loops over the adapter count.
     */
    private boolean[] mSelected;
    private String mDefaultText;
    private String mAllText;
    /**
     * Starting value for every flag, applied by setAdapter and again by the observer after each
     * adapter change.
     */
    private boolean mAllSelected;
    private MultiSpinnerListener mListener;
    private AllSelectedDisplayMode mAllSelectedDisplayMode;

    /**
     * On any adapter change, both arrays are rebuilt at the new count and earlier picks are lost:
     * every entry becomes mAllSelected and every snapshot entry false.
     */
    DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mOldSelection = new boolean[mAdapter.getCount()];
            mSelected = new boolean[mAdapter.getCount()];
            for (int i = 0; i < mSelected.length; i++) {
                mOldSelection[i] = false;
                mSelected[i] = mAllSelected;
            }
        }

    };
    ////endregion Locals///////////////////////////////////////////////////////////////////////////////////////////////


    ////region Events//////////////////////////////////////////////////////////////////////////////////////////////////

    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("Please Select ");
            // Each label is the item's toString, so the dialog rows line up with adapter positions
            // and with the indexes of mSelected.
            int count = mAdapter.getCount();
            String[] items = new String[count];
            for (int i = 0; i < count; i++)
                items[i] = mAdapter.getItem(i).toString();


            // The copy must happen before the dialog can change mSelected, or Cancel would have
            // nothing to restore.
            System.arraycopy(mSelected, 0, mOldSelection, 0, mSelected.length);


            // Passing mSelected makes the dialog open with the current picks checked, and the
            // listener keeps the array in step with each tap.
            builder.setMultiChoiceItems(items, mSelected, MultiSpinner.this);

            builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog,
                                    int which) {
                    System.arraycopy(mOldSelection, 0, mSelected, 0, mSelected.length);
                    dialog.dismiss();
                }
            });
            // This empty handler only makes the dialog create an OK button, which is then given
            // its real click handler after show.
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog,
                                    int which) {

                }
            });

            final AlertDialog dialog = builder.create();
            dialog.show();

            // Replace the positive button handler after show so the dialog is dismissed only here
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    // True once any item is checked. With every item unchecked the label still
                    // falls back to mDefaultText, but the listener is skipped.
                    Boolean onAddAction = false;
                    for (boolean item : mSelected)
                        if (item) {
                            onAddAction = true;
                        }
                    refreshSpinner();
                    if (onAddAction) {
                        // The listener gets the mSelected array itself, so later taps in the
                        // dialog also change what it holds.
                        mListener.onItemsSelected(mSelected);
                    }


                    dialog.dismiss();
                }
            });


        }
    };

    ////endregion Events/////////////////////////////////////////////////////////////////////////////////////////////////

    ////region ctor///////////////////////////////////////////////////////////////////////////////////////////////////


    public MultiSpinner(Context context) {
        super(context);
    }

    public MultiSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.spinnerStyle);
    }

    public MultiSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    ////endregion ctor///////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        // which is the row index in the dialog, which equals the adapter position.
        mSelected[which] = isChecked;

    }


    ////region Public Methods//////////////////////////////////////////////////////////////////////////////////////////

    public SpinnerAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(SpinnerAdapter adapter, boolean allSelected, MultiSpinnerListener onItemsSelectedListener) {
        SpinnerAdapter existingAdapter = mAdapter;
        // The click handler is cleared first, so passing a null adapter leaves a view that does
        // nothing when tapped.
        setOnClickListener(null);
        mAdapter = adapter;
        mListener = onItemsSelectedListener;
        mAllSelected = allSelected;
        if (existingAdapter != null) {
            // Without unregistering, changes in the old adapter would keep resetting this view's
            // arrays.
            existingAdapter.unregisterDataSetObserver(dataSetObserver);
        }
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(dataSetObserver);
            mOldSelection = new boolean[mAdapter.getCount()];
            mSelected = new boolean[mAdapter.getCount()];
            for (int i = 0; i < mSelected.length; i++) {
                mOldSelection[i] = false;
                mSelected[i] = allSelected;
            }
            setOnClickListener(onClickListener);
        }
        // The label starts as mAllText when allSelected is set, otherwise as mDefaultText.
        // refreshSpinner is not run here.
        setText(allSelected ? mAllText : mDefaultText);
    }

    public void setOnItemsSelectedListener(MultiSpinnerListener onItemsSelectedListener) {
        mListener = onItemsSelectedListener;
    }

    public boolean[] getSelected() {
        return mSelected;
    }

    /**
     * A selection array of a different length is ignored with no error. On a match the array is
     * stored as given, so later changes by the caller show in this view.
     */
    public void setSelected(boolean[] selected) {
        if (mSelected.length != selected.length) {

            return;
        }
        mSelected = selected;
        refreshSpinner();
    }


    /**
     * With nothing picked, the text is mDefaultText. Otherwise, unless the mode is
     * DisplayAllItems, mAllText is shown when everything is picked and mAllText is non-empty. The
     * mode starts null, which counts as not DisplayAllItems. In every other case the labels are
     * joined: picking A and C of A, B, C gives "A, C, ", trimmed to "A, C".
     */
    private void refreshSpinner() {
        boolean allSelected = true;
        boolean noneSelected = true;
        StringBuilder spinnerText = new StringBuilder();
        // Each adapter item that is checked adds "label, " to the text and clears noneSelected;
        // one unchecked item clears allSelected.
        for (int i = 0; i < mAdapter.getCount(); i++)
            if (mSelected[i]) {
                spinnerText.append(mAdapter.getItem(i).toString()).append(", ");
                noneSelected = false;
            } else
                allSelected = false;

        String spinnerDefaultText;

        if (noneSelected) {
            spinnerDefaultText = mDefaultText;
        } else if ((allSelected && (mAllText != null && mAllText.length() > 0))
                && mAllSelectedDisplayMode != AllSelectedDisplayMode.DisplayAllItems) {

            spinnerDefaultText = mAllText;
        } else {
            spinnerDefaultText = spinnerText.toString();

            // Remove the last added ', '
            if (spinnerDefaultText.length() > 2) {
                spinnerDefaultText = spinnerDefaultText.substring(0, spinnerDefaultText.length() - 2);
            }
        }

        this.setText(spinnerDefaultText);

    }

    public String getDefaultText() {
        return mDefaultText;
    }

    public void setDefaultText(String defaultText) {
        mDefaultText = defaultText;
    }

    public String getAllText() {
        return mAllText;
    }

    public void setAllText(String allText) {
        mAllText = allText;
    }

    public AllSelectedDisplayMode getAllSelectedDisplayMode() {
        return mAllSelectedDisplayMode;
    }

    public void setAllSelectedDisplayMode(AllSelectedDisplayMode allSelectedDisplayMode) {
        mAllSelectedDisplayMode = allSelectedDisplayMode;
    }

    ////endregion Public Methods/////////////////////////////////////////////////////////////////////////////////////////






    ////region Interface//////////////////////////////////////////////////////////////////////////////////////////////////

    public interface MultiSpinnerListener {
        public void onItemsSelected(boolean[] selected);
    }

    ////endregion Interface///////////////////////////////////////////////////////////////////////////////////////////////
}
