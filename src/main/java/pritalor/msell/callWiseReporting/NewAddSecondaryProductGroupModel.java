package pritalor.msell.callWiseReporting;

import java.util.ArrayList;

/**
 * A product category of the secondary order list with its product rows.
 */
public class NewAddSecondaryProductGroupModel {
    String category_id;
    String category_name;
    ArrayList<NewAddSecondaryProductChildModel> mChildArrayList;

    public NewAddSecondaryProductGroupModel(String category_id, String category_name, ArrayList<NewAddSecondaryProductChildModel> mChildArrayList) {
        this.category_id = category_id;
        this.category_name = category_name;
        this.mChildArrayList = mChildArrayList;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public ArrayList<NewAddSecondaryProductChildModel> getmChildArrayList() {
        return mChildArrayList;
    }
}
