package pritalor.msell.Notification;

import android.graphics.Bitmap;

/**
 * One stored notification (circular) as the notification inbox shows it: the row's id, title,
 * message, time, date, read flag, the picture decoded from image_path (or null), the delete status,
 * the picture's file name and the status type, which picks the row colour ("Hold" or "READ").
 */
public class NotificationLayoutModel {

    String id, title, msg, time, date, flag, delete_status, imageName1, image_path, status_color;
    Bitmap bitmap;

    public NotificationLayoutModel(String id, String title, String msg, String time, String date, String flag,
                                   Bitmap bitmap, String delete_status, String imageName1, String image_path,
                                   String status_color) {
        this.id = id;
        this.title = title;
        this.msg = msg;
        this.time = time;
        this.date = date;
        this.flag = flag;
        this.bitmap = bitmap;
        this.delete_status = delete_status;
        this.imageName1 = imageName1;
        this.image_path = image_path;
        this.status_color = status_color;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public String getDate() {
        return date;
    }

    public String getFlag() {
        return flag;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getImageName1() {
        return imageName1;
    }

    public String getImage_path() {
        return image_path;
    }

    public String getStatus_color() {
        return status_color;
    }
}
