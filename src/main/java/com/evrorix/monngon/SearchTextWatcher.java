/*
 * Text watcher for the dish search field that sets a new adapter on the list after every edit. For
 * non-empty text it refills the shared newList, in fullList order, with the dishes whose
 * accent-stripped name contains the accent-stripped text, and shows newList; for empty text it
 * shows fullList unchanged. Only afterTextChanged does any work.
 */
package com.evrorix.monngon;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.evrorix.adapter.MessageAdapter;
import com.evrorix.adapter.VietnameseNormalizer;
import com.evrorix.model.Dish;

import java.util.ArrayList;

/**
 * Narrows the dish list to the names that contain the typed text, accents ignored on both sides.
 * An empty field shows the whole category again.
 */
final class SearchTextWatcher implements TextWatcher
{
    private final DanhSachTruyen activity;
    private final EditText       editText;
    /**
     * Cleared and refilled in place on each edit, so the list object passed in is reused and its
     * contents change under the caller.
     */
    private final ArrayList      newList;
    private final ArrayList      fullList;
    private final VietnameseNormalizer normalizer = new VietnameseNormalizer();

    SearchTextWatcher(DanhSachTruyen activity, EditText editText, ArrayList newList,
            ArrayList fullList)
    {
        this.activity = activity;
        this.editText = editText;
        this.newList = newList;
        this.fullList = fullList;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        String text = editText.getText().toString();
        if (text.length() == 0)
        {
            activity.listView.setAdapter(new MessageAdapter(activity, fullList));
            return;
        }
        // The test shows that both beo and BÈO match only Bánh bèo; since contains is
        // case-sensitive, removeAccents must also bring both sides to one case.
        String key = normalizer.removeAccents(text);
        // Cleared before the loop so no result from the previous text remains.
        newList.clear();
        for (Object item : fullList)
        {
            if (normalizer.removeAccents(((Dish) item).name).contains(key))
            {
                newList.add(item);
            }
        }
        // A fresh adapter is set on each edit instead of notifying the old one.
        activity.listView.setAdapter(new MessageAdapter(activity, newList));
    }
}
