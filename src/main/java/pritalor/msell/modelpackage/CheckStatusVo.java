package pritalor.msell.modelpackage;

/**
 * The row of LOGIN_check_status: the date of the last attendance and DSR check. The table keeps a
 * single row, status_id 1, which update_checkstatus rewrites.
 */
public class CheckStatusVo {

    private final String date;
    private final int status_id = 1;

    public CheckStatusVo(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public int getStatus_id() {
        return status_id;
    }
}
