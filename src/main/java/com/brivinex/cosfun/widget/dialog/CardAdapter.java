package com.brivinex.cosfun.widget.dialog;

import android.support.v7.widget.CardView;

/**
 * Supplies the number of cards, the card view at each position and a base elevation.
 */
public interface CardAdapter {

    int MAX_ELEVATION_FACTOR = 8;

    float getBaseElevation();

    CardView getCardViewAt(int position);

    int getCount();
}
