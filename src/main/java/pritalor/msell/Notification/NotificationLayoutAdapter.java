/*
 * Binds a list of NotificationLayoutModel items to rows of layout_notificationadapter, one row per
 * list index, numbering titles from 1 and showing date, time, message, an optional bitmap and a
 * status strip. Row actions are handed back to the hosting NotificationLayoutActivity: the delete
 * icon calls setDeleteMessage, and tapping the strip raises a notification through
 * Generate_Notification before calling setUpdateStatus. The share icon builds an ACTION_SEND
 * intent addressed to WhatsApp, with the image as a file-provider URI when the item has one and
 * plain text otherwise. Because rows are recycled, every bind resets each view and re-attaches the
 * listeners for the current position.
 */
package pritalor.msell.Notification;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.android.volley.RequestQueue;

import java.io.File;
import java.util.ArrayList;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;

/**
 * Adapter for NotificationLayoutActivity: lists the notifications and lets the user
 * share, delete or mark a message as read.
 */
public class NotificationLayoutAdapter extends BaseAdapter {
    /**
     * getCount and getView read this list directly by position, so its size and order decide what
     * the list shows.
     */
    ArrayList<NotificationLayoutModel> arrayList;
    /**
     * The delete and strip click handlers cast this to NotificationLayoutActivity, so a different
     * context would throw ClassCastException on those clicks.
     */
    Context context;
    String deleteUrl = "http://demo.example/demo_api/webservices/circulardelete_v23.php";
    /**
     * Overwritten on each getView call, so it only refers to the row being bound at that moment.
     */
    ViewHolder viewHolder;
    RequestQueue requestQueue;
    DataBaseManipulate dm;

    public NotificationLayoutAdapter(ArrayList<NotificationLayoutModel> arrayList, Context context) {
        this.arrayList = arrayList;
        this.context = context;
    }


    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever items are inserted or removed before
        // it.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        /*
         * Binds one row of layout_notificationadapter. The attached image is shown only
         * when the item has an image path.
         */

        viewHolder = new ViewHolder();
        // Titles are 1-based: position 0 is shown as "1 :- " followed by the title.
        int m = position + 1;
        dm = new DataBaseManipulate(context);
        // Views are looked up only when a row is first inflated; a recycled row gets its holder
        // back from the tag set below.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_notificationadapter, null);
            viewHolder.mTitleTextview = (TextView) convertView.findViewById(R.id.tv_title_NotificationAdapter);
            viewHolder.mDateTextview = (TextView) convertView.findViewById(R.id.tv_datetime_NotificationAdapter);
            viewHolder.mMessageTextview = (TextView) convertView.findViewById(R.id.tv_message_NotificationAdapter);
            viewHolder.mTimeTextview = (TextView) convertView.findViewById(R.id.tv_time_NotificationAdapter);
            viewHolder.linear_status_color=(LinearLayout)convertView.findViewById(R.id.linear_status_color);
            // Captured once, before any colour is applied, so the else branch below can put the
            // layout's own background back on a recycled row that was previously grey or white.
            viewHolder.defaultStatusBackground = viewHolder.linear_status_color.getBackground();
            viewHolder.mShareDataImageview = (ImageView) convertView.findViewById(R.id.iv_shareData_NotificationAdapter);
            viewHolder.mDeleteDataImageview = (ImageView) convertView.findViewById(R.id.iv_delete_NotificationAdapter);
            viewHolder.mAllDataImageview = (ImageView) convertView.findViewById(R.id.iv_allData_12);
            viewHolder.mBackgroundColor = (CardView) convertView.findViewById(R.id.cardlist_item);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Only "Hold" (grey) and "READ" (white) change the strip, compared case-insensitively. Any
        // other status restores the strip's background from the layout. A null status throws
        // here.
        String str_status_color=arrayList.get(position).getStatus_color();
        if(str_status_color.equalsIgnoreCase("Hold"))
        {
            viewHolder.linear_status_color.setBackgroundColor(Color.GRAY);
        }else if(str_status_color.equalsIgnoreCase("READ"))
        {
            viewHolder.linear_status_color.setBackgroundColor(Color.WHITE);
        }else
        {
            viewHolder.linear_status_color.setBackgroundDrawable(viewHolder.defaultStatusBackground);
        }



        // Every text is set on each bind because a recycled row still shows the previous item's
        // values.
        viewHolder.mTimeTextview.setText(arrayList.get(position).getTime());

