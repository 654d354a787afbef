package pritalor.msell.allSyncMethod;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Base64;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.ImageSenderClass;
import pritalor.msell.newcommon.Validation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the image part of a sync payload from locally stored records. Each Sending method reads
 * one cursor from db, turns every row into a JSON object with a Base64 JPEG, and stores the array
 * in imageObject under its own key. db, ims, imageObject and context must be set before any method
 * is called, because nothing in this class assigns them.
 */
public class GetSyncData {

    // Context //
    private static Context context;
    /**
     * Holds the line number of the most recently logged exception. All methods share it, so it is
     * only meaningful right after a catch block sets it.
     */
    long currentLine;
    private JSONArray json_retailer_images;
    /**
     * Shared by the attendance and damage methods. Each one starts with a fresh array, so an array
     * already placed in imageObject by an earlier call keeps its own contents.
     */
    JSONArray image_att;
    ImageSenderClass ims;
    /**
     * The object that collects the results. A key is added only when its cursor returns at least
     * one row. With no rows, any earlier value under that key stays as it was.
     */
    public JSONObject imageObject;


    private DataBaseManipulate db;



    /**
     * Collects retailer capture rows, with up to three images each, into "RetailerCaptureImages".
     * The result goes into imageObject, and the return value is always "".
     */
    public String SendingRetailerCaptureImages()
    {
        try {
            Cursor ret_mcursor;
            ret_mcursor = db.getRetailerImages();
            int ret_ret_count=ret_mcursor.getCount();
            // Recreated on every call, so rows from an earlier call are never sent twice.
            json_retailer_images=new JSONArray();
            String ret_image="";
            String ret_image2="";
            String ret_image3="";
            if (ret_ret_count!=0)
            {
                JSONObject jsonobjet;
                if (ret_mcursor.moveToFirst())
                {
                    int i=0;
                    do
                    {
                        jsonobjet=new JSONObject();
                        try {
                            String ret_ord_id=ret_mcursor.getString(ret_mcursor
                                    .getColumnIndex("ord_id"));
                            String ret_date=ret_mcursor.getString(ret_mcursor
                                    .getColumnIndex("date"));
                            String ret_time=ret_mcursor.getString(ret_mcursor
                                    .getColumnIndex("time"));
                            String ret_user_id=ret_mcursor.getString(ret_mcursor
                                    .getColumnIndex("user_id"));
                            String ret_loc_id=ret_mcursor.getString(ret_mcursor
                                    .getColumnIndex("loc_id"));
                            String ret_dealer_id=ret_mcursor.getString(ret_mcursor
                                    .getColumnIndex("dealer_id"));
                            String ret_retailer_id=ret_mcursor.getString(ret_mcursor
                                    .getColumnIndex("retailer_id"));
                            String ret_retailer_name=ret_mcursor.getString(ret_mcursor
                                    .getColumnIndex("retailer_name"));
                            String ret_mccmnclatcellid=ret_mcursor.getString(ret_mcursor
                                    .getColumnIndex("mcc_mnc_lac"));
                            String ret_lat=ret_mcursor.getString(ret_mcursor
                                    .getColumnIndex("latitude"));
                            String ret_lng=ret_mcursor.getString(ret_mcursor
                                    .getColumnIndex("longitude"));

                            // A null column becomes the text "null" here, e.g. lat "12.5" and lng
                            // null give "12.5,null".
                            String ret_latlang=ret_lat+","+ret_lng;
                            String ret_remark=ret_mcursor.getString(ret_mcursor
                                    .getColumnIndex("remark"));
                            String ret_time_in_stamp=ret_mcursor.getString(ret_mcursor
                                    .getColumnIndex("in_time_stamp"));
                            String ret_time_out_stamp=ret_mcursor.getString(ret_mcursor
                                    .getColumnIndex("out_time_stamp"));

                            String ret_addr=ret_mcursor.getString(ret_mcursor
                                    .getColumnIndex("address"));
                            String ret_img_time_stamp=ret_mcursor.getString(ret_mcursor
                                    .getColumnIndex("time_stamp"));

                            ret_image=ret_mcursor.getString(ret_mcursor
                                    .getColumnIndex("image"));
                            ret_image2=ret_mcursor.getString(ret_mcursor
                                    .getColumnIndex("image2"));
                            ret_image3=ret_mcursor.getString(ret_mcursor
                                    .getColumnIndex("image3"));

                            // This replaces the value read from the time_stamp column, so
                            // "date_time" is always the date and time columns joined by one space.
                            ret_img_time_stamp=ret_date+" "+ret_time;

                            jsonobjet.put("dealer_id", ret_dealer_id);
                            jsonobjet.put("retailer_id", ret_retailer_id);
                            jsonobjet.put("date", ret_date);
                            jsonobjet.put("time", ret_time);
                            jsonobjet.put("date_time", ret_img_time_stamp);
                            jsonobjet.put("location_id", ret_loc_id);
                            jsonobjet.put("order_id", ret_ord_id);
                            jsonobjet.put("user_id",ret_user_id);
                            jsonobjet.put("location",ret_addr);

                            jsonobjet.put("retailer_name", ret_retailer_name);
                            jsonobjet.put("lat_lng",ret_latlang);
                            jsonobjet.put("mccmnclatcellid", ret_mccmnclatcellid);
                            jsonobjet.put("time_in_stamp", ret_time_in_stamp);
                            jsonobjet.put("time_out_stamp", ret_time_out_stamp);
                            jsonobjet.put("remark", ret_remark);


                            // Images are looked up by file name in this fixed folder under the
                            // public Pictures directory, not at the stored path. A file kept
                            // anywhere else is not found.
                            String destinationPath1 = Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_PICTURES)+ "/BaseProductAllImage/";
                            if (!ret_image.equals("")) {
                                // The name is the text after the last "/", e.g. "/x/y/a.jpg" gives
                                // "a.jpg". A value with no "/" is used whole, because lastIndexOf
                                // returns -1 and -1 + 1 is 0.
                                String kot_name1=ret_image.substring(ret_image.lastIndexOf("/") + 1);
                                ret_image.replace(destinationPath1, "");

                                System.out
                                        .println("new_image-----"+ kot_name1);
                                jsonobjet.put("image_name", kot_name1);

                                String path1 = destinationPath1 + kot_name1;
                                try {
                                    Bitmap kot_bitmap1 = ims.ShrinkBitmap(path1, 150, 150);
                                    if (kot_bitmap1 != null) {
                                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                                        // JPEG quality 30 keeps the Base64 string small. Every
                                        // image in this class uses the same quality.
                                        kot_bitmap1.compress(Bitmap.CompressFormat.JPEG, 30, out);
                                        jsonobjet.put("image_str", Base64.encodeBytes(out.toByteArray()));
                                    }
                                    else
                                    {
                                        // A file that could not be loaded still sends its name,
                                        // with an empty image string.
                                        jsonobjet.put("image_str", "");
                                    }
                                    // Rows are stored only inside the image branches. Putting the
                                    // same object at the same index again for image2 and image3
                                    // keeps one slot per row.
                                    json_retailer_images.put(i, jsonobjet);
                                }
                                catch (Exception e)
                                {
                                    // The first stack frame can belong to the library method that
                                    // threw, so this number is not always a line of this file. Log
                                    // format: "Line Number: N: message GetSyncData date time".
                                    currentLine=e.getStackTrace()[0].getLineNumber();
                                    e.printStackTrace();
                                    String datetime=Validation.getDate()+" "+Validation.getTime();
                                    String log="Line Number: "+ String.valueOf(currentLine) +": "+e.getMessage()+" GetSyncData "+datetime;
                                    Constants.appendLog(log);
                                }
                            }
                            else
                            {
                                // Empty placeholders keep every object's keys the same whether or
                                // not an image exists.
                                jsonobjet.put("image_name", "");
                                jsonobjet.put("image_str", "");
                            }

                            if (!ret_image2.equals("")) {
                                String kot_name21=ret_image2.substring(ret_image2.lastIndexOf("/") + 1);
                                ret_image2.replace(destinationPath1 + kot_name21, "");

                                System.out
                                        .println("new_image2-----"+ kot_name21);
                                jsonobjet.put("image_name2", kot_name21);

                                String path12 = destinationPath1 + kot_name21;
                                Bitmap kot_bitmap12 = ims.ShrinkBitmap(path12, 150, 150);
                                ByteArrayOutputStream out2 = new ByteArrayOutputStream();
                                kot_bitmap12.compress(Bitmap.CompressFormat.JPEG, 30, out2);
                                jsonobjet.put("image_str2", Base64.encodeBytes(out2.toByteArray()));
                                json_retailer_images.put(i, jsonobjet);
                            }
                            else
                            {
                                jsonobjet.put("image_str2", "");
                                jsonobjet.put("image_name2", "");
                            }

                            if (!ret_image3.equals("")) {
                                String kot_name3=ret_image3.substring(ret_image3.lastIndexOf("/") + 1);
                                ret_image3.replace(destinationPath1, "");

                                System.out
                                        .println("new_image3-----"+ kot_name3);
                                jsonobjet.put("image_name3", kot_name3);

                                String path13 = destinationPath1 + kot_name3;
                                Bitmap kot_bitmap13 = ims.ShrinkBitmap(path13, 150, 150);
                                ByteArrayOutputStream out3 = new ByteArrayOutputStream();
                                kot_bitmap13.compress(Bitmap.CompressFormat.JPEG, 30, out3);
                                jsonobjet.put("image_str3", Base64.encodeBytes(out3.toByteArray()));
                                json_retailer_images.put(i, jsonobjet);
                            }
                            else
                            {
                                jsonobjet.put("image_str3", "");
                                jsonobjet.put("image_name3", "");
                            }
                            // the index only advances for rows processed without error
                            i++;
                        }
                        catch (Exception e)
                        {
                            currentLine=e.getStackTrace()[0].getLineNumber();
                            e.printStackTrace();
                            String datetime=Validation.getDate()+" "+Validation.getTime();
                            String log="Line Number: "+ String.valueOf(currentLine) +": "+e.getMessage()+" GetSyncData "+datetime;
                            Constants.appendLog(log);
                        }
                    }
                    while(ret_mcursor.moveToNext());
                    // Placed only after the loop ends, so a row that failed part way never stops
                    // the rows already collected from being sent.
                    imageObject.put("RetailerCaptureImages", json_retailer_images);

                }
            }

        } catch (JSONException e) {
            currentLine=e.getStackTrace()[0].getLineNumber();
            e.printStackTrace();
            String datetime=Validation.getDate()+" "+Validation.getTime();
            String log="Line Number: "+ String.valueOf(currentLine) +": "+e.getMessage()+" GetSyncData "+datetime;
            Constants.appendLog(log);
        }
        return "";
    }


    /**
     * Collects attendance photos into "AttendenceImage". Rows with an empty image path are skipped
     * entirely.
     */
    public String SendingAttendenceImage()
    {
        try {
            // The index i below advances only for rows with an image, so skipped rows leave no gap
            // in this array.
            image_att = new JSONArray();
            Cursor imgCursor_attendence = db.getImgCountAttendence();
            int imgCount_attendence = imgCursor_attendence.getCount();
            if (imgCount_attendence != 0) {
                if (imgCursor_attendence.moveToFirst()) {
                    int i = 0;
                    do {
                        JSONObject jsonobjet = new JSONObject();
                        String image = imgCursor_attendence.getString(imgCursor_attendence
                                .getColumnIndex("image"));
                        String attn_time = imgCursor_attendence.getString(imgCursor_attendence.getColumnIndex("attn_time"));
                        imgCursor_attendence.getString(imgCursor_attendence.getColumnIndex("imei"));
                        String attn_date = imgCursor_attendence.getString(imgCursor_attendence.getColumnIndex("attn_date"));
                        String orderid = imgCursor_attendence.getString(imgCursor_attendence.getColumnIndex("orderid"));

                        // The user id comes from preferences, not from the row, so every object
                        // carries the currently stored user.
                        String user_id = Constants.getPrefrence(context,
                                "User_id");
                        if (!image.equals("")) {
                            String image_name = image
                                    .substring(image.lastIndexOf("/") + 1);
                            image.replace((Environment.getExternalStorageDirectory()
                                    + "/BaseProductAllImage/"), "");

                            try {
                                jsonobjet.put("time", attn_time);
                                jsonobjet.put("image_name", image_name);
                                jsonobjet.put("date", attn_date);
                                jsonobjet.put("orderid", orderid);
                                jsonobjet.put("image_source", "Attendence");
                                jsonobjet.put("user_id", user_id);

                                // The lookup folder here is the root of external storage, not the
                                // Pictures folder used for retailer captures. The same file name
                                // in the other folder is not found.
                                String path = Environment.getExternalStorageDirectory() + "/BaseProductAllImage/" + image_name;
                                Bitmap kot_bitmap = ims.ShrinkBitmap(path, 150, 150);
                                if (kot_bitmap != null) {
                                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                                    kot_bitmap
                                            .compress(Bitmap.CompressFormat.JPEG, 30, out);
                                    jsonobjet.put("image", Base64.encodeBytes(out.toByteArray()));
                                }
                                else
                                {
                                    jsonobjet.put("image", "");
                                }
                                // put(i, ...) writes a fixed slot. If this put throws, i still
                                // advances below.
                                image_att.put(i, jsonobjet);
                            } catch (JSONException e) {
                                currentLine=e.getStackTrace()[0].getLineNumber();
                                e.printStackTrace();
                                String datetime=Validation.getDate()+" "+Validation.getTime();
                                String log="Line Number: "+ String.valueOf(currentLine) +": "+e.getMessage()+" GetSyncData "+datetime;
                                Constants.appendLog(log);
                            }
                            i++;
                        }
                    }
                    while (imgCursor_attendence.moveToNext());
                    // Logs the whole object built so far, including the Base64 image data.
                    imageObject.put("AttendenceImage", image_att);
                    Log.v("response", imageObject + "");
                }
            }
        }
        catch (JSONException e)
        {
            currentLine=e.getStackTrace()[0].getLineNumber();
            e.printStackTrace();
            String datetime=Validation.getDate()+" "+Validation.getTime();
            String log="Line Number: "+ String.valueOf(currentLine) +": "+e.getMessage()+" GetSyncData "+datetime;
            Constants.appendLog(log);
        }
        return "";
    }


    /**
     * Same flow as the attendance method, but it reads retailer damage rows and writes to
     * "RetailerDamageImage" with image_source "RetailerDamage".
     */
    public String SendingDamageRetailerImage()
    {
        try {
            image_att = new JSONArray();
            Cursor imgCursor_retailer_damage = db.getImgCountRetailerDamage();
            int imgCount_retailer_damage = imgCursor_retailer_damage.getCount();
            if (imgCount_retailer_damage != 0) {
                if (imgCursor_retailer_damage.moveToFirst()) {
                    int i = 0;
                    do {
                        JSONObject jsonobjet = new JSONObject();
                        String image = imgCursor_retailer_damage.getString(imgCursor_retailer_damage
                                .getColumnIndex("image"));
                        String damage_current_time = imgCursor_retailer_damage.getString(imgCursor_retailer_damage.getColumnIndex("damage_current_time"));
                        String damage_current_date = imgCursor_retailer_damage.getString(imgCursor_retailer_damage.getColumnIndex("damage_current_date"));
                        String damage_order_id = imgCursor_retailer_damage.getString(imgCursor_retailer_damage.getColumnIndex("damage_order_id"));

                        String user_id = Constants.getPrefrence(context,
                                "User_id");
                        if (!image.equals("")) {
                            String image_name = image
                                    .substring(image.lastIndexOf("/") + 1);
                            image.replace((Environment.getExternalStorageDirectory()
                                    + "/BaseProductAllImage/"), "");

                            try {
                                jsonobjet.put("time", damage_current_time);
                                jsonobjet.put("image_name", image_name);
                                jsonobjet.put("date", damage_current_date);
                                jsonobjet.put("orderid", damage_order_id);
                                jsonobjet.put("image_source", "RetailerDamage");
                                jsonobjet.put("user_id", user_id);

                                // Same root-of-external-storage folder as the attendance images.
                                String path = Environment.getExternalStorageDirectory() + "/BaseProductAllImage/" + image_name;
                                Bitmap kot_bitmap = ims.ShrinkBitmap(path, 150, 150);
                                if (kot_bitmap != null) {
                                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                                    kot_bitmap
                                            .compress(Bitmap.CompressFormat.JPEG, 30, out);
                                    jsonobjet.put("image", Base64.encodeBytes(out.toByteArray()));
                                }
                                else
                                {
                                    jsonobjet.put("image", "");
                                }
                                image_att.put(i, jsonobjet);
                            } catch (JSONException e) {
                                currentLine=e.getStackTrace()[0].getLineNumber();
                                e.printStackTrace();
                                String datetime=Validation.getDate()+" "+Validation.getTime();
                                String log="Line Number: "+ String.valueOf(currentLine) +": "+e.getMessage()+" GetSyncData "+datetime;
                                Constants.appendLog(log);
                            }
                            i++;
                        }
                    }
                    while (imgCursor_retailer_damage.moveToNext());
                    // image_att was replaced at the start of this method, so this key gets only
                    // damage rows. The attendance array already stored under its own key is
                    // unaffected.
                    imageObject.put("RetailerDamageImage", image_att);
                    Log.v("response", imageObject + "");
                }
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return "";
    }



    /**
     * Dealer damage images are written to "DealerDamageImage" with image_source "DealerDamage",
     * using the same row handling as the other damage method.
     */
    public String SendingDamageImage()
    {
        try {
            image_att = new JSONArray();
            Cursor imgCursor_damage = db.getImgCountDamage();
            int imgCount_damage = imgCursor_damage.getCount();
            if (imgCount_damage != 0) {
                if (imgCursor_damage.moveToFirst()) {
                    int i = 0;
                    do {
                        JSONObject jsonobjet = new JSONObject();
                        String image = imgCursor_damage.getString(imgCursor_damage
                                .getColumnIndex("image"));
                        // A null image column is treated like an empty one, so that row is skipped
                        // instead of calling equals on null.
                        if(image==null)
                            image = "";
                        String damage_current_time = imgCursor_damage.getString(imgCursor_damage.getColumnIndex("damage_current_time"));
                        String damage_current_date = imgCursor_damage.getString(imgCursor_damage.getColumnIndex("damage_current_date"));
                        String damage_order_id = imgCursor_damage.getString(imgCursor_damage.getColumnIndex("damage_order_id"));

                        String user_id = Constants.getPrefrence(context,
                                "User_id");
                        if (!image.equals("")) {
                            String image_name = image
                                    .substring(image.lastIndexOf("/") + 1);
                            image.replace((Environment.getExternalStorageDirectory()
                                    + "/BaseProductAllImage/"), "");

                            try {
                                jsonobjet.put("time", damage_current_time);
                                jsonobjet.put("image_name", image_name);
                                jsonobjet.put("date", damage_current_date);
                                jsonobjet.put("orderid", damage_order_id);
                                jsonobjet.put("image_source", "DealerDamage");
                                jsonobjet.put("user_id", user_id);

                                String path = Environment.getExternalStorageDirectory() + "/BaseProductAllImage/" + image_name;
                                Bitmap kot_bitmap = ims.ShrinkBitmap(path, 150, 150);
                                if (kot_bitmap != null) {
                                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                                    kot_bitmap
                                            .compress(Bitmap.CompressFormat.JPEG, 30, out);
                                    jsonobjet.put("image", Base64.encodeBytes(out.toByteArray()));
                                }
                                else
                                {
                                    jsonobjet.put("image", "");
                                }
                                image_att.put(i, jsonobjet);
                            } catch (JSONException e) {
                                currentLine=e.getStackTrace()[0].getLineNumber();
                                e.printStackTrace();
                                String datetime=Validation.getDate()+" "+Validation.getTime();
                                String log="Line Number: "+ String.valueOf(currentLine) +": "+e.getMessage()+" GetSyncData "+datetime;
                                Constants.appendLog(log);
                            }
                            i++;
                        }
                    }
                    while (imgCursor_damage.moveToNext());
                    // Written only when the cursor had rows. If every row had an empty image, an
                    // empty array is still stored under this key.
                    imageObject.put("DealerDamageImage", image_att);
                    Log.v("response", imageObject + "");
                }
            }
        }
        catch (JSONException e)
        {
            currentLine=e.getStackTrace()[0].getLineNumber();
            e.printStackTrace();
            String datetime=Validation.getDate()+" "+Validation.getTime();
            String log="Line Number: "+ String.valueOf(currentLine) +": "+e.getMessage()+" GetSyncData "+datetime;
            Constants.appendLog(log);
        }
        return "";
    }

}
