package pritalor.msell.databaseFiles;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class DataBaseManipulate {

    /**
     * Static, so every instance shares one handle. select_Event and getEventsId reassign it, which
     * affects all instances. The other methods use it as is and assume it was opened first.
     */
    private static SQLiteDatabase objSqliteDB;
    private DataBaseHelper objDataBaseHelper;

    /**
     * Turns a comma-separated list into bind arguments for an IN list. Each item is trimmed, and
     * an item wrapped in single quotes loses the quotes and has doubled quotes collapsed. For
     * example, " 'a', 'b''c' ,7" gives ["a", "b'c", "7"]. Null or blank input gives an empty
     * array.
     */
    private static String[] inListArgs(String list) {
        if (list == null || list.trim().isEmpty()) {
            return new String[0];
        }
        String[] parts = list.split(",");
        for (int i = 0; i < parts.length; i++) {
            String v = parts[i].trim();
            // The length check keeps a lone "'" as it is. Without it, substring(1, 0) would throw.
            if (v.length() >= 2 && v.startsWith("'") && v.endsWith("'")) {
                v = v.substring(1, v.length() - 1).replace("''", "'");
            }
            parts[i] = v;
        }
        return parts;
    }

    /**
     * Builds one "?" per argument so the IN list matches the array from inListArgs. For example, 3
     * gives "?,?,?" and 0 gives "".
     */
    private static String inListPlaceholders(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append("?");
        }
        return sb.toString();
    }


    public java.util.List<String> getAllCategoryIdList(String id) {
        java.util.List<String> names = new ArrayList<String>();

        String selectQuery = "select * from " +
                "POS_type_table where POSTypeId = ?";
        // String.valueOf on a null String gives the text "null". A null id therefore binds "null",
        // not SQL NULL, and matches only a stored "null".
        Cursor c = objSqliteDB.rawQuery(selectQuery, new String[]{String.valueOf(id)});

        // An empty result skips the loop, so the method returns an empty list, never null.
        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("POSTypeId")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }


    /**
     * The search text is wrapped as "%query%". Empty text matches every non-null name. A null
     * query becomes the literal "%null%". A % or _ typed by the user acts as a wildcard. SQLite's
     * LIKE ignores case only for ASCII letters.
     */
    public java.util.List<String> getAllTownNameListFilter(String query) {
        java.util.List<String> names = new ArrayList<String>();

        String selectQuery = "select * from " +
                "userTown Where userTownName like ? order by userTownName";
        Cursor c = objSqliteDB.rawQuery(selectQuery, new String[]{"%" + query + "%"});

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("userTownName")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }


    /**
     * Must keep the same query and ORDER BY as getAllTownNameListFilter. A name and its id are
     * paired only by their position in the two lists.
     */
    public java.util.List<String> getAllTownNameListIdFilter(String query) {
        java.util.List<String> names = new ArrayList<String>();

        String selectQuery = "select * from " +
                "userTown Where userTownName like ? order by userTownName";
        Cursor c = objSqliteDB.rawQuery(selectQuery, new String[]{"%" + query + "%"});

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("userTownId")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }

    public java.util.List<String> getAllTownNameListId() {
        java.util.List<String> names = new ArrayList<String>();

        String selectQuery = "select * from userTown";
        Cursor c = objSqliteDB.rawQuery(selectQuery, null);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("userTownId")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }


    public java.util.List<String> getSchwabeAllTownNameListId(String headquarterId) {
        java.util.List<String> names = new ArrayList<String>();

        String selectQuery = "select * from schwabeUserTown where userHeadQuarterId=?";
        Cursor c = objSqliteDB.rawQuery(selectQuery, new String[]{String.valueOf(headquarterId)});

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("userTownId")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }

    public java.util.List<String> getAllExpenseTownNameListId() {
        java.util.List<String> names = new ArrayList<String>();

        String selectQuery = "select * from rajdhaniExpenseTown";
        Cursor c = objSqliteDB.rawQuery(selectQuery, null);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("expenseTownId")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }

    public java.util.List<String> getAllUserStateTownNameList() {
        java.util.List<String> names = new ArrayList<String>();

        String selectQuery = "select * from userTown";
        Cursor c = objSqliteDB.rawQuery(selectQuery, null);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("userTownName")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }



    public java.util.List<String> getAllExpenseTownNameList() {
        java.util.List<String> names = new ArrayList<String>();

        String selectQuery = "select * from rajdhaniExpenseTown";
        Cursor c = objSqliteDB.rawQuery(selectQuery, null);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("expenseTownName")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }


    /**
     * Same query as getAllUserStateTownNameListIdFilter. The ids at each index belong to the names
     * at the same index.
     */
    public java.util.List<String> getAllUserStateTownNameListFilter(String query) {
        java.util.List<String> names = new ArrayList<String>();

        String selectQuery = "select * from " +
                "userTown Where userTownName like ? order by userTownName";
        Cursor c = objSqliteDB.rawQuery(selectQuery, new String[]{"%" + query + "%"});

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("userTownName")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }

    /**
     * Same query and ordering as getAllUserStateTownNameListFilter, so the lists line up index by
     * index.
     */
    public java.util.List<String> getAllUserStateTownNameListIdFilter(String query) {
        java.util.List<String> names = new ArrayList<String>();

        String selectQuery = "select * from " +
                "userTown Where userTownName like ? order by userTownName";
        Cursor c = objSqliteDB.rawQuery(selectQuery, new String[]{"%" + query + "%"});

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("userTownId")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }

    /**
     * An empty or null list produces "IN ()", which SQLite accepts and which matches no dealer, so
     * the result is an empty list.
     */
    public java.util.List<String> getAllUserDistribtorNameListFilter(String query) {
        java.util.List<String> names = new ArrayList<String>();

        String[] args = inListArgs(query);
        String selectQuery = "select * from " +
                "Dealer where town_id In (" + inListPlaceholders(args.length) + ")  order by DealerName";

        Cursor c = objSqliteDB.rawQuery(selectQuery, args);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("DealerName")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }



    /**
     * Must keep the same filter and ORDER BY DealerName as getAllUserDistribtorNameListFilter, so
     * ids and names line up by index.
     */
    public java.util.List<String> getAllUserDistributorListIdFilter(String query) {
        java.util.List<String> names = new ArrayList<String>();

        String[] args = inListArgs(query);
        String selectQuery = "select * from " +
                "Dealer Where   town_id In (" + inListPlaceholders(args.length) + ") order by DealerName";
        Cursor c = objSqliteDB.rawQuery(selectQuery, args);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("id")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }



    /**
     * Filters by distributor ids in dis_id. An empty id list yields no rows.
     */
    public java.util.List<String> getAllUserBeatNameListFilter(String query) {
        java.util.List<String> names = new ArrayList<String>();

        String[] args = inListArgs(query);
        String selectQuery = "select * from " +
                "location_data_insert_sale_table Where dis_id In (" + inListPlaceholders(args.length) + ") order by l_name";
        Cursor c = objSqliteDB.rawQuery(selectQuery, args);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("l_name")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }


    /**
     * Returns l_code in the same order as getAllUserBeatNameListFilter, so each code sits at the
     * index of its l_name.
     */
    public java.util.List<String> getAllUserBeatNameListIdFilter(String query) {
        java.util.List<String> names = new ArrayList<String>();

        String[] args = inListArgs(query);
        String selectQuery = "select * from " +
                "location_data_insert_sale_table Where dis_id In (" + inListPlaceholders(args.length) + ") order by l_name";
        Cursor c = objSqliteDB.rawQuery(selectQuery, args);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("l_code")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }


    public java.util.List<String> getAllUserStateTownNameListId() {
        java.util.List<String> names = new ArrayList<String>();

        String selectQuery = "select * from userTown";
        Cursor c = objSqliteDB.rawQuery(selectQuery, null);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("userTownId")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }

    public java.util.List<String> getAllWorkingWithNameList() {
        java.util.List<String> names = new ArrayList<String>();

        String selectQuery = "select * from userColleague order by userColleagueName asc";
        Cursor c = objSqliteDB.rawQuery(selectQuery, null);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("userColleagueName")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }



        /**
         * The created_at column is the displayed label here. Rows where it is 'SL' are left out,
         * and so are rows where it is NULL, because != never holds for NULL.
         */
        public java.util.List<String> getAllLeaveTypeSpinnerLeaveApply() {
            java.util.List<String> names = new ArrayList<String>();

            String selectQuery = "select * from leave_type_table where created_at !='SL'";
            Cursor c = objSqliteDB.rawQuery(selectQuery, null);

            if (c.getCount() > 0) {
                if (c.moveToFirst()) {

                    do {
                        names.add(c.getString(c.getColumnIndex("created_at")));
                    }
                    while (c.moveToNext());
                }
            }
            return names;
        }


    /**
     * Uses NOT IN, so an empty or null list excludes nothing and every leave type is returned.
     */
    public java.util.List<String> getAllLeaveTypeSpinnerLeaveApplyRajoil(String query) {
        java.util.List<String> names = new ArrayList<String>();

        String[] args = inListArgs(query);
        String selectQuery = "select * from leave_type_table where leave_id not in("+inListPlaceholders(args.length)+")";
        Cursor c = objSqliteDB.rawQuery(selectQuery, args);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("created_at")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }


    public java.util.List<String> getAllLeaveTypeSpinner() {
        java.util.List<String> names = new ArrayList<String>();

        String selectQuery = "select * from leave_type_table";
        Cursor c = objSqliteDB.rawQuery(selectQuery, null);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("created_at")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }

    /**
     * Ids from FINAL_HEAD_QUAR. They pair by position with getAllTypeSpinnerName, which runs the
     * same query.
     */
    public java.util.List<String> getAllTypeSpinnerId() {
        java.util.List<String> names = new ArrayList<String>();

        String selectQuery = "select * from FINAL_HEAD_QUAR";
        Cursor c = objSqliteDB.rawQuery(selectQuery, null);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    String h_id= c.getString(c.getColumnIndex("h_id"));
                    c.getString(c.getColumnIndex("name"));
                    names.add(h_id);
                }
                while (c.moveToNext());
            }
        }
        return names;
    }

    public java.util.List<String> getAllTypeSpinnerName() {
        java.util.List<String> names = new ArrayList<String>();

        String selectQuery = "select * from FINAL_HEAD_QUAR";
        Cursor c = objSqliteDB.rawQuery(selectQuery, null);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    String h_name= c.getString(c.getColumnIndex("name"));
                    names.add(h_name);
                }
                while (c.moveToNext());
            }
        }
        return names;
    }


    /**
     * The o_id values pair by index with getAllSpinnerName, which reads the same table with the
     * same query.
     */
    public java.util.List<String> getAllSpinnerId() {
        java.util.List<String> names = new ArrayList<String>();

        String selectQuery = "select * from DEALER_OWNERSHIP_TYPE";
        Cursor c = objSqliteDB.rawQuery(selectQuery, null);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    String id= c.getString(c.getColumnIndex("o_id"));
                    names.add(id);
                }
                while (c.moveToNext());
            }
        }
        return names;
    }
    public java.util.List<String> getAllSpinnerName() {
        java.util.List<String> names = new ArrayList<String>();

        String selectQuery = "select * from DEALER_OWNERSHIP_TYPE";
        Cursor c = objSqliteDB.rawQuery(selectQuery, null);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    String data = c.getString(c.getColumnIndex("ownership_type"));

                    names.add(data);
                }
                while (c.moveToNext());
            }
        }
        return names;
    }

    /**
     * Uses IN, so an empty or null list returns no leave types.
     */
    public java.util.List<String> getAllLeaveTypeSpinnerNotCL(String query) {
        java.util.List<String> names = new ArrayList<String>();

        String[] args = inListArgs(query);
        String selectQuery = "select * from leave_type_table where leave_id in("+inListPlaceholders(args.length)+")";

        Cursor c = objSqliteDB.rawQuery(selectQuery, args);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("created_at")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }

    /**
     * Ordered by name, like getAllWorkingWithNameList, so each id sits at the index of its
     * colleague name.
     */
    public java.util.List<String> getAllWorkingWithIdList() {
        java.util.List<String> names = new ArrayList<String>();

        String selectQuery = "select * from userColleague order by userColleagueName asc";
        Cursor c = objSqliteDB.rawQuery(selectQuery, null);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("userColleagueId")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }

    /**
     * Must be given the same list as getAllLeaveTypeSpinnerNotCL, so ids and labels line up.
     */
    public java.util.List<String> getAllLeaveTypeIdListNotCL(String query) {
        java.util.List<String> names = new ArrayList<String>();

        String[] args = inListArgs(query);
        String selectQuery = "select * from leave_type_table where leave_id in("+inListPlaceholders(args.length)+")";
        Cursor c = objSqliteDB.rawQuery(selectQuery, args);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("leave_id")));

                }
                while (c.moveToNext());
            }
        }
        return names;
    }

    /**
     * Same filter as getAllLeaveTypeSpinnerLeaveApply, so each leave_id pairs with the label at
     * the same index.
     */
    public java.util.List<String> getAllLeaveTypeIdListLeaveApply() {
        java.util.List<String> names = new ArrayList<String>();

        String selectQuery = "select * from leave_type_table where created_at !='SL'";
        Cursor c = objSqliteDB.rawQuery(selectQuery, null);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("leave_id")));

                }
                while (c.moveToNext());
            }
        }
        return names;
    }

    /**
     * Must use the same NOT IN list as getAllLeaveTypeSpinnerLeaveApplyRajoil, so the leave_id
     * values pair with those labels by position.
     */
    public java.util.List<String> getAllLeaveTypeIdListLeaveApplyRajoil(String query) {
        java.util.List<String> names = new ArrayList<String>();

        String[] args = inListArgs(query);
        String selectQuery = "select * from leave_type_table where leave_id not in("+inListPlaceholders(args.length)+")";
        Cursor c = objSqliteDB.rawQuery(selectQuery, args);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("leave_id")));

                }
                while (c.moveToNext());
            }
        }
        return names;
    }

    /**
     * Same unfiltered query as getAllLeaveTypeSpinner. Without an ORDER BY, the pairing by index
     * relies on both running the identical statement.
     */
    public java.util.List<String> getAllLeaveTypeIdList() {
        java.util.List<String> names = new ArrayList<String>();

        String selectQuery = "select * from leave_type_table";
        Cursor c = objSqliteDB.rawQuery(selectQuery, null);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("leave_id")));

                }
                while (c.moveToNext());
            }
        }
        return names;
    }


    /**
     * Runs a statement built by plain concatenation, so condition must carry its own keyword, as
     * in "where x=1", or be empty. Returns the value from the last row read, or "" when no row
     * matches.
     */
    public String getName(String table, String getColumnName, String condition) {
        String data = "";
        String selectQuery = "select " + getColumnName + " from " + table + " " + condition;
        Cursor c = objSqliteDB.rawQuery(selectQuery, null);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    // The result column is looked up by the same string that was selected, so
                    // getColumnName must be spelled as it appears in the result.
                    data = c.getString(c.getColumnIndex(getColumnName));
                }
                while (c.moveToNext());
            }
        }
        return data;
    }



    public java.util.List<String> getAllDealerName() {
        java.util.List<String> names = new ArrayList<String>();
        String selectQuery = "select * from Dealer";
        Cursor c = objSqliteDB.rawQuery(selectQuery, null);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("DealerName")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }

    /**
     * The ids pair by index with getAllDealerName, which runs the same query.
     */
    public java.util.List<String> getAllDealerIDs() {
        java.util.List<String> str_id = new ArrayList<String>();
        String selectQuery = "select * from Dealer";
        Cursor c = objSqliteDB.rawQuery(selectQuery, null);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    str_id.add(c.getString(c.getColumnIndex("id")));
                }
                while (c.moveToNext());
            }
        }
        return str_id;
    }
    public java.util.List<String> getAllBeatName(String id) {
        java.util.List<String> names = new ArrayList<String>();
        String selectQuery = "select * from beat_insert_table where dis_id=?";
        Cursor c = objSqliteDB.rawQuery(selectQuery, new String[]{String.valueOf(id)});

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("b_name")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }

    /**
     * The b_code values pair by index with getAllBeatName for the same dis_id.
     */
    public java.util.List<String> getAllBeatIDs(String id) {
        java.util.List<String> str_id = new ArrayList<String>();
        String selectQuery = "select * from beat_insert_table where dis_id=?";
        Cursor c = objSqliteDB.rawQuery(selectQuery, new String[]{String.valueOf(id)});

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    str_id.add(c.getString(c.getColumnIndex("b_code")));
                }
                while (c.moveToNext());
            }
        }
        return str_id;
    }

    // add Retailer

    public java.util.List<String> getAllRetailerName(String id) {
        // The retailer names pair by index with getAllRetailerIDs for the same l_id.
        java.util.List<String> names = new ArrayList<String>();
        String selectQuery = "select * from retailer_data_insert where l_id=?";
        Cursor c = objSqliteDB.rawQuery(selectQuery, new String[]{String.valueOf(id)});

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("c_name")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }

    public java.util.List<String> getAllRetailerIDs(String id) {
        java.util.List<String> str_id = new ArrayList<String>();
        String selectQuery = "select * from retailer_data_insert where l_id=?";
        Cursor c = objSqliteDB.rawQuery(selectQuery, new String[]{String.valueOf(id)});

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    str_id.add(c.getString(c.getColumnIndex("c_code")));
                }
                while (c.moveToNext());
            }
        }
        return str_id;
    }

    public java.util.List<String> getAllPaymentMode() {
        java.util.List<String> names = new ArrayList<String>();
        String selectQuery = "select * from payment_mode";
        Cursor c = objSqliteDB.rawQuery(selectQuery, null);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("mode")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }


    /**
     * payment_id is aliased to _id because Android's CursorAdapter requires a column with that
     * name. The caller owns the returned cursor and must close it.
     */
    public Cursor getAllPaymentMode1() {
        String selectQuery = "Select payment_id as _id, mode from payment_mode ";
        Cursor cursor = objSqliteDB.rawQuery(selectQuery, new String[]{});
        return cursor;
    }

    /**
     * The payment_id values pair by index with getAllPaymentMode.
     */
    public java.util.List<String> getAllPaymentIds() {
        java.util.List<String> names = new ArrayList<String>();
        String selectQuery = "select * from payment_mode";
        Cursor c = objSqliteDB.rawQuery(selectQuery, null);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("payment_id")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }


    /**
     * Returns an open cursor over all rows. Closing it is left to the caller.
     */
    public Cursor gettingAllUserData() {
        String query = "select * from constants_flag";
        Cursor cursorUserData = objSqliteDB.rawQuery(query, null);
        return cursorUserData;
    }

    /**
     * Returns town_name and town_id for one dealer, or an empty cursor when the id is unknown. The
     * caller closes it.
     */
    public Cursor getTownNameOnChangeDealer(String dealerId) {
        String query = "select town_name , town_id from Dealer where id =?";
        Cursor cursorTownName = objSqliteDB.rawQuery(query, new String[]{String.valueOf(dealerId)});
        return cursorTownName;
    }

    public Cursor getTownNameOnChangeSS(String ssId) {
        String query = "select town_name from SS where id =?";
        Cursor cursorTownName = objSqliteDB.rawQuery(query, new String[]{String.valueOf(ssId)});
        return cursorTownName;
    }



    //-------------------------Payment Received Details Table--------
    public Cursor gettingPaymentReceivedModeData() {
        // Only rows with image_status 0 are returned. The caller closes the cursor.
        String selectQuery = "select * from payment_received_details where image_status = 0 ";
        return objSqliteDB.rawQuery(selectQuery, null);
    }

    //--- Retailer---//
    public Cursor gettingPaymentReceivedRetailerModeData() {
        // Same rule as the payment-received query: only image_status 0 rows, and the caller closes
        // the cursor.
        String selectQuery = "select * from payment_received_retailer where image_status = 0 ";
        return objSqliteDB.rawQuery(selectQuery, null);
    }

    // Get MTP Dates
    public java.util.List<String> getAllMtpDates() {
        // There is no count check here. moveToFirst returns false on an empty table, which leaves
        // the list empty.
        java.util.List<String> names = new ArrayList<String>();
        String selectQuery = "SELECT  * FROM Root_Plan";

        Cursor cursor = objSqliteDB.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                names.add(cursor.getString(cursor
                        .getColumnIndex("date")));
            } while (cursor.moveToNext());

        }
        return names;
    }

    public Cursor select_Event1() {
        String columns[] = {"Root_plan_id", "date"};
        // Only plan rows whose delete_status equals "0" are returned.
        Cursor cursor = objSqliteDB.query("Root_Plan", columns, "delete_status=?", new String[]{"0"}, null, null, null);
        return cursor;
    }

    public Cursor select_Event() {
        // Reopens the shared handle before querying. Because the field is static, this replaces it
        // for every caller.
        objSqliteDB = objDataBaseHelper.getReadableDatabase();
        // Both joins are inner joins. A plan row with no matching task_id or town_id is dropped
        // from the result.
        String selectQuery = "Select result.*, town_name_list.town_name as town_name from (SELECT Root_Plan.*, task_of_the_day.name from Root_Plan join task_of_the_day on task_of_the_day.task_id = Root_Plan.status) as result join town_name_list on town_name_list.town_id=result.town_id";
        Cursor cursor = objSqliteDB.rawQuery(selectQuery,null);
        return cursor;
    }

    public Cursor getEventsId(String currentDate) {

        // Reassigns the shared static handle, the same as select_Event. Root_plan_id is returned
        // under the alias id.
        objSqliteDB = objDataBaseHelper.getReadableDatabase();
        String selectQuery = "SELECT Root_plan_id as id from Root_Plan where date= ?";
        return objSqliteDB.rawQuery(selectQuery, new String[]{String.valueOf(currentDate)});
    }

    public Cursor getAllEvents(int id) {
        // The id is an int, so only digits can reach the concatenated statement.
        String selectQuery = "SELECT * from Root_Plan where Root_plan_id=" + id;
        return objSqliteDB.rawQuery(selectQuery, null);
    }

    public Cursor getRetailerComment() {
        String selectQuery = "select * from comment_data where delete_status=0";
        Cursor cursor = objSqliteDB.rawQuery(selectQuery,null);
        return cursor;
    }

    //Store complaint report
    public int saveComplaintReport(String complaintProduct, String size, String natureOfComplaintMentioned,
                                   String quantityLying, String complaintWithRetailer, String casesWithComplaint,
                                   String casesRv, String packersSlip, String billNo, String date, String amountOfBill,
                                   String productDispatched, String manufacturingUnit, String sampleClosed,
                                   String concernedSuperDistributorAddress, String concernedRetailerAddress,
                                   String concernedConsumerAddress, String actionTaken, String comments,
                                   String currDate, String currTime, double latitude,
                                   double longitude, String geoAddress, String mccMnc,
                                   String uniqueId, String orderId, String userId,
                                   String complaintByStr, String agreeStr, String complaintId,
                                   String agreeId, String battery_status, String gps_status, String activity_name) {
        // Builds one complaint_report row. The keys are the table's column names, and latitude and
        // longitude are stored as doubles.
        ContentValues objContentValues = new ContentValues();
        objContentValues.put("complaintProduct", complaintProduct);
        objContentValues.put("size", size);
        objContentValues.put("natureOfComplaintMentioned", natureOfComplaintMentioned);
        objContentValues.put("quantityLying", quantityLying);
        objContentValues.put("complaintWithRetailer", complaintWithRetailer);
        objContentValues.put("casesWithComplaint", casesWithComplaint);
        objContentValues.put("casesRv", casesRv);
        objContentValues.put("packersSlip", packersSlip);
        objContentValues.put("billNo", billNo);
        objContentValues.put("date", date);
        objContentValues.put("amountOfBill", amountOfBill);
        objContentValues.put("productDispatched", productDispatched);
        objContentValues.put("manufacturingUnit", manufacturingUnit);
        objContentValues.put("sampleClosed", sampleClosed);
        objContentValues.put("concernedSuperDistributorAddress", concernedSuperDistributorAddress);
        objContentValues.put("concernedRetailerAddress", concernedRetailerAddress);
        objContentValues.put("concernedConsumerAddress", concernedConsumerAddress);
        objContentValues.put("actionTaken", actionTaken);
        objContentValues.put("comments", comments);
        objContentValues.put("curr_date", currDate);
        objContentValues.put("curr_time", currTime);
        objContentValues.put("latitude", latitude);
        objContentValues.put("longitude", longitude);
        objContentValues.put("geo_address", geoAddress);
        objContentValues.put("mcc_mnc", mccMnc);
        objContentValues.put("unique_id", uniqueId);
        objContentValues.put("order_id", orderId);
        objContentValues.put("user_id", userId);
        objContentValues.put("complaintByStr", complaintByStr);
        objContentValues.put("agreeStr", agreeStr);
        objContentValues.put("complaintID", complaintId);
        objContentValues.put("agreeID", agreeId);
        objContentValues.put("battery_status", battery_status);
        objContentValues.put("gps_status", gps_status);
        objContentValues.put("activity_name", activity_name);

        // insert returns the new row id, or -1 if the insert fails. The long is narrowed to int.
        int rowId = (int) objSqliteDB.insert("complaint_report", null, objContentValues);
        return rowId;
    }

    public java.util.List<String> getAllTravellingModeName() {
        java.util.List<String> names = new ArrayList<String>();
        String selectQuery = "select * from TravellingModde_table";
        Cursor c = objSqliteDB.rawQuery(selectQuery, null);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("TravellingModeName")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }

    public java.util.List<String> getAllFuelType() {
        java.util.List<String> names = new ArrayList<String>();
        String selectQuery = "select * from fuel_type";
        Cursor c = objSqliteDB.rawQuery(selectQuery, null);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("name")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }

    public java.util.List<String> getClassTypeName() {
        java.util.List<String> names = new ArrayList<String>();
        String selectQuery = "select * from login_class_type";
        Cursor c = objSqliteDB.rawQuery(selectQuery, null);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {

                do {
                    names.add(c.getString(c.getColumnIndex("name")));
                }
                while (c.moveToNext());
            }
        }
        return names;
    }
}
