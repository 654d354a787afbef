/*
 * Holds three string values, total_rd, total_achievement and percentage_ratio, with plain getters
 * and setters. Nothing is computed here, so the ratio is whatever text its setter received.
 */
package pritalor.msell;

public class DataModel {
    String total_rd,total_achievement,percentage_ratio;

    public String getTotal_rd() {
        return total_rd;
    }

    public void setTotal_rd(String total_rd) {
        this.total_rd = total_rd;
    }

    public String getTotal_achievement() {
        return total_achievement;
    }

    public void setTotal_achievement(String total_achievement) {
        this.total_achievement = total_achievement;
    }

    public String getPercentage_ratio() {
        return percentage_ratio;
    }

    public void setPercentage_ratio(String percentage_ratio) {
        this.percentage_ratio = percentage_ratio;
    }
}
