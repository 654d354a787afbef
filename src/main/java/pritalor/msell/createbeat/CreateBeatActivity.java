package pritalor.msell.createbeat;

import android.content.Context;
import android.os.Bundle;

import pritalor.msell.CreateNewBeatActivity;

public class CreateBeatActivity extends CreateNewBeatActivity {

    Context mCtx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Only stores the context; onCreate does not call this. The form itself is CreateNewBeatActivity's.
     */
    public void initdata(){
        mCtx = this;


    }
}
