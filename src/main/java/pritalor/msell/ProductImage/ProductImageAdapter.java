/*
 * Shows a list of product rows, each with a name and a picture decoded from Base64 text, and opens
 * a full-width dialog with the larger picture when a row is tapped. Both lists are held by
 * reference, so the owner can fill them later and then call notifyDataSetChanged. The image list
 * sets the row count, and the name list must hold at least as many entries at matching positions.
 * Rows are recycled through a holder stored as the view's tag.
 */
package pritalor.msell.ProductImage;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

import pritalor.msell.R;
import pritalor.msell.newcommon.Base64;

public class ProductImageAdapter extends BaseAdapter {

    int myPosition = 0;
    private Context _context;
    /**
     * Base64 image text for each row; its size is the adapter's count and its entries are the
     * items returned by getItem.
     */
    private ArrayList<String> productnamelist;
    /**
     * Display names, read at the same position as the image list.
     */
    private ArrayList<String> productname1list;

    public ProductImageAdapter(Context applicationContext,
                               ArrayList<String> productnamelist,
                               ArrayList<String> productname1list) {
        this._context = applicationContext;
        this.productnamelist = productnamelist;
        this.productname1list = productname1list;

    }

    @Override
    public int getCount() {
        return productnamelist.size();
    }

    @Override
    public Object getItem(int arg0) {
        return productnamelist.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        ViewPlaceHolder holder = null;
        View rowView = convertView;

        // A new row is inflated without being attached to the parent, because the list attaches it
        // itself; a recycled row reuses the holder kept in its tag.
        if (convertView == null) {
            holder = new ViewPlaceHolder();

            LayoutInflater inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.product_image_listview, parent, false);
            rowView.setTag(holder);
        } else holder = (ViewPlaceHolder) rowView.getTag();

        holder.product_image_ll = (LinearLayout) rowView.findViewById(R.id.product_image_ll);

        holder.proctname = (TextView) rowView.findViewById(R.id.product_name);
        holder.proctname.setText(productname1list.get(position));

        try {
            holder.product = (ImageView) rowView.findViewById(R.id.product_image_list);
            // If decoding throws, the catch clears the picture. If BitmapFactory cannot read the
            // bytes, it returns null. Either way a recycled row shows no picture rather than a
            // leftover one.
            byte[] imageBytes = Base64.decode(productnamelist.get(position), 8);
            Bitmap decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            holder.product.setImageBitmap(decodedImage);
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
            holder.product.setImageBitmap(null);
        }

        // A fresh listener is set on every bind, so a recycled row opens the image for its current
        // position, not the position it was first built for.
        holder.product_image_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                productimagedialog(productnamelist.get(position));
            }
        });
        return rowView;
    }
    /**
     * Builds a modal dialog that only a tap on the picture closes, since outside taps and back are
     * both disabled. The window is stretched to full width after the content is set.
     */
    public void productimagedialog(String image)
    {
        final Dialog dialog = new Dialog(_context, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.product_image_dialog);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        ImageView imageView = (ImageView)dialog.findViewById(R.id.dialog_imageview);
        // If decoding throws, the error is printed and the dialog still opens, without a picture.
        try {
            byte[] imageBytes = Base64.decode(image, 8);
            Bitmap decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            imageView.setImageBitmap(decodedImage);

        } catch (IOException e) {
            e.printStackTrace();
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    public static class ViewPlaceHolder {
        TextView proctname;
        ImageView product;
        LinearLayout product_image_ll;
    }
}
