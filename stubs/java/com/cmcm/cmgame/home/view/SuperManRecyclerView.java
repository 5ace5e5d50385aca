// Stands in for the cmgame game SDK's list view: a plain RecyclerView.
package com.cmcm.cmgame.home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class SuperManRecyclerView extends RecyclerView {

    public SuperManRecyclerView(Context context) {
        super(context);
    }

    public SuperManRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
