package pritalor.msell.reports;

import java.util.ArrayList;

/**
 * One retailer of the fulfilment report, with the products ordered by it as its children.
 */
public class DetailFullFillmentModel {
    private String id;
    private String name;
    private ArrayList<DetailFullFillmentChildModel> items;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<DetailFullFillmentChildModel> getItems() {
        return items;
    }

    public void setItems(ArrayList<DetailFullFillmentChildModel> items) {
        this.items = items;
    }
}
