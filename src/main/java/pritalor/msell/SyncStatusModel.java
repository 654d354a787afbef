/*
 * Holds one sync record as four strings: table name, sync time, sync date and activity name. The
 * no-argument constructor leaves every field null until its setter runs; the sync screen fills a
 * record this way from each cursor row.
 */
package pritalor.msell;

public class SyncStatusModel {

    String tableName;
    String syncTime;
    String syncDate;
    String activityName;

    public SyncStatusModel(String tableName, String syncTime, String syncDate, String activityName) {
        this.tableName = tableName;
        this.syncTime = syncTime;
        this.syncDate = syncDate;
        this.activityName = activityName;
    }

    public SyncStatusModel() {
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getSyncTime() {
        return syncTime;
    }

    public void setSyncTime(String syncTime) {
        this.syncTime = syncTime;
    }

    public String getSyncDate() {
        return syncDate;
    }

    public void setSyncDate(String syncDate) {
        this.syncDate = syncDate;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }
}
