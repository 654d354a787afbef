package pritalor.msell.damage;

import android.util.Log;
import android.widget.BaseExpandableListAdapter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import pritalor.msell.databaseFiles.DataBaseManipulate;

/**
 * Screen for entering damaged or returned product quantities per category and retailer. On submit
 * it saves the filled rows to Damage_Product under the current damage order id and marks them
 * Done. It is JanakDamage_Product_Activity2 with Damage_Expandable_Adapter2, whose rows report a
 * product through the setValue8 below.
 */
public class Damage_Product_Activity2 extends JanakDamage_Product_Activity2 {

    @Override
    BaseExpandableListAdapter damageAdapter(List<DamageGrpModel> header, HashMap<DamageGrpModel, List<DamageChildModel>> children) {
        Damage_Expandable_Adapter2 adapter = new Damage_Expandable_Adapter2(this, header, children, new DataBaseManipulate(this).getCompanyId());
        adapter.setActivity(this);
        return adapter;
    }

    /**
     * Replaces any existing entry for the same product, then appends the new one, so arrmodel5
     * keeps at most one entry per category and child pair. Go by the code: GroutpName is compared
     * with the category id and Childrate with the child id. The iterator's remove is used so that
     * deleting during the loop does not throw ConcurrentModificationException. An edited product
     * moves to the end of the list.
     */
    public void setValue8(String childQty, String totalValue, String childName, String childRate, String Childrate,
                          String categoryName, String GroutpName) {
        Iterator<DamageChildModel> i = arrmodel5.iterator();
        while (i.hasNext()) {
            DamageChildModel item = i.next();
            if (item.getCategoryId().equals(GroutpName)) {
                if (item.getChildId().equals(Childrate)) {
                    Log.e("Detail", "ACME SOFTWARE");
                    i.remove();
                }
            }
        }
        DamageChildModel add_m = new DamageChildModel(Childrate, GroutpName, categoryName, childName, childRate, totalValue, childQty, "0", "0");
        arrmodel5.add(add_m);
    }
}
