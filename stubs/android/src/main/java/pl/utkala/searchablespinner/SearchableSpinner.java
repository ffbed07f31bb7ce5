// Stand-in for SearchableSpinner (pl.utkala.searchablespinner), which no registry reachable here serves.
// A Spinner whose click opens a dialog (title setDialogTitle, close button setDismissText) with a search
// box over the adapter's items; the list narrows to the items containing the typed text (any case), and
// picking one selects it in the spinner.
package pl.utkala.searchablespinner;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SearchableSpinner extends AppCompatSpinner {
    private String dialogTitle;
    private String dismissText;

    public SearchableSpinner(Context context) {
        super(context);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchableSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDialogTitle(String title) {
        dialogTitle = title;
    }

    public void setDismissText(String text) {
        dismissText = text;
    }

    @Override
    public boolean performClick() {
        SpinnerAdapter adapter = getAdapter();
        if (adapter == null) return false;
        Context context = getContext();
        final List<String> labels = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) labels.add(String.valueOf(adapter.getItem(i)));
        final List<Integer> shownPositions = new ArrayList<>();
        final ArrayAdapter<String> shown = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);

        EditText search = new EditText(context);
        ListView list = new ListView(context);
        list.setAdapter(shown);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(search);
        content.addView(list);

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(dialogTitle)
                .setView(content)
                .setNegativeButton(dismissText, null)
                .create();
        list.setOnItemClickListener((parent, view, index, id) -> {
            setSelection(shownPositions.get(index));
            dialog.dismiss();
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) {
                filter(labels, s.toString(), shown, shownPositions);
            }
        });
        filter(labels, "", shown, shownPositions);
        dialog.show();
        return true;
    }

    private static void filter(List<String> labels, String query, ArrayAdapter<String> shown,
                               List<Integer> shownPositions) {
        String needle = query.toLowerCase(Locale.getDefault());
        shown.clear();
        shownPositions.clear();
        for (int i = 0; i < labels.size(); i++) {
            if (labels.get(i).toLowerCase(Locale.getDefault()).contains(needle)) {
                shown.add(labels.get(i));
                shownPositions.add(i);
            }
        }
    }
}
