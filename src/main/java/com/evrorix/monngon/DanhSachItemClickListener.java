/*
 * Item-click handler for the dish list that shows the tapped dish in a plain AlertDialog, with the
 * name as title and the other three texts as the message.
 */
package com.evrorix.monngon;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.evrorix.model.Dish;

/**
 * Shows the tapped dish's recipe: its name, description, ingredients and preparation.
 */
final class DanhSachItemClickListener implements AdapterView.OnItemClickListener
{
    private final DanhSachTruyen activity;

    DanhSachItemClickListener(DanhSachTruyen activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Read from the list's current adapter, so a narrowed list gives the right dish.
        Dish dish = (Dish) parent.getItemAtPosition(position);
        // The parts are joined with blank lines, and a null field shows as the text null; no
        // buttons are set, so the dialog is closed by cancelling it.
        new AlertDialog.Builder(activity)
                .setTitle(dish.name)
                .setMessage(dish.description + "\n\n" + dish.ingredients + "\n\n"
                        + dish.preparation)
                .show();
    }
}
