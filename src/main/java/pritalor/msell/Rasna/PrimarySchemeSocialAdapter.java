/*
 * Renders each PrimarySchemeModel as a grid tile showing its name and an image that Picasso loads
 * from Variables.image_url followed by the item's image name. Tapping the image opens
 * WViewImageActivity with the item's id, name and image name, plus status "1". The list is the one
 * the activity passed in, so the item count follows that list.
 */
package pritalor.msell.Rasna;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import pritalor.msell.R;
import pritalor.msell.WViewImageActivity;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Variables;

public class PrimarySchemeSocialAdapter extends RecyclerView.Adapter<PrimarySchemeSocialAdapter.MyViewHolder>
{
    DataBaseManipulate db;
    String company_id = "";
    private Context context;
    private ArrayList<PrimarySchemeModel> mArrayList;

    public PrimarySchemeSocialAdapter(Context context, ArrayList<PrimarySchemeModel> mArrayList)
    {
        this.context = context;
        // Stores the caller's list without copying it; the activity clears and refills this same
        // list.
        this.mArrayList = mArrayList;
    }


    @Override
    public int getItemCount()
    {
        return mArrayList.size();
    }

    @Override
    public PrimarySchemeSocialAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.primary_scheme_socail_adapter, parent, false);

        return new PrimarySchemeSocialAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PrimarySchemeSocialAdapter.MyViewHolder holder, int position)
    {
        final PrimarySchemeModel model = mArrayList.get(position);
        final String image_name = mArrayList.get(position).getImage_name();

        holder.text_name.setText(model.getName());

        // An empty image name, which the activity stores for JSON null, gives just the base URL,
        // and the no_image drawable then shows through the error fallback.
        String image_url = Variables.image_url + image_name;

        if (image_url != null && image_url.startsWith(Variables.image_url))
        {
            // no_image appears while loading and again if the load fails.
            Picasso.with(context).load(image_url).placeholder(R.drawable.no_image).error(R.drawable.no_image).into(holder.imageView);
        }


        // The listener is set again on every bind so a recycled holder opens the item now bound to
        // it, not an earlier one.
        holder.imageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String product_id = model.getId();
                String product_name = model.getName();
                String image_name = model.getImage_name();

                Intent intent = new Intent(context, WViewImageActivity.class);
                intent.putExtra("product_id", product_id);
                intent.putExtra("product_name", product_name);
                intent.putExtra("product_img_path", image_name);
                intent.putExtra("status", "1");
                context.startActivity(intent);
            }
        });
    }


    /**
     * Looks up its views once per inflated row, so later binds reuse them without further lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder
    {
        LinearLayout linearLayout;
        ImageView imageView;
        TextView text_name;

        public MyViewHolder(View itemView)
        {
            super(itemView);

            linearLayout = (LinearLayout) itemView.findViewById(R.id.linear_layout);
            imageView = (ImageView) itemView.findViewById(R.id.socialImage);
            text_name = (TextView) itemView.findViewById(R.id.text_name);
        }
    }
}
