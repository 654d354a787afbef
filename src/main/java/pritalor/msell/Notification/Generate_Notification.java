/*
 * Pulls the current user's notices from the server into the local notification table, then posts a
 * system notification with a picture for the last notice that has an image path.
 * GenerateNotification starts an AsyncNotify task. Its background step clears the table, inserts
 * one row per returned notice and stores how many are on "Hold". Its completion step passes the
 * last notice's fields to loadNotificationImage, which gives a BitmapTarget to Picasso. When the
 * image arrives, the target saves it to external storage, writes the row again with the file
 * details and shows a big-picture notification.
 */
package pritalor.msell.Notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

import pritalor.msell.JSON.JSONParser;
import pritalor.msell.R;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Variables;

import org.json.JSONArray;
import org.json.JSONObject;

public class Generate_Notification {

	/**
	 * Keeps a strong reference to each pending BitmapTarget until it finishes or fails. Picasso
	 * holds targets only weakly, so without this set a target could be collected before its
	 * callback runs.
	 */
	final Set<Target> protectedFromGarbageCollectorTargets =new HashSet<Target>();
	private static Generate_Notification instance;

	DataBaseManipulate dm;
	private NotificationManager mNotificationManager;
	private Context mContext;

	private DataBaseManipulate db = null;
	private ConnectionDetector cd = null;
	private Util u;

	public Generate_Notification(Context ctx){
		mContext = ctx;
		u = new Util(ctx);

		if (db == null) {
			db = new DataBaseManipulate(mContext);
		}
		if (cd == null) {
			cd = new ConnectionDetector(mContext);
		}
	}

	/**
	 * Lazily creates one shared instance from the first context passed in; later calls return that
	 * instance and ignore their argument.
	 */
	public static Generate_Notification getInstance(Context context) {
		if (instance == null) {
			instance = new Generate_Notification(context);
		}
		return instance;
	}

