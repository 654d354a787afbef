/*
 * Shows an untitled progress dialog with a transparent window background that the user cannot
 * dismiss, and closes it on request. Each showProgress call creates a new Dialog in mDialog, so
 * hideProgress closes only the latest one.
 */
package pritalor.msell;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

public class CustomProgressDialog {
    public Dialog mDialog=null;

    public void showProgress(Context context) {
        // With a null context nothing is shown, and mDialog keeps its previous value.
        if (context!=null){
            mDialog = new Dialog(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(R.layout.progress_bar);
            mDialog.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.show();
        }
    }

    public void hideProgress() {
        while (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
