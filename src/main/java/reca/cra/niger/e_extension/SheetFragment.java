package reca.cra.niger.e_extension;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A technical sheet opened from the list: shows the sheet's title and text, both string
 * resources. Each sheet is a subclass that names its two strings.
 */
public class SheetFragment extends Fragment {
    private int title;
    private int text;

    public SheetFragment(int title, int text) {
        this.title = title;
        this.text = text;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sheet, container, false);
        ((TextView) rootView.findViewById(R.id.title)).setText(title);
        ((TextView) rootView.findViewById(R.id.text)).setText(text);
        return rootView;
    }
}