	public void GenerateNotification() {
		try {
			String url = Variables.main_url
					+ "circular_v23_new.php?user_id="
					+ Constants.getPrefrence(mContext, "User_id");

			Log.v("NotificationURL",url);

			// The task runs on a background thread, so the local read below does not wait for it
			// and may see the table before the refresh.
			if (cd.isConnectingToInternet()) {
				new AsyncNotify().execute(url);
			} else {
				System.out.println("No internet Connection !!");
			}

			Cursor countCursor = db.getNotification();
			int rowCount = countCursor.getCount();
			countCursor.close();
			if (rowCount > 0) {
				Cursor cursor = db.getNotification();

				if (cursor != null && cursor.moveToFirst()) {
					do {

						String notice = cursor.getString(cursor.getColumnIndex("msg"));
						String id = cursor.getString(cursor.getColumnIndex("id"));
						String title= cursor.getString(cursor.getColumnIndex("title"));
						String image_type = cursor.getString(cursor.getColumnIndex("image_type"));
						String image_path = cursor.getString(cursor.getColumnIndex("image_path"));
						String fileUrl = cursor.getString(cursor.getColumnIndex("fileUrl"));

					} while (cursor.moveToNext());

				}
				cursor.close();
			} else {

				if (cd.isConnectingToInternet()) {

					// The fetch was already started above.

				} else {
					System.out.println("No internet Connection !!");
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds a text-only notification that opens Notifications_Activity, sending "image" as "Y"
	 * with the path, or "N" when the path is null or empty.
	 */
	private void sendNotification(String notice, String id, String title, String
			imagePath, String imageType) {

		// Casting the millisecond clock to int keeps its low 32 bits, which may be negative.
		// Distinct request codes keep each PendingIntent's extras from replacing an earlier one's.
		int notificationId = (int) System.currentTimeMillis();

		Intent notifyIntent = new Intent(mContext, Notifications_Activity.class);

		if (imagePath != null && !imagePath.isEmpty()) {
			notifyIntent.putExtra("image", "Y");
			notifyIntent.putExtra("path", imagePath);
		} else {
			notifyIntent.putExtra("image", "N");
		}

		notifyIntent.putExtra("data", notice);
		notifyIntent.putExtra("dataid", id);

		// Android 12 (API 31) and later reject a PendingIntent that has no mutability flag, so
		// FLAG_IMMUTABLE is set only there.
		int F = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : 0;
		PendingIntent notifyPendingIntent = PendingIntent.getActivity(mContext, notificationId, notifyIntent, F);

		//getting the notification manager
		NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(mContext.NOTIFICATION_SERVICE);

		//creating the notification
		Notification.Builder mBuilder = new Notification.Builder(mContext)
				.setContentIntent(notifyPendingIntent)
				.setDefaults(Notification.DEFAULT_ALL | Notification.DEFAULT_LIGHTS)
				.setContentText(notice)
				.setSmallIcon(R.drawable.msell_logo)
				.setPriority(Notification.PRIORITY_MAX);

		Notification mNotification = mBuilder.build();

		mNotification.flags |= Notification.FLAG_AUTO_CANCEL;

		// The notification tag is the numeric notice id plus 10, so id "7" posts as 17 and a
		// repeat of that id replaces it. A non-numeric id makes Integer.valueOf throw
		// NumberFormatException, which this method does not catch.
		int temp = Integer.valueOf(id) + 10;

		//sending notification to system
		notificationManager.notify(temp, mNotification);

	}

	/**
	 * Only str is loaded as the image URL; the remaining arguments are handed to the target and
	 * used once the bitmap arrives.
	 */
	public void loadNotificationImage(String str,String ss,String ss1,String ss2,String image_path,String image_type,String date,String time)
	{

		BitmapTarget target = new BitmapTarget(ss,ss1,ss2,image_path,image_type,date,time);
		protectedFromGarbageCollectorTargets.add(target);
		Picasso.with(mContext).load(str).into(target);
	}

	class AsyncNotify extends AsyncTask<String, String, String> {

		String notification;
		/**
		 * These defaults stand when the server returns no records: getidserver stays "0" and
		 * image_path stays empty, so onPostExecute loads nothing.
		 */
		String getid = "0";
		String getidserver = "0";
		String title = "0";
		String exist = "false";
		String image_path = "";
		String image_type = "";
		String status_type = "";
		String date;
		String time;
		int count = 0;

		@Override
		protected String doInBackground(String... param) {
			// Returned unchanged when nothing is parsed; otherwise it ends up holding the last
			// record's content.
			notification = "No New Notification";
			try {
				JSONParser sJsonParser;
				sJsonParser = new JSONParser();

				JSONObject json = sJsonParser.getJSONFromUrl(param[0]);
				if (json != null) {
					try {
						JSONArray notificationArray = json.getJSONArray("result");

						// Existing rows are deleted before any insert. If parsing fails partway
						// through the array, the table keeps only the records inserted before the
						// failure.
						db.DeleteNotification();

						int notificationCount = notificationArray.length();
						for (int i = 0; i < notificationArray.length(); i++) {
							JSONObject notificationJson = notificationArray.getJSONObject(i);

							getidserver = notificationJson.getString("id");
							notification = notificationJson.getString("content");
							image_path = notificationJson.getString("image_path");
							image_type = notificationJson.getString("image_type");
							status_type = notificationJson.getString("status");
							date = notificationJson.getString("date");
							time = notificationJson.getString("time");
							title = notificationJson.getString("title");

							Log.e("General_notification", "image_path=" + image_path);

							exist = "false";

							if(status_type.equalsIgnoreCase("Hold")){
								// Counts records whose status is "Hold", ignoring case. The total
								// is saved under "length_noti" only when the whole array parses,
								// because the catch below resets count without writing it.
								count++;
							}

							exist = "false";

							// Records whose server id is "0" are skipped.
							if (!getidserver.equals("0") && exist.equals("false")) {

								ContentValues values = new ContentValues();
								values.clear();

								values.put("date", String.valueOf(date));
								values.put("time", time);
								values.put("title", title);
								values.put("msg", notification);
								values.put("id", getidserver);
								values.put("status_type", status_type);
								values.put("image_type", "");
								values.put("image_path", "");

								db.InsertData("notification", values, "id");

							}

						}
						Constants.setPrefrence(mContext, "length_noti",
								String.valueOf(count));

					} catch (Exception e) {
						e.printStackTrace();
						count = 0;
					}

				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return notification;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			// Only the fields left by the last loop pass are used. For example, with three records
			// where only the first has an image, no image notification is posted.
			if(image_path != null && !image_path.isEmpty()){
				loadNotificationImage(image_path, title, notification, getidserver, image_path, image_type,date,time);
			}

		}
	}

	class BitmapTarget implements Target {
		String imageType;
		String imagePAth;

		String title1;
		String content1;
		String id;
		String date;
		String time;

		public BitmapTarget(String ss,String ss1,String ss2,String image_path,String image_type,String date,String time) {


			title1 = ss;
			content1 = ss1;
			imageType= image_type;
			imagePAth= image_path;
			id = ss2;
			this.date = date;
			this.time = time;

		}

		@Override
		public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {


			Log.e("General_notification","onBitmapLoaded");

			File file;
			Bitmap.createScaledBitmap(bitmap, 250, 250, true);

			try {

				// mkdirs also creates any missing parent folders under the external storage root.
				File directory = new File(Environment.getExternalStorageDirectory()
						+ "/BaseProductData/NotificationData/");
				if (!directory.exists()) {
					directory.mkdirs();
				}


				// The file name is the text after the last "/". For example, "x/img/a.png" gives
				// "a.png", and a path with no slash is used whole, since lastIndexOf returns -1.
				String str = imagePAth.substring(imagePAth.lastIndexOf("/") + 1);
				file = new File(directory, str);

				final FileOutputStream ostream = new FileOutputStream(file);

				// Only png, jpg and jpeg are written, ignoring case; any other type leaves the
				// created file empty.
				if (imageType.equalsIgnoreCase("png")) {
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
				} else if (imageType.equalsIgnoreCase("jpg") || imageType.equalsIgnoreCase("jpeg")) {
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
				}


				// The row is written again under the same server id. This time it carries the
				// image type, the remote URL as fileUrl and the local file's absolute path.
				ContentValues cntval = new ContentValues();

				cntval.clear();
				cntval.put("date", date);
				cntval.put("time", time);
				cntval.put("msg", content1);
				cntval.put("id", id);
				cntval.put("title", title1);
				cntval.put("image_type", imageType);
				cntval.put("fileUrl", imagePAth);
				cntval.put("image_path", file.getAbsolutePath());

				long u = db.InsertData("notification", cntval, "id");

				if (u > 0) {
					Log.e("General_Notification", "a==" + u);
				}

				ostream.flush();
				ostream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}

			// The notification is still built when saving or inserting failed above, because that
			// catch does not return.
			int notificationId = (int) System.currentTimeMillis();

			Intent notifyIntent = new Intent(mContext, Notifications_Activity.class);
			notifyIntent.putExtra("image", "Y");
			notifyIntent.putExtra("data", content1);
			notifyIntent.putExtra("path", imagePAth);
			notifyIntent.putExtra("dataid", id);

			int F = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : 0;
			PendingIntent notifyPendingIntent = PendingIntent.getActivity(mContext, notificationId, notifyIntent, F);

			//getting the notification manager
			NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(mContext.NOTIFICATION_SERVICE);

			//creating the notification

			Notification.Builder mBuilder = Constants.notificationBuilder(mContext, notificationManager, "circular", "Notifications");
			mBuilder.setContentIntent(notifyPendingIntent)
					.setContentTitle(title1)
					.setDefaults(Notification.DEFAULT_ALL | Notification.DEFAULT_LIGHTS)
					.setContentText(content1)
					.setSmallIcon(R.drawable.msell_logo1)
					.setLargeIcon(bitmap)
					.setPriority(Notification.PRIORITY_MAX)
					.setStyle(new Notification.BigPictureStyle().bigPicture(bitmap));


			Notification mNotification = mBuilder.build();

			mNotification.flags |= Notification.FLAG_AUTO_CANCEL;

			// Uses the same id-plus-10 tag as sendNotification, so an image notification replaces
			// a text one for the same notice. A non-numeric id throws here, before the target is
			// removed from the set.
			int temp = Integer.valueOf(id) + 10;
			//sending notification to system
			notificationManager.notify(temp, mNotification);

			// Releasing the target last lets the set shrink once the notification has been posted.
			protectedFromGarbageCollectorTargets.remove(this);

		}

		@Override
		public void onBitmapFailed(Drawable errorDrawable) {

			Log.e("General_notification", "onBitmapFailed");
			 // A failed download posts no notification and writes no image row; the target is only
			 // released.
			 protectedFromGarbageCollectorTargets.remove(this);
		}

		@Override
		public void onPrepareLoad(Drawable placeHolderDrawable) {

			Log.e("General_notification", "onPrepareLoad");

		}

	}

}
