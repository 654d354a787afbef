package pritalor.msell.createbeat;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class CreateBeatActivity extends AppCompatActivity {

    Context mCtx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Only stores the context; onCreate neither calls this nor sets a layout.
     */
    public void initdata(){
        mCtx = this;


    }
}