        viewHolder.mTitleTextview.setText(m + " :- " + arrayList.get(position).getTitle());
        viewHolder.mDateTextview.setText(arrayList.get(position).getDate());

        // An image is shown only for a non-null, non-empty path; otherwise GONE hides the previous
        // row's bitmap and frees its space.
        if (arrayList.get(position).getImage_path() != null && !arrayList.get(position).getImage_path().isEmpty()) {
            viewHolder.mAllDataImageview.setVisibility(View.VISIBLE);
            viewHolder.mAllDataImageview.setImageBitmap(arrayList.get(position).getBitmap());
        } else {
            viewHolder.mAllDataImageview.setVisibility(View.GONE);
        }

        // Listeners are replaced on each bind so that a recycled row acts on its current position,
        // not the one it was first built for.
        viewHolder.mDeleteDataImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NotificationLayoutActivity act = (NotificationLayoutActivity) context;
                // Passes both the item's id and its list position to the activity.
                act.setDeleteMessage(arrayList.get(position).getId(), position);
            }
        });

        viewHolder.mShareDataImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same image-path test as the display above, so a row that shows an image shares
                // that image.
                if (arrayList.get(position).getImage_path() != null && !arrayList.get(position).getImage_path().isEmpty()) {
                    shareImageAndTextData(arrayList.get(position).getImageName1(), arrayList.get(position).getImage_path(), arrayList.get(position).getTitle(), arrayList.get(position).getMsg());
                } else {
                    shareTextData(arrayList.get(position).getTitle(), arrayList.get(position).getMsg());
                }
            }
        });

        viewHolder.mMessageTextview.setText(arrayList.get(position).getMsg());

        arrayList.get(position).getFlag().equals("0");
        viewHolder.linear_status_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The strip turns white at once, the same colour a READ status gets on the next
                // bind.
                v.setBackgroundColor(Color.WHITE);
                // Raises a notification through the Generate_Notification instance, then lets the
                // activity update the item's status with its message, title and id.
                Generate_Notification notification=Generate_Notification.getInstance(context);
                notification.GenerateNotification();
                NotificationLayoutActivity act = (NotificationLayoutActivity) context;
                act.setUpdateStatus(arrayList.get(position).getMsg(),arrayList.get(position).getTitle(),arrayList.get(position).getId());
            }
        });

        return convertView;
    }


    /**
     * Shares the image and its text through WhatsApp.
     */
    public void shareImageAndTextData(String photoName, String imagePath, String title, String text) {

        // imagePath is the stored image file; it goes out as a content URI of the app's file
        // provider. Sharing is limited to WhatsApp; without it only a toast appears and nothing
        // is sent.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/png");
        // The authority is the package name plus ".provider" and must match a declared
        // FileProvider; getUriForFile throws IllegalArgumentException for a file outside that
        // provider's configured paths.
        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(imagePath)));
        // Lets the receiving app read the content URI for this share only.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Title:" + title + "\n" + "Message:" + text);
        // The share goes out only when isPackageInstalled finds WhatsApp.
        if(isPackageInstalled("com.whatsapp", context)) {
            shareIntent.setPackage("com.whatsapp");
            context.startActivity(Intent.createChooser(shareIntent, "Share Image"));
        }else
        {
            Toast.makeText(context,"Please Install Whatsapp",Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Shares the title and message as text through WhatsApp.
     */
    public void shareTextData(String title, String text) {
        // Sends the same "Title:…\nMessage:…" body as the image share, typed as plain text.
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        PackageManager pm = context.getPackageManager();
        String shareBody = "Title:" + title + "\n" + "Message:" + text;
        try {
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Limits the chooser to WhatsApp as the target app.
        sendIntent.setPackage("com.whatsapp");
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        context.startActivity(Intent.createChooser(sendIntent, "Share with"));
    }


    /**
     * Returns true when PackageManager can load the package's info; a NameNotFoundException means
     * it is not installed and gives false.
     */
    private boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * Holds the views of one row of layout_notificationadapter.
     */
    public class ViewHolder {
        TextView mTitleTextview;
        TextView mDateTextview;
        TextView mMessageTextview;
        TextView mTimeTextview;
        LinearLayout linear_status_color;
        /**
         * The strip's background from the layout, kept so a recycled row can be reset after a
         * colour was applied.
         */
        Drawable defaultStatusBackground;
        ImageView mShareDataImageview;
        ImageView mDeleteDataImageview;
        ImageView mAllDataImageview;
        CardView mBackgroundColor;
    }
}
