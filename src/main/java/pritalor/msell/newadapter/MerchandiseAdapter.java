/*
 * Shows merchandise items as rows with a name and an editable quantity box, and writes whatever is
 * typed back into the matching model object. Each holder installs one text watcher when it is
 * created. The watcher looks up the holder's current adapter position and stores the text as that
 * item's quantity, so the list passed in ends up holding the entered quantities.
 */
package pritalor.msell.newadapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pritalor.msell.R;
import pritalor.msell.modelpackage.ModelMerchandise;

public class MerchandiseAdapter  extends RecyclerView.Adapter<MerchandiseAdapter.CustomViewHolder> {

    private ArrayList<ModelMerchandise> modelMerchandisesList;
    private Context mContext;


    public class CustomViewHolder extends RecyclerView.ViewHolder {
        TextView mMerchandiseTextView;
        EditText mMerchandiseEditText;

        public CustomViewHolder(View view) {
            super(view);
            mMerchandiseTextView = (TextView) view.findViewById(R.id.textView_merchandise);
            mMerchandiseEditText = (EditText) view.findViewById(R.id.edittext_merchandise);
            mMerchandiseEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The position is read at each change rather than fixed when the holder is
                    // made. NO_POSITION means the holder has no current item, and then the write
                    // is skipped.
                    int pos = getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        modelMerchandisesList.get(pos).setQty(s.toString());
                    }
                }
            });
        }
    }

    public MerchandiseAdapter(Context context, ArrayList<ModelMerchandise> modelMerchandisesArrayList) {
        mContext = context;
        modelMerchandisesList = modelMerchandisesArrayList;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent,
                                               int viewType) {

        // Inflating with the parent but without attaching lets the row take its layout parameters
        // from the parent.
        View view =  LayoutInflater.from(mContext).inflate(R.layout.merchandisecheckeditem, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder,final int position) {

        final ModelMerchandise modelMerchandise = modelMerchandisesList.get(position);
        holder.mMerchandiseTextView.setText(modelMerchandise.getGiftname());
        holder.mMerchandiseEditText.getText().toString();
        // The quantity is copied from the box when the row is bound, and again whenever the
        // user types into it.
        modelMerchandise.setQty(holder.mMerchandiseEditText.getText().toString());

    }


    @Override
    public int getItemCount() {
        return modelMerchandisesList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so a holder is only reused for
        // the same position and the text typed into its box stays with that item.
        return position;
    }



}
